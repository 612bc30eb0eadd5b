package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.Password;
import com.zenvadex.smartlogplus.config.preset.AppPreset;
import com.zenvadex.smartlogplus.model.ResUserContactDataWrapper;

public class PasswordChangeView implements ViewLifecycleContract {
    private LinearLayout row1;
    private RadioButton option1, option2, option3;
    public View rootView;
    private Context context;
    private AppPreset preset;
    private final CallInfoScreen panel;
    private final Navigator callback;
    private TextView noticeText;
    public Logger notifier = Logger.getInstance();
    private Object host;

    public PasswordChangeView(Context ctx, Object impl, Navigator cb, CallInfoScreen panelController) {
        context = ctx; this.host = impl; callback = cb; panel = panelController;

        rootView = LayoutInflater.from(context).inflate(R.layout.ui02_activity_config_password_change, null);
        panel.setPendingView(rootView);
        panel.setController(this);

        preset = new AppPreset(context); preset.load();

        row1 = (LinearLayout) rootView.findViewById(R.id.row1);
        option1 = (RadioButton) rootView.findViewById(R.id.option1);
        option2 = (RadioButton) rootView.findViewById(R.id.option2);
        option3 = (RadioButton) rootView.findViewById(R.id.option3);

        row1.setOnClickListener(new PasswordPromptListener(this));
        option1.setOnClickListener(new ResetPasswordListener(this));
        option2.setOnClickListener(new SixMonthExpiryClickListener(this));
        option3.setOnClickListener(new TwelveMonthExpiryClickListener(this));

        int mode = Integer.parseInt(Password.getExpiryDays(context));
        if(mode == 3) option1.setChecked(true);
        else if(mode == 6) option2.setChecked(true);
        else if(mode == 12) option3.setChecked(true);

        updateOptionStates();

        noticeText = (TextView) ((Activity) context).findViewById(R.id.main_notice_scroll_panel);
        checkPasswordDialog();
    }

    public void checkPasswordDialog() {
        if(Password.isPasswordSetFor(context, 4)) {
            notifier.log(ResUserContactDataWrapper.decode(""));
            new PresetPasswordDialog(this, context, 7).show();
        }
    }

    public static Context getContext(PasswordChangeView view) {
        return view.context;
    }

    // Some presets only allow the shortest expiry option
    private void updateOptionStates() {
        if(context == null || rootView == null) return;
        if(AppPreset.isPresetApplied()) {
            if(AppPreset.isFirstLockedPreset() || AppPreset.isSecondLockedPreset() || AppPreset.isThirdLockedPreset() ||
                    AppPreset.isFourthLockedPreset() || AppPreset.isFifthLockedPreset() || AppPreset.isSixthLockedPreset() ||
                    AppPreset.isSeventhLockedPreset() || AppPreset.isEighthLockedPreset() || AppPreset.isNinthLockedPreset()) {
                option2.setEnabled(false);
                option3.setEnabled(false);
            }
        }
    }

    @Override
    public int getLayoutId() { return 52; }

    @Override
    public void onStart() {
        if(noticeText != null) {
            noticeText.setText(context.getString(R.string.ui02_notice_message_config_password_change));
        }
        panel.setPendingView(rootView);
        panel.setController(this);
        panel.clearAllViews();
        onResume();
    }

    public void onBack() { onStop(); }

    @Override
    public void onPause() { }

    @Override
    public void onStop() { callback.setMode(1194); }

    @Override
    public void onResume() { callback.setMode(1093); }

    @Override
    public View getRootView() { return rootView; }
}
