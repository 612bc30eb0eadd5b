package app.ui;

import android.view.View;

/**
 * Click listener holding the ClickHost reference passed in at construction.
 */
public class UI02NotUploadedClickListener implements View.OnClickListener {
    public final ClickHost host;

    public UI02NotUploadedClickListener(ClickHost v) {
        this.host = v;
    }

    @Override
    public void onClick(View v) {
    }
}
