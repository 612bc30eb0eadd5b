package app.ui;

import android.view.View;

public class SettingsClickListener implements View.OnClickListener {

    public final SearchTabView owner;

    public SettingsClickListener(SearchTabView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        SearchTabView.callShowStartPicker(owner);
    }
}
