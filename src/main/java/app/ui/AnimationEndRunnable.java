/*
 * Runs after a ResizeRunnable step: starts a ring resize animation on the owner's panel, then
 * posts the next resize step to the third view.
 */
package app.ui;

import com.zenvadex.smartlogplus.UIEffects.ResizeAnimation;

public class AnimationEndRunnable implements Runnable
{
	public final ResizeRunnable owner;
	
	public AnimationEndRunnable(ResizeRunnable owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run() 
	{
		// The animation is built from zeros and the measured width and height of views[1], which
		// are only meaningful after that view has been laid out.
		LoginAnimator.setRingAnimation(owner.panel, new ResizeAnimation(owner.views[1], 
				0.0F , 
				0.0F, 
				owner.views[1].getMeasuredWidth() , 
				owner.views[1].getMeasuredHeight() ));

		owner.views[2].post(new ResizeAnimationRunnable(this));
	}
};
