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
		if (LoginAnimator.incrementTicks(owner) % 2 == 0) {
			LoginAnimator.getRecIconView(owner).setVisibility(View.INVISIBLE);
		} else {
			LoginAnimator.getRecIconView(owner).setVisibility(View.VISIBLE);
		}

		if (LoginAnimator.getTicks(owner) == 2) {
			LoginAnimator.setTicks(owner, 0);
		}

		LoginAnimator.getHandler(owner).postDelayed(owner.pendingTask, 1000);
	}
}
