package app.ui;

import android.view.View;
import android.view.animation.Animation;

// End of the icon's light effect on the login screen: the effect layer is hidden again.
public class LightEffectAnimListener implements Animation.AnimationListener {
    public final LoginScreen owner;

    public LightEffectAnimListener(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LoginScreen.getLightEffectIcon(this.owner).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
