/*
 * Builds the friends-list configuration page. It inflates the layout, hands the view and itself to
 * the CallInfoScreen host, and wires click listeners on the white list, black list and gray
 * checkbox. Edition flags from AppPreset decide which list rows are hidden and which notice text
 * onStart shows. onStart re-registers the view with the host, clears the host's views and then
 * calls onResume, so every start ends with the same Navigator mode call that onResume makes.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

public class FriendsConfigPage implements ViewLifecycleContract{

	public View rootView;

	private final CallInfoScreen pageHost;
	private final Navigator eventSink;
	private Context context = null;
	private Object host = null;

	private LinearLayout whiteListView;
	private LinearLayout blackListView;
	private LinearLayout grayListView;
	private CheckBox grayCheckBox;

	private AppPreset preset;

	private TextView noticeView;
	
	/**
	 * The context must be an Activity, because the notice view is looked up in the Activity's
	 * window rather than in the inflated layout, and any other Context fails that cast at the last
	 * step. The gray checkbox starts checked when ConfigManager reports a password and is enabled
	 * only when a key is set.
	 */
	public FriendsConfigPage(Context context, Object host, Navigator eventSink, CallInfoScreen pageHost) {
		this.context = context;
		this.host = host;
		this.eventSink = eventSink;
		this.pageHost = pageHost;
		this.preset = new AppPreset(context);
		preset.load();
		rootView = LayoutInflater.from(context).inflate(R.layout.ui02_activity_config_friends, null);
		pageHost.setPendingView(rootView);
		pageHost.setController(this);
		whiteListView = (LinearLayout) rootView.findViewById(R.id.whiteList);
		whiteListView.setOnClickListener(new AutoRecordClickListener(this));
		blackListView = (LinearLayout) rootView.findViewById(R.id.blackList);
		blackListView.setOnClickListener(new MainNavClickListener(this));
		grayCheckBox = (CheckBox) rootView.findViewById(R.id.gray);
		grayCheckBox.setOnClickListener(new SaveSettingsClickListener(this));
		grayCheckBox.setChecked(ConfigManager.hasPassword(context));
		grayCheckBox.setEnabled(!ConfigManager.isKeyNotSet(context));
		refreshListVisibility();
		noticeView = (TextView)((Activity)context).findViewById(R.id.main_notice_scroll_panel);
	}

	/**
	 * Hides rows by edition: the gray list in the biz and biz-server editions, and both the gray
	 * and white lists in the black-list-only edition. This method only sets GONE, so it never
	 * shows a row again.
	 */
	private void refreshListVisibility(){
		if(context == null) {
			return;
		}

		whiteListView = (LinearLayout) rootView.findViewById(R.id.whiteList);
		blackListView = (LinearLayout) rootView.findViewById(R.id.blackList);
		grayListView = (LinearLayout) rootView.findViewById(R.id.grayList);

        if((AppPreset.isBizEdition())){
			grayListView.setVisibility(View.GONE);
        }
        if((AppPreset.isSmartlogEdition())
		&& AppPreset.isSysEdition()){
			// No extra handling for this combination.
        }
        if(AppPreset.isBizServerEdition()){
			grayListView.setVisibility(View.GONE);
        }

		if(AppPreset.isBlackListOnlyEdition()) {
			grayListView.setVisibility(View.GONE);
			whiteListView.setVisibility(View.GONE);
		}
	}

	public static CheckBox getGrayCheckBox(FriendsConfigPage friendsConfigPage) {
		return friendsConfigPage.grayCheckBox;
	}

	public static Context getContext(FriendsConfigPage friendsConfigPage) {
		return friendsConfigPage.context;
	}

	@Override
	public void onStart() {
		// When no notice view was found, the text is left as it was. Biz and biz-server take the
		// biz text before any smartlog check, and an edition that matches none of the three
		// branches also keeps its old text.
		if(noticeView != null) {
			if(AppPreset.isBizEdition()) {
				noticeView.setText(context.getString(R.string.ui02_notice_message_config_friends_smartlog_biz));
			}
			else if(AppPreset.isBizServerEdition()) {
				noticeView.setText(context.getString(R.string.ui02_notice_message_config_friends_smartlog_biz));
			}
			else if(AppPreset.isSmartlogEdition()) {
				if(AppPreset.isSysEdition() || AppPreset.isBlackListOnlyEdition() || AppPreset.isIbksEdition()
				|| AppPreset.isSysServerEdition() || AppPreset.isSysCloudEdition()
				|| AppPreset.isSysEnterpriseEdition() || AppPreset.isSysGroupEdition()
				|| AppPreset.isSysPartnerEdition() || AppPreset.isSysCustomEdition()) {
					noticeView.setText(context.getString(R.string.ui02_notice_message_config_friends_smartlog_sys_ibks));
				}
				else {
					noticeView.setText(context.getString(R.string.ui02_notice_message_config_friends_smartlog_biz));
				}
			}
		}

		pageHost.setPendingView(this.rootView);
		pageHost.setController(this);
        pageHost.clearAllViews();
		onResume();
	}

	@Override
	public void onResume() {
		eventSink.setMode(1092);
	}

	@Override
	public View getRootView() {
		return rootView;
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
		eventSink.setMode(1194);
	}

	@Override
	public int getLayoutId() {
		return 51;
	}

	/**
	 * Back presses do not close this dialog because it is not cancelable, so the neutral button's
	 * GrayListHelpCloseClickListener is the only way to dismiss it.
	 */
	public void showGrayListHelp(){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder
				.setMessage(context.getResources().getString(R.string.config_gray_list_comment))
				.setCancelable(false)
				.setTitle(context.getResources().getString(R.string.menu5))
				.setNeutralButton(context.getResources().getString(R.string.positive),
						new GrayListHelpCloseClickListener(this));

		AlertDialog alert = builder.create();

		alert.show();
	}
}
