/*
 * Runs one of three CallDetailView actions, chosen by the code given at construction. It acts only
 * when the presenter's recorder service exists and its API model reports ready, and does nothing
 * otherwise.
 */
package app.ui;

public class RetryRunnable implements Runnable {
    private int action;
    public final CallDetailView presenter;

    public RetryRunnable(CallDetailView callDetailView, int i) {
        this.presenter = callDetailView;
        this.action = i;
    }

    @Override
    public void run() {
        if (this.presenter.recorderService != null && this.presenter.recorderService.getApiModel().isReady()) {
            // Code 2 marks uploaded, 3 checks download status, 4 checks upload status; any other
            // code returns without acting.
            switch (this.action) {
                case 2:
                    this.presenter.markUploaded();
                    return;
                case 3:
                    CallDetailView.callCheckDownloadStatus(this.presenter);
                    return;
                case 4:
                    this.presenter.checkUploadStatus();
                    return;
                default:
                    return;
            }
        }
    }
}
