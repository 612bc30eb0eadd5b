package app.ui;

import android.view.View;
import android.view.animation.Animation;

public class LoginAnimationEndListener implements Animation.AnimationListener {
  public final LoginAnimator owner;

  public LoginAnimationEndListener(LoginAnimator ref) {
    this.owner = ref;
  }

  @Override
  public void onAnimationStart(Animation a) {
  }

  @Override
  public void onAnimationEnd(Animation a) {
    LoginAnimator.getAppNameView(this.owner).setVisibility(View.VISIBLE);
  }

  @Override
  public void onAnimationRepeat(Animation a) {
  }
}
