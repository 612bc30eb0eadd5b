/*
 * Shows a dialog with no title over a transparent window that asks for a name when a recording
 * ends, and reports the choice back to the owning activity. Confirm with text passes the trimmed
 * name to setRecordName and closes the dialog; confirm with empty text shows a toast and leaves
 * the dialog open. Cancel calls cancelRecord, shows a cancel toast and closes. The constructor
 * only stores the parent and context that onCreate and the click handlers later use, so the parent
 * must be a UIRecordActivity or the casts throw.
 */
package com.zenvadex.smartlogplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIRecordActivity;
import com.zenvadex.smartlogplus.config.NoticeURLCheck;

import app.ui.DensityUtils;
import app.ui.Logger;
import app.ui.PurchaseData;

public class RecordFinishDialog extends Dialog {

    private TextView body;
    private EditText edit;
    private Button confirm;
    private Button cancel;
    /**
     * Typed as Object and cast only when a button is clicked, so a wrong parent fails at click
     * time rather than at construction.
     */
    private Object parent;
    private Context context;
    private Object thisObj;
    private Logger logger = Logger.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops a tap outside the dialog from dismissing it, so the user has to pick confirm or
        // cancel.
        this.setCanceledOnTouchOutside(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.dialog_record);
        // Kept so the anonymous click listeners can dismiss this dialog.
        thisObj = this;

        body = (TextView) findViewById(R.id.body);
        body.setText(context.getResources().getString(R.string.dialog_record_title));

        edit = (EditText) findViewById(R.id.edit);

        confirm = (Button) findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The length is checked before trimming, so input of three spaces passes and is
                // handed on as an empty name.
                if (edit.getText().toString().length() > 0) {
                    ((UIRecordActivity) parent).setRecordName(edit.getText().toString().trim());
                    // A failure to dismiss is logged with the exception message and not rethrown,
                    // so the name has already been delivered either way.
                    try {
                        ((RecordFinishDialog) thisObj).dismiss();
                    } catch (Exception ex) {
                        logger.logMessage(DensityUtils.decode("")
                                + ex.getMessage());
                    }
                } else {
                    Toast.makeText(context, NoticeURLCheck.decode(""), Toast.LENGTH_LONG).show();
                }
            }
        });
        cancel = (Button) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((UIRecordActivity) parent).cancelRecord();
                Toast.makeText(context, context.getResources().getString(R.string.record_cancel), Toast.LENGTH_SHORT).show();
                try {
                    ((RecordFinishDialog) thisObj).dismiss();
                } catch (Exception ex) {
                    logger.logMessage(PurchaseData.decode("")
                            + ex.getMessage());
                }
            }
        });

    }

    public RecordFinishDialog(Object parent, Context context) {
        super(context);
        this.parent = parent;
        this.context = context;
    }
}
