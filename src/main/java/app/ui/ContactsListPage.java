package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;

/**
 * Settings sub-page 54 (mode 1, black list) and 55 (mode 2, white list): the phone's contacts with a
 * check box each, loaded in the background by {@link LoadContactsTask}.
 */
public class ContactsListPage implements ViewLifecycleContract {
	public static final int MODE_BLACK_LIST = 1;
	public static final int MODE_WHITE_LIST = 2;

	public View rootView;
	public Logger logger = Logger.getInstance();
	private final Context context;
	private final Object host;
	private final Navigator navigator;
	private final CallInfoScreen pageHost;
	private final int listMode;
	private final ContactQuery contactsQuery;
	private ListView listView;
	private ContactListAdapter listAdapter = null;
	private ProgressDialog progress = null;
	private TextView noticeView;

	public ContactsListPage(Context context, Object host, Navigator navigator, CallInfoScreen pageHost, int listMode) {
		this.context = context;
		this.host = host;
		this.navigator = navigator;
		this.pageHost = pageHost;
		this.listMode = listMode;
		this.contactsQuery = new ContactQuery(context.getContentResolver());
		this.rootView = LayoutInflater.from(context).inflate(R.layout.ui02_activity_config_friends_list, null);
		pageHost.setPendingView(this.rootView);
		pageHost.setController(this);
		this.listView = (ListView) this.rootView.findViewById(R.id.list);
		this.noticeView = (TextView) ((Activity) context).findViewById(R.id.main_notice_scroll_panel);
		new LoadContactsTask(this).execute();
	}

	@Override
	public void onStart() {
		if (this.noticeView != null) {
			this.noticeView.setText(this.context.getString(this.listMode == MODE_BLACK_LIST
					? R.string.ui02_notice_message_config_friends_record_black_list
					: R.string.ui02_notice_message_config_friends_record_white_list));
		}
		this.pageHost.setPendingView(this.rootView);
		this.pageHost.setController(this);
		this.pageHost.clearAllViews();
		onResume();
	}

	@Override
	public void onResume() {
		this.navigator.setMode(1095);
	}

	@Override
	public void onPause() {
		if (this.listAdapter != null && this.listAdapter.getCursor() != null) {
			this.listAdapter.getCursor().close();
		}
	}

	@Override
	public void onStop() {
		this.navigator.setMode(1194);
	}

	@Override
	public View getRootView() {
		return this.rootView;
	}

	@Override
	public int getLayoutId() {
		return this.listMode == MODE_BLACK_LIST ? constFiftyFour : constFiftyFive;
	}

	private void showProgress() {
		this.progress = new ProgressDialog(this.context);
		this.progress.setCancelable(false);
		this.progress.show();
	}

	private void hideProgress() {
		if (this.progress != null && this.progress.isShowing()) {
			this.progress.dismiss();
		}
		this.progress = null;
	}

	public static Context getContext(ContactsListPage page) {
		return page.context;
	}

	public static ContactQuery getContactsQuery(ContactsListPage page) {
		return page.contactsQuery;
	}

	public static int getListMode(ContactsListPage page) {
		return page.listMode;
	}

	public static ListView getListView(ContactsListPage page) {
		return page.listView;
	}

	public static ContactListAdapter getListAdapter(ContactsListPage page) {
		return page.listAdapter;
	}

	public static ContactListAdapter setListAdapter(ContactsListPage page, ContactListAdapter adapter) {
		page.listAdapter = adapter;
		return adapter;
	}

	public static void showProgressFor(ContactsListPage page) {
		page.showProgress();
	}

	public static void hideProgressFor(ContactsListPage page) {
		page.hideProgress();
	}
}
