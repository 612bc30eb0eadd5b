package app.ui;

import android.view.View;

public class ClearTextListener implements View.OnClickListener {

    public final ClickHost owner;

    @Override
    public void onClick(View view) {
        if (ClickHost.getMemoEdit(owner) != null)
            ClickHost.getMemoEdit(owner).setText("");
    }

    public ClearTextListener(ClickHost owner) {
        this.owner = owner;
    }
}
