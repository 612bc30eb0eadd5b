/*
 * Click handler that casts the FriendsConfigPage's context to UIMainActivity and calls
 * showSettingsPage with 54; any other context type makes the cast throw.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIMainActivity;

public class MainNavClickListener implements View.OnClickListener {
    public final FriendsConfigPage owner;

    public MainNavClickListener(FriendsConfigPage friendsConfigPage) {
        this.owner = friendsConfigPage;
    }

    @Override
    public void onClick(View view) {
        ((UIMainActivity) FriendsConfigPage.getContext(this.owner)).showSettingsPage(54);
    }
}
