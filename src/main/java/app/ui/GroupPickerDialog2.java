/*
 * Dialog that shows a wheel of group names and preselects the group currently stored in settings.
 * onCreate builds the layout, wires the OK button to ChoiceDialogOkClickListener and fills the
 * wheel through GroupListAdapter. Those helpers read the dialog's context, wheel, groups, logger
 * and self reference through the static getters. The group array passed to the constructor is held
 * as given and is what getGroups returns.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.Log;
import com.zenvadex.smartlogplus.widget.WheelView;

public class GroupPickerDialog2 extends Dialog {

    private String[] groups;
    private WheelView groupWheel;
    private Context context;
    private Object owner;
    private Logger logger = Logger.getInstance();
    private boolean pending;
    private Button okButton;
    private Object dialog;
    private boolean confirmed;

    public GroupPickerDialog2(Object object, Context context, String[] groups) {
        super(context);

        this.confirmed = false;
        this.pending = false;

        owner = object;
        this.context = context;
        this.groups = groups;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.grouppickerdialog);

        // Stores the dialog itself so listeners can dismiss it through getDialog; it stays null
        // until onCreate runs.
        dialog = GroupPickerDialog2.this;
        okButton = (Button) findViewById(R.id.datepicker_image2);
        okButton.setOnClickListener(new ChoiceDialogOkClickListener(this));
        groupWheel = (WheelView) findViewById(R.id.group);
        groupWheel.setViewAdapter(new GroupListAdapter(this, context));
        // Stored group numbers are 1-based, wheel positions are 0-based
        int group = Integer.parseInt(Log.getGroup(context));
        // The stored value goes through Integer.parseInt, so a non-numeric value throws
        // NumberFormatException here; a stored 3 selects wheel position 2.
        groupWheel.setCurrentItem(group - 1);
    }

    public static Context getContext(final GroupPickerDialog2 instance) {
        return instance.context;
    }

    public static WheelView getGroupWheel(final GroupPickerDialog2 instance) {
        return instance.groupWheel;
    }

    public static Object getDialog(final GroupPickerDialog2 instance) {
        return instance.dialog;
    }

    public void markPending() {
        pending = true;
    }

    public static Logger getLogger(final GroupPickerDialog2 instance) {
        return instance.logger;
    }

    public static String[] getGroups(final GroupPickerDialog2 instance) {
        return instance.groups;
    }

    public void confirm() {
        confirmed = true;
    }    

}
