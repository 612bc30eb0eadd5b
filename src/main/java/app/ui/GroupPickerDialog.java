package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.widget.WheelView;

public class GroupPickerDialog extends Dialog
{
    private Logger settings = Logger.getInstance();
    private boolean confirmed = false;
    private boolean cancelled = false;
    private Object owner;
    private Object ownerData;
    private Button pickerButton;
    private Context context;
    private String[] groupNames;
    private WheelView wheel;

    public GroupPickerDialog(Object ownerData, Context context, String[] groupNames)
    { super(context); this.ownerData = ownerData; this.context = context; this.groupNames = groupNames; }

    public static Context getOwnerContext(GroupPickerDialog dialog)
    { return dialog.context; }

    public static WheelView getWheel(GroupPickerDialog dialog)
    { return dialog.wheel; }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grouppickerdialog);
        this.owner = this;
        this.pickerButton = (Button)findViewById(R.id.datepicker_image2);
        this.pickerButton.setOnClickListener(new PickerConfirmListener(this));
        this.wheel = (WheelView)findViewById(R.id.group);
        this.wheel.setViewAdapter(new KeepingDaysAdapter(this, this.context));
        int savedValue = ConfigManager.getRecordingQuality(this.context);
        if(savedValue != 0)
        {
            this.wheel.setCurrentItem(savedValue - 1);
        }
        else
        {
            ConfigManager.setKeepingDays(this.context, 3);
            this.wheel.setCurrentItem(2);
        }
    }

    public static Object getOwner(GroupPickerDialog dialog)
    { return dialog.owner; }

    public static Logger getSettings(GroupPickerDialog dialog)
    { return dialog.settings; }

    public static String[] getGroupNames(GroupPickerDialog dialog)
    { return dialog.groupNames; }

    public void markCancelled()
    { this.cancelled = true; }

    public void markConfirmed()
    { this.confirmed = true; }
}
