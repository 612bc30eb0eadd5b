package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenvadex.smartlogplus.model.ResLatestVersion;

/**
 * Dialog click listener that starts an activity for a decoded URI.
 */
public class StoreLinkListener implements DialogInterface.OnClickListener {

    /** Reference to the parent fragment. */
    public final ConfigTab owner;

    public StoreLinkListener(final ConfigTab owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final Uri uri = Uri.parse(WindowUtils.xorUnscramble(""));
        final Intent intent = new Intent(ResLatestVersion.decode(""), uri);
        ConfigTab.getContext(this.owner).startActivity(intent);
    }
}
