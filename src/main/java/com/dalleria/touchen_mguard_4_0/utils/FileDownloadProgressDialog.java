/*
 * Shows a horizontal progress dialog for a batch started through DownloadProcessor and forwards
 * the final outcome to the caller's handler. The inner handler overrides each send method, so they
 * run on the download thread instead of as queued messages. Length and byte counts drive the main
 * bar, completed items drive the secondary bar, and a finished, error or aborted call dismisses
 * the dialog before notifying the caller. The dialog is created only in the constructor and
 * released by progressFinish or cancelDownload, with the object's lock keeping the field from
 * being nulled mid-update.
 */
package com.dalleria.touchen_mguard_4_0.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class FileDownloadProgressDialog {
    private static final String TAG = FileDownloadProgressDialog.class.getSimpleName();

    private Activity view;
    private ProgressDialog progressDialog;
    private DownloadProcessor downloadProcessor;

    private int itemSize;
    private int itemSizeOffset;
    private int itemTotalCount = 0, itemDownloadedCount = 0;

    private DownloadProcessor.DownloadHandler viewDownloadHandler;


    DownloadProcessor.DownloadHandler downloadHandler = new DownloadProcessor.DownloadHandler() {
        // Each item starts a new range, so the bar's maximum is reset to this item's total length
        // and its progress to zero.
        public void sendSetLength(long length) {
            itemSize = (int) length;
            itemSizeOffset = 0;
            synchronized (FileDownloadProgressDialog.this) {
                if (progressDialog != null) {
                    progressDialog.setMax(itemSize);
                    progressDialog.setProgress(itemSizeOffset);
                    progressDialog.setSecondaryProgress(0);
                }
            }
        }

        public void sendOnRecv(long recvd) {
            itemSizeOffset = (int) recvd;
            synchronized (FileDownloadProgressDialog.this) {
                if (progressDialog != null) {
                    progressDialog.setProgress(itemSizeOffset);
                }
            }
        }

        public void sendFinished() {
            progressFinish();
            if ( viewDownloadHandler != null) viewDownloadHandler.sendFinished();
        }

        // An error on one item dismisses the dialog, though the thread goes on with later items.
        public void sendError(String errmsg) {
            progressFinish();
            if ( viewDownloadHandler != null) viewDownloadHandler.sendError(errmsg);
        }

        public void sendAborted() {
            progressFinish();
            if ( viewDownloadHandler != null) viewDownloadHandler.sendAborted();
        }

        // The secondary bar shows the share of items done, scaled to the current maximum, e.g. max
        // 1000 with 1 of 4 items gives 250; the long cast keeps max times count from overflowing
        // int. The update is skipped while itemTotalCount is still 0.
        public void sendDownloaded(DownloadProcessor.Download download) {
            itemDownloadedCount++;
            synchronized (FileDownloadProgressDialog.this) {
                if (progressDialog != null && itemTotalCount > 0) {
                    progressDialog.setSecondaryProgress( (int) (((long) progressDialog.getMax() * itemDownloadedCount) / itemTotalCount));
                }
            }

        }
    };

    /**
     * progressFinish runs while the field is still null, so it does nothing here; the new dialog
     * serves one download call.
     */
    public FileDownloadProgressDialog(Activity view, DownloadProcessor.DownloadHandler downloadHandler ) {
        this.view = view;
        this.viewDownloadHandler = downloadHandler;

        progressFinish();
        progressDialog = new ProgressDialog(view);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }

    private synchronized void progressFinish() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    /**
     * Needs the dialog made by the constructor; the cancel button only asks the thread to stop,
     * and the dialog closes when the thread sends aborted.
     */
    public void download( int downloadType, String[] sourceUrls, String[] destFiles, boolean cancelBtn) {
        itemDownloadedCount = 0;
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(cancelBtn);
        progressDialog.setMessage("Download...");

        if ( cancelBtn ) {
            progressDialog.setButton(ProgressDialog.BUTTON_NEUTRAL, "취소", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (downloadProcessor != null) {
                        downloadProcessor.abort();
                    }
                }
            });
        }


        progressDialog.show();

        downloadProcessor = DownloadProcessor.startDownload(view, downloadHandler, downloadType, sourceUrls, destFiles);

        if (downloadProcessor != null) {
            // Set only after the thread has started, so early sendDownloaded calls can still see
            // 0.
            itemTotalCount = downloadProcessor.getDownloadCount();
        }
    }

    /**
     * Dismisses the dialog without stopping the thread; later progress calls see the null field
     * and do nothing, while outcome calls still reach the caller's handler.
     */
    public synchronized void cancelDownload() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
            progressDialog = null;
        }
    }

}
