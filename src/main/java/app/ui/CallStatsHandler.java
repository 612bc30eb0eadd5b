/*
 * Polling handler that reads a download's progress from the owner's download manager cursor, turns
 * it into a percentage for the owner's dialog, and posts itself again after 100 ms while the owner
 * reports the download as waiting. Any exception during the read, including division by a zero
 * total, is caught and ignored, so polling goes on.
 */
package app.ui;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

public class CallStatsHandler extends Handler {

  public final ServerRequestManager owner;

  @Override
  public void handleMessage(final Message message) {
    super.handleMessage(message);
    try {
      Cursor cursor;
      (cursor = ServerRequestManager.getDownloadManager(owner).query(ServerRequestManager.getDownloadQuery(owner))).moveToFirst();
      final int total = cursor.getInt(cursor.getColumnIndex(TextDecoder.decode("")));
      final int downloaded = cursor.getInt(cursor.getColumnIndex(LabelDecoder.decode("")));
      cursor.close();
      // Multiplying before dividing keeps integer precision: 300 downloaded of 1200 gives
      // 300*100/1200 = 25.
      final int percent = downloaded * 100 / total;
      ServerRequestManager.updateDialogProgress(owner, percent);
    } catch(Exception e) {
    }
    if(ServerRequestManager.isDownloadWaiting(owner)) {
      ServerRequestManager.getHandler(owner).sendEmptyMessageDelayed(0, 100L);
    }
  }

  public CallStatsHandler(final ServerRequestManager manager) {
    super();
    owner = manager;
  }
}
