package app.ui;

import android.view.View;
import android.view.animation.Animation;

// End of the app name's appear animation on the login screen: the name stays visible.
public class ShowOnAnimationEndListener implements Animation.AnimationListener {
    public final LoginScreen owner;

    public ShowOnAnimationEndListener(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LoginScreen.getAppNameView(this.owner).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
