/*
 * Click listener whose onClick is empty; it holds a ClickHost reference, but clicks have no
 * effect.
 */
package app.ui;

import android.view.View;

/**
 * 无操作的点击监听器
 */
public class UI02OutgoingClickListener implements View.OnClickListener {
    public final ClickHost owner;

    public UI02OutgoingClickListener(ClickHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    }
}
