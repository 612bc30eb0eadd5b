/*
 * Builds the settings page where the user chooses which actions (playing, searching, deleting,
 * launching the app) require the password. The constructor inflates the layout, hands the root
 * view and itself to the page host, and wires one listener to each checkbox and to the launching
 * label. It then loads the checkbox states from the stored password flags and may open a password
 * dialog. The listener classes read and change the page's private state, including the locked flag
 * and the timestamp, through the static accessors.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.Password;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

public class PasswordFunctionPage implements ViewLifecycleContract{
    private AppPreset preset;
    public View rootView;
    private CheckBox launchingCheck;
    private TextView launchingLabel;
    private CheckBox deletingCheck;
    private CheckBox playingCheck;
    private CheckBox searchingCheck;
    /**
     * Type codes passed to Password.isPasswordSetFor, one per checkbox, to look up that action's
     * stored flag.
     */
    private final int typePlaying = 1;
    private final int typeSearching = 2;
    private final int typeDeleting = 3;
    private final int typeLaunching = 4;
    /**
     * Set to true in the constructor when AppPreset reports it is not available; listeners read
     * and change it through isLocked and setLocked.
     */
    private boolean locked = false;
    /**
     * Starts at 0 and is changed only by listeners through setTimestamp.
     */
    private long timestamp = 0;
    private final CallInfoScreen pageHost;
    private final Navigator eventBus;
    public Logger logger = Logger.getInstance();
    private Context context;
    private Object host;
    private TextView messageView;



    public PasswordFunctionPage(Context context, Object host, Navigator eventBus, CallInfoScreen pageHost) {
        this.context = context;
        this.host = host;
        this.eventBus = eventBus;
        this.pageHost = pageHost;
        this.preset = new AppPreset(context);

        // Inflated with no parent, so the host decides where the view is attached.
        rootView = LayoutInflater.from(context).inflate(R.layout.ui02_activity_config_password_function_on, null);

        // The host receives the root view and this controller before any listener is wired, and
        // onStart does the same again.
        pageHost.setPendingView(rootView);
        
        
		pageHost.setController(this);
        // Each listener receives this page and reaches its fields through the static accessors
        // below.
        playingCheck = (CheckBox)rootView.findViewById(R.id.checkBoxIsInputPWForPlaying);
        playingCheck.setOnClickListener(new PasswordToggleListener(this));
        searchingCheck = (CheckBox)rootView.findViewById(R.id.checkBoxIsInputPWForSearching);
        searchingCheck.setOnClickListener(new PasswordSaveClickListener(this));
        deletingCheck = (CheckBox)rootView.findViewById(R.id.checkBoxIsInputPWForDeleting);
        deletingCheck.setOnClickListener(new DeletingCheckListener(this));

        launchingLabel = (TextView)rootView.findViewById(R.id.textViewIsInputPWForLaunchingApp);
        // The launching label has its own listener, separate from the launching checkbox's
        // listener.
        launchingLabel.setOnClickListener(new ThrottledClickListener(this));
        launchingCheck = (CheckBox)rootView.findViewById(R.id.checkBoxIsInputPWForLaunchingApp);
        launchingCheck.setOnClickListener(new PasswordCheckClickListener(this));
        
        // Runs only after all four checkboxes are found, because it sets the checked state of each
        // one.
        syncChecks();
        if(!AppPreset.isAvailable()){
            locked = true;
            launchingCheck.setEnabled(true);
        }
                // Called as the last step of construction, so the password dialog can appear as
                // soon as the page is built.
                promptPassword();

    }



    /**
     * **************************************************************************************************
     *
     *     // 画面初期化処理
     *
     ***************************************************************************************************/

    @Override
    public void onStart() {
        // The notice text is set only if a message view has been assigned.
        if (messageView != null) {
            messageView.setText(context.getString(R.string.ui02_notice_message_config_password_function_on));
        }
        pageHost.setPendingView(rootView);

        pageHost.setController(this);

        // The host's views are cleared after the view and controller are registered, and onResume
        // then sets the navigator mode.
        pageHost.clearAllViews();

        onResume();
    }



    /**
     * Hiding the page is the same as stopping it, so the navigator gets the stop mode value.
     */
    public void hide() {
        this.onStop();
    }

    @Override
    public void onStop() {
        this.eventBus.setMode(1194);

    }

    @Override
    public void onResume() {

        this.eventBus.setMode(1094);


    }

    @Override
    public void onPause() {
    }

    @Override
    public int getLayoutId() {
        // Returns a fixed numeric value and does not return the resource id used in the
        // constructor.
        return 53;
    }

    @Override
    public View getRootView() {
        return rootView;
    }




    public void promptPassword() {

            // Only the launching flag decides whether the dialog opens; if no password protects
            // launching, nothing happens.
            boolean savePW = Password.isPasswordSetFor(context, typeLaunching);
            if (savePW) {
            logger.log(IntRange.xorString(""));
                new PresetPasswordDialog(this, context, 8).show();
            }


        }


    // Accessors used by the click listeners of this page
    public static CheckBox getSearchingCheck(PasswordFunctionPage page) {
        return page.searchingCheck;
    }

    public static CheckBox getPlayingCheck(PasswordFunctionPage page) {
        return page.playingCheck;
    }

    public static boolean isLocked(PasswordFunctionPage page) {
        return page.locked;
    }

    public static long getTimestamp(PasswordFunctionPage page) {
        return page.timestamp;
    }

    /**
     * Setters return the value they stored, so a listener can assign and use it in one expression.
     */
    public static long setTimestamp(PasswordFunctionPage page, long timestamp) {
        page.timestamp = timestamp;
        return timestamp;
    }

    public static Context getContext(PasswordFunctionPage page) {
        return page.context;
    }

    public static CheckBox getDeletingCheck(PasswordFunctionPage page) {
        return page.deletingCheck;
    }

    /**
     * Exposes the private password check to listener classes.
     */
    public static boolean hasPassword(PasswordFunctionPage page) {
        return page.isPasswordSet();
    }

    public static boolean setLocked(PasswordFunctionPage page, boolean locked) {
        page.locked = locked;
        return locked;
    }

    public static CheckBox getLaunchingCheck(PasswordFunctionPage page) {
        return page.launchingCheck;
    }


    /**
     * **************************************************************************************************
     *
     *     内部処理メソッド
     *
     ***************************************************************************************************/

    private boolean isPasswordSet() {
        // A password counts as set when the stored value has at least one character; a stored
        // value of "abc" gives length 3 and true.
        return Password.getPasswordValue(context).length() > 0;
    }

    private void syncChecks() {
        // When no password is stored, the checkboxes keep the checked state they were inflated
        // with.
        if (isPasswordSet()) {
            playingCheck.setChecked(Password.isPasswordSetFor(context, typePlaying));
            searchingCheck.setChecked(Password.isPasswordSetFor(context, typeSearching));
            deletingCheck.setChecked(Password.isPasswordSetFor(context, typeDeleting));
            launchingCheck.setChecked(Password.isPasswordSetFor(context, typeLaunching));

        }
        // Logs the playing, searching and deleting flags, with the launching flag left out,
        // whether or not a password is set.
        logger.log(FlingGestureHandler.unscrambleString("")+Password.isPasswordSetFor(context, typePlaying)+ IntRange.xorString("")+Password.isPasswordSetFor(context, typeSearching)+FlingGestureHandler.unscrambleString("")+Password.isPasswordSetFor(context, typeDeleting));

    }








}
