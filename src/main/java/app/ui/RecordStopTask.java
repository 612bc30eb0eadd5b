package app.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.DataModel.RecorderDataModel;
import com.zenvadex.smartlogplus.library.RecordDataManager;

// Stops RecordScreen's meeting recording away from the UI thread (with a progress dialog), then saves
// the encrypted file as an untitled record and asks for its title.
public class RecordStopTask extends AsyncTask<Void, Void, Boolean> {
    public final RecordScreen owner;

    public RecordStopTask(RecordScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onPreExecute() {
        RecordScreen.showProgressFor(this.owner);
    }

    @Override
    public Boolean doInBackground(Void... params) {
        return this.owner.recorderService != null && this.owner.recorderService.getRecordmanagerInstance().stopRecording();
    }

    @Override
    public void onPostExecute(Boolean stopped) {
        Context context = RecordScreen.getContext(this.owner);
        RecorderDataModel.ChangeNotiStatus(context, stopped ? 8 : 9);
        RecordDataManager.setRecordNow(context, false);
        RecordScreen.setEndTime(this.owner, System.currentTimeMillis());
        String encrypted = FileCipher.encryptFile(context, RecordScreen.getFilePath(this.owner), null);
        if (encrypted != null) {
            RecordScreen.setFilePath(this.owner, encrypted);
        }
        RecordScreen.saveNamedRecordFor(this.owner, context.getResources().getString(R.string.noname));
        if (this.owner.timer != null) {
            this.owner.timer.cancel();
        }
        RecordScreen.setElapsedSeconds(this.owner, 0);
        RecordScreen.getTitleView(this.owner).setText(context.getResources().getString(R.string.record_normal));
        RecordScreen.getViewHost(this.owner).updateRecordState(0);
        this.owner.setState(RecordScreen.STATE_IDLE);
        RecordScreen.dismissProgressFor(this.owner);
        RecordScreen.showCommentDialogFor(this.owner);
    }
}
