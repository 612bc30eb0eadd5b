/*
 * TranslateAnimation that passes its four delta offsets straight to the superclass and keeps a
 * reference to a target view.
 */
package app.ui;

import android.view.View;
import android.view.animation.TranslateAnimation;

public class ViewTranslateAnimation extends TranslateAnimation {
    private final View view;

    public ViewTranslateAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, View view) {
        super(fromXDelta, toXDelta, fromYDelta, toYDelta);
        this.view = view;
    }
}
