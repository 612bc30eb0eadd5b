/*
 * Dismisses the dialog on any button so the click never throws. A dismissal failure is written
 * through the owning RecordDetailPage's progress tracker.
 */
package app.ui;

import android.content.DialogInterface;

public class DismissSafeListener implements DialogInterface.OnClickListener {
	public final RecordDetailPage owner;


	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			dialog.dismiss();
		} catch (Exception e) {
			RecordDetailPage.getProgressTracker(owner)
					.write(StringDecoder.decode("") + e.getMessage());
		}

	}

	public DismissSafeListener(final RecordDetailPage owner) {
		this.owner = owner;
	}
}
