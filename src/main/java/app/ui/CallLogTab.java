package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.Password;

public class CallLogTab implements ViewLifecycleContract
{
    public DatabaseHelper dbHelper;
    public Logger logger;
    private CallLogAdapter adapter;
    private ImageView cancelButton;
    private TextView dateText;
    private ImageView deleteButton;
    private LinearLayout editLayout;
    private ImageView editButton;
    private TextView headerText;
    private TextView infoText;
    private boolean selectionMode;
    private Context context;
    private Cursor cursor;
    private boolean dateOrder;
    private TextView listEmptyText;
    private ListView listView;
    private boolean nameOrder;
    private ImageView profileImage;
    public View rootView;
    private ImageView sortCallTypeButton;
    private ImageView callTypeImage;
    private boolean callTypeOrder;
    private ImageView sortDateButton;
    private ImageView sortNameButton;
    private ImageView sortUploadedButton;
    private Object self;
    private Object owner;
    private int sortType;
    private boolean uploadedOrder;
    private TextView timeText;
    private TextView titleText;
    private ImageView memoImage;
    private CheckBox checkBox;

    public CallLogTab(Context ctx, Object parent) {
        this.logger = Logger.getInstance();
        this.adapter = null;
        this.cursor = null;
        this.dateOrder = true;
        this.nameOrder = false;
        this.uploadedOrder = true;
        this.callTypeOrder = false;
        this.selectionMode = false;
        this.dbHelper = null;
        this.sortType = 1;
        this.context = ctx;
        this.owner = parent;
        this.self = this;
        this.logger.log(CallLogStrings.decode(""));
        View inflated = LayoutInflater.from(this.context).inflate(R.layout.view_tab1, null);
        this.rootView = inflated;
        this.editLayout = (LinearLayout)inflated.findViewById(R.id.edit_layout);
        ImageView image = (ImageView)this.rootView.findViewById(R.id.delete);
        this.deleteButton = image;
        image.setOnClickListener(new DeleteDialogClickListener(this));
        ImageView image2 = (ImageView)this.rootView.findViewById(R.id.cancel);
        this.cancelButton = image2;
        image2.setOnClickListener(new CallLogEditCancelClickListener(this));
        ImageView image3 = (ImageView)this.rootView.findViewById(R.id.sortByDate);
        this.sortDateButton = image3;
        image3.setOnClickListener(new OptionClickListener(this));
        ImageView image4 = (ImageView)this.rootView.findViewById(R.id.sortByName);
        this.sortNameButton = image4;
        image4.setOnClickListener(new ControllerClickListener(this));
        ImageView image5 = (ImageView)this.rootView.findViewById(R.id.sortByIsUploaded);
        this.sortUploadedButton = image5;
        image5.setOnClickListener(new SortByUploadedListener(this));
        ImageView image6 = (ImageView)this.rootView.findViewById(R.id.sortByCallType);
        this.sortCallTypeButton = image6;
        image6.setOnClickListener(new SetStateClickListener(this));
        ImageView image7 = (ImageView)this.rootView.findViewById(R.id.edit);
        this.editButton = image7;
        image7.setOnClickListener(new VisibilityToggleClickListener(this));
        this.headerText = (TextView)this.rootView.findViewById(R.id.header);
        this.titleText = (TextView)this.rootView.findViewById(android.support.v4.R.id.title);
        this.dateText = (TextView)this.rootView.findViewById(com.google.android.gms.R.id.date);
        this.timeText = (TextView)this.rootView.findViewById(android.support.v4.R.id.time);
        this.checkBox = (CheckBox)this.rootView.findViewById(R.id.check);
        this.profileImage = (ImageView)this.rootView.findViewById(R.id.profile);
        this.callTypeImage = (ImageView)this.rootView.findViewById(R.id.calltype);
        this.memoImage = (ImageView)this.rootView.findViewById(R.id.memo);
        this.listEmptyText = (TextView)this.rootView.findViewById(R.id.list_text);
        this.listView = (ListView)this.rootView.findViewById(R.id.list);
        this.infoText = (TextView)this.rootView.findViewById(R.id.text_info);
    }

