/*
 * Choice dialog handler that stores the tapped item's index as ConfigTabPage's row 4 choice; the
 * dialog is not dismissed here.
 */
package app.ui;

import android.content.DialogInterface;

public class SelectionDialogListener implements DialogInterface.OnClickListener
{
    public final ConfigTabPage owner;

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        ConfigTabPage.setRow4Choice(this.owner, which);
    }

    public SelectionDialogListener(ConfigTabPage owner)
    {
        this.owner = owner;
    }
}
