package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/*
 * The login background's scroll (LoginScreenView): the first lap also slides the picture in from the
 * right edge; once it repeats, the laps run at half the time.
 */
public class RepeatHalvingListener extends AnimatorListenerAdapter {
    public final LoginScreenView owner;
    private boolean halved;

    public RepeatHalvingListener(LoginScreenView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (!this.halved) {
            this.halved = true;
            ((ValueAnimator) animation).setDuration(animation.getDuration() / 2);
        }
    }
}