    public void exitEditMode() {
        this.logger.log(KeyHelperC.decode(""));
        this.editLayout.setVisibility(View.GONE);
        this.editButton.setVisibility(View.VISIBLE);
        this.selectionMode = false;
        this.adapter.setSelectable(this.selectionMode);
        this.adapter.notifyDataSetChanged();
    }

    // Resets the sort directions of the columns other than the selected one.
    private void setSortState(int n) {
        if (n == 1) {
            this.nameOrder = true;
            this.uploadedOrder = false;
            this.callTypeOrder = true;
            if (this.sortType != 1) {
                this.dateOrder = false;
            }
            return;
        }
        if (n == 2) {
            this.dateOrder = false;
            this.uploadedOrder = false;
            this.callTypeOrder = true;
            return;
        }
        if (n == 3) {
            this.dateOrder = false;
            this.nameOrder = true;
            this.callTypeOrder = true;
            return;
        }
        if (n != 4) {
            return;
        }
        this.dateOrder = false;
        this.nameOrder = true;
        this.uploadedOrder = false;
    }

    private void requestDelete() {
        this.logger.log(CallLogStrings.decode(""));
        if (Password.isPasswordSetFor(this.context, 3)) {
            this.logger.log(KeyHelperC.decode(""));
            new PasswordDialog(this.self, this.context, 5).show();
            return;
        }
        toggleSelectionMode();
    }

    public static void showDeleteDialogFor(CallLogTab v) {
        v.showDeleteDialog();
    }

    public static void requestDeleteFor(CallLogTab v) {
        v.requestDelete();
    }

    public static Context getContext(CallLogTab v) {
        return v.context;
    }

    public static ImageView getEditButton(CallLogTab v) {
        return v.editButton;
    }

    public static LinearLayout getEditLayout(CallLogTab v) {
        return v.editLayout;
    }

    public static CallLogAdapter getAdapter(CallLogTab v) {
        return v.adapter;
    }

    public static void resetList(CallLogTab v) {
        v.resetList();
    }

    public static void sortBy(CallLogTab v, int n, boolean flag) {
        v.applySort(n, flag);
    }

    private void showDeleteDialog() {
        this.logger.log(CallLogStrings.decode(""));
        new AlertDialog.Builder(this.context).setMessage(this.context.getResources().getString(R.string.delete_save_files_title)).setCancelable(false).setPositiveButton(this.context.getResources().getString(R.string.detail_delete_yes), new CallLogFileDeleteListener(this)).setNegativeButton(this.context.getResources().getString(R.string.detail_delete_no), new CancelListener(this)).create().show();
    }

    @Override
    public void onStop() {
    }

    public void toggleSelectionMode() {
        this.logger.log(KeyHelperC.decode(""));
        boolean selectable = !this.selectionMode;
        this.selectionMode = selectable;
        this.adapter.setSelectable(selectable);
        this.adapter.notifyDataSetChanged();
    }

