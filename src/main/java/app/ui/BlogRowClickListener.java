package app.ui;

import android.view.View;

/**
 * ConfigTab section6 row3: blog page.
 */
public class BlogRowClickListener implements View.OnClickListener {
    public final ConfigTab owner;

    public BlogRowClickListener(ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showAboutBlog();
    }
}
