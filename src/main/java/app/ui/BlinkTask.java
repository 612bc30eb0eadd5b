package app.ui;

import android.view.View;

/**
 * Toggles the owner's view visibility on each run and reschedules the owner's pending task.
 */
public class BlinkTask implements Runnable {

	/** The owner. */
	public final LoginAnimator owner;

	/**
	 * Instantiates a new blink task.
	 * 
	 * @param owner
	 *            the owner
	 */
	public BlinkTask(LoginAnimator owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (LoginAnimator.getBlinkCount(owner) % 2 == 0) {
			LoginAnimator.getBlinkView(owner).setVisibility(View.INVISIBLE);
		} else {
			LoginAnimator.getBlinkView(owner).setVisibility(View.VISIBLE);
		}

		if (LoginAnimator.getCycleCount(owner) == 2) {
			LoginAnimator.setCycleCount(owner, 0);
		}

		LoginAnimator.getHandler(owner).postDelayed(owner.pendingTask, 1000);
	}
}