    private void applySort(int n, boolean flag) {
        this.logger.log(CallLogStrings.decode("") + LogLevels.describeLevel(n) + KeyHelperC.decode("") + flag + CallLogStrings.decode(""));
        setSortState(n);
        this.sortType = n;
        LogLevels.currentLevel = n;
        if (n == 1) {
            this.sortDateButton.setImageDrawable(this.context.getResources().getDrawable(R.drawable.tab1_sort1));
        } else {
            this.sortDateButton.setImageDrawable(this.context.getResources().getDrawable(R.drawable.tab1_sort1_off));
        }
        if (n == 2) {
            this.sortNameButton.setImageDrawable(this.context.getResources().getDrawable(R.drawable.tab1_sort2));
        } else {
            this.sortNameButton.setImageDrawable(this.context.getResources().getDrawable(R.drawable.tab1_sort2_off));
        }
        if (n == 3) {
            this.sortUploadedButton.setImageDrawable(this.context.getResources().getDrawable(R.drawable.tab1_sort3));
        } else {
            this.sortUploadedButton.setImageDrawable(this.context.getResources().getDrawable(R.drawable.tab1_sort3_off));
        }
        if (n == 4) {
            this.sortCallTypeButton.setImageDrawable(this.context.getResources().getDrawable(R.drawable.tab1_sort4));
        } else {
            this.sortCallTypeButton.setImageDrawable(this.context.getResources().getDrawable(R.drawable.tab1_sort4_off));
        }
        if (n == 1) {
            if (flag) {
                this.dateOrder = !this.dateOrder;
            }
            this.cursor = queryCursor(this.context, 0, this.dateOrder);
        } else if (n == 2) {
            if (flag) {
                this.nameOrder = !this.nameOrder;
            }
            this.cursor = queryCursor(this.context, 1, this.nameOrder);
        } else if (n == 3) {
            if (flag) {
                this.uploadedOrder = !this.uploadedOrder;
            }
            this.cursor = queryCursor(this.context, 2, this.uploadedOrder);
        } else if (n == 4) {
            if (flag) {
                this.callTypeOrder = !this.callTypeOrder;
            }
            this.cursor = queryCursor(this.context, 3, this.callTypeOrder);
        }
        this.logger.log(KeyHelperC.decode(""));
        if (this.adapter == null) {
            this.logger.log(CallLogStrings.decode(""));
            CallLogAdapter callLogAdapter = new CallLogAdapter(this.context, R.layout.list_row, this.cursor, this.context.getContentResolver(), this.owner);
            this.adapter = callLogAdapter;
            this.listView.setAdapter(callLogAdapter);
        } else {
            this.logger.log(KeyHelperC.decode(""));
            this.adapter.swapCursor(this.cursor);
        }
        updateEmptyView();
        updateInfoText();
        this.logger.log(CallLogStrings.decode(""));
    }

    private void updateInfoText() {
        this.logger.log(KeyHelperC.decode(""));
        if (this.cursor != null) {
            this.cursor.moveToFirst();
            String infoText = this.context.getResources().getString(R.string.text_info1) + KeyHelperC.decode("") + String.valueOf(this.cursor.getCount()) + this.context.getResources().getString(R.string.text_info2);
            int duration = 0;
            for (int i = 0; i < this.cursor.getCount(); i++) {
                Cursor cursor2 = this.cursor;
                duration += cursor2.getInt(cursor2.getColumnIndex(CallLogStrings.decode("")));
                cursor2.moveToNext();
            }
            this.infoText.setText((infoText + CallLogStrings.decode("") + NumberFormatter.formatCount(String.valueOf(duration))) + this.context.getResources().getString(R.string.text_info3));
        }
    }

    private void updateEmptyView() {
        this.logger.log(KeyHelperC.decode(""));
        if (this.cursor != null && this.cursor.getCount() > 0) {
            this.listEmptyText.setVisibility(View.GONE);
            this.listView.setVisibility(View.VISIBLE);
        }
    }

    private void resetList() {
        this.logger.log(KeyHelperC.decode(""));
        this.adapter.deleteSelected();
        applySort(LogLevels.currentLevel, false);
        exitEditMode();
        updateEmptyView();
    }

    @Override
    public void onPause() {
        Cursor cursor = this.cursor;
        if (cursor != null) {
            cursor.close();
            this.cursor = null;
        }
        DatabaseHelper databaseHelper = this.dbHelper;
        if (databaseHelper != null) {
            databaseHelper.close();
            this.dbHelper = null;
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
        this.logger.log(CallLogStrings.decode(""));
        reloadList();
    }

    private Cursor queryCursor(Context ctx, int n, boolean flag) {
        if (this.dbHelper == null) {
            this.logger.log(CallLogStrings.decode(""));
            this.dbHelper = new DatabaseHelper(ctx);
        }
        return this.dbHelper.queryRows(n, flag, 0, false);
    }

    private void reloadList() {
        this.logger.log(KeyHelperC.decode(""));
        applySort(this.sortType, false);
    }
}
