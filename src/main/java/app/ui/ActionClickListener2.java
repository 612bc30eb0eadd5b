package app.ui;

import android.view.View;

/**
 * ConfigTab section6 row3: blog page.
 */
public class ActionClickListener2 implements View.OnClickListener {
    public final ConfigTab owner;

    public ActionClickListener2(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showAboutBlog();
    }
}
