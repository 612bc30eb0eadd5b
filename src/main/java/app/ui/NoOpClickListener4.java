package app.ui;

import android.view.View;

/**
 * 无操作的点击监听器
 */
public class NoOpClickListener4 implements View.OnClickListener {
    public final ClickHost owner;

    public NoOpClickListener4(ClickHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    }
}
