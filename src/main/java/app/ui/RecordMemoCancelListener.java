package app.ui;

import android.content.DialogInterface;

import com.zenvadex.smartlogplus.UIRecordMemoActivity;

public class RecordMemoCancelListener implements android.content.DialogInterface.OnClickListener {

    public final UIRecordMemoActivity owner;

    public void onClick(DialogInterface dialoginterface, int i)
    {
        UIRecordMemoActivity.discardMemo(this.owner);
        dialoginterface.cancel();
        this.owner.finish();
    }

    public RecordMemoCancelListener(UIRecordMemoActivity owner)
    {
        this.owner = owner;
    }
}
