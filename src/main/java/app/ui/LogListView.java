/*
 * Builds and drives one tab page of a call-log list whose kind, fixed by the constructor's mode in
 * tabType, picks the layout, the database query and the notice text. The constructor inflates the
 * layout, wires the buttons and registers the view with the CallInfoScreen. onStart calls loadTab,
 * which resets and toggles the per-tab sort flags, gets a Cursor from queryCursor through a lazily
 * built DatabaseHelper, and hands it to a CallLogAdapter2 created on first use. Select mode shows
 * or hides the adapter's checkboxes and reports a mode code to the Navigator. onPause closes the
 * cursors and the helper, and the next query rebuilds the helper.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.Password;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

//==============================================================================================
public class LogListView implements ViewLifecycleContract {

	// 共通変数
	public View view;
	private Context context;
	private Object owner;
	private final CallInfoScreen screen;
	/**
	 * Holds this instance so it can be handed to PresetPasswordDialog as its owner.
	 */
	private Object self;
	private final Navigator navigator;
	private AppPreset preset;
	/**
	 * View kind given to the constructor, compared against the VIEW_TYPE constants; it never
	 * changes after construction, unlike currentTab.
	 */
	private final int tabType;
	private CheckBox allSelectCheckBox;
	private TextView listText;
	private ImageView deleteButton;
	private ImageView cancelButton;
	private ImageView editButton;
	private ImageView recordButton;
	private ImageView searchButton;
	private ImageView sortButton;
	private TextView noticeText;
	private ListView listView;
	/**
	 * Null until the first loadTab; later loads only swap its cursor.
	 */
	private CallLogAdapter2 adapter = null;
	private Cursor cursor = null;
	/**
	 * Sort direction for tab numbers 1 to 4. loadTab flips a tab's flag each time that tab is
	 * loaded as a switch, and setFilterFlags resets the flags of the other tabs.
	 */
	private boolean reverseTab1 = true;
	private boolean reverseTab2 = false;
	private boolean reverseTab3 = true;
	private boolean reverseTab4 = false;
	private boolean selectMode = false;
	/**
	 * Built on demand in queryCursor and closed and nulled in onPause.
	 */
	public DatabaseHelper cursorHelper = null;
	public Logger logger = Logger.getInstance();
	public String searchText;
	public String[] searchNumbers;
	public String searchKey;
	/**
	 * Last tab number passed to loadTab (1 to 4). setFilterFlags reads it before loadTab
	 * overwrites it.
	 */
	private int currentTab = 1;

	private ImageView icon1;
	private LinearLayout bottomBar;
	private TextView label0;
	private ImageView icon2;
	private TextView label1;
	private ImageView icon3;
	private TextView label2;
	private ImageView icon4;
	private TextView label3;
	private ImageView icon5;
	private ImageView icon6;
	private ImageView icon7;

	/**
	 * Deletes the adapter's selected rows, then reloads the tab stored in the shared
	 * LogLevels.currentLevel without flipping its sort order. It then fires the cancel button's
	 * click listener as if the button had been tapped.
	 */
	private void resetAndReload() {

		logger.log(PropertyNameDecoder.decodeString(""));
		adapter.deleteSelected();
		loadTab(LogLevels.currentLevel, false);
		if (cancelButton != null) {
			cancelButton.performClick();
		}
		checkCursorNotEmpty();
	}
	
	/**
	 * Passes false so the current sort direction is kept.
	 */
	private void reloadCurrentTab() {
		logger.log(XorDecoder2.decode(""));
		loadTab(currentTab, false);
	}

	/**
	 * Flips only tab 1's flag and always queries tab code 0, whichever tab is current. It does not
	 * go through setFilterFlags or refresh the notice text.
	 */
	public void toggleReverseOrder() {
		reverseTab1 = !reverseTab1;
		this.cursor = this.queryCursor(this.context, 0, reverseTab1);

		if (this.adapter != null) {
			this.adapter.changeCursor(this.cursor);
			this.adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * A tabType outside 1 to 4 matches no case and yields 0.
	 */
	@Override
	public int getLayoutId() {
		int tabType = this.getTabType(this);
		int layoutId = 0;
		switch (tabType) {
			case 1:
				layoutId = 1;
				break;
			case 2:
				layoutId = 2;
				break;
			case 3:
				layoutId = 12;
				break;
			case 4:
				layoutId = 31;
				break;
		}
		
		return layoutId;
	}
	
	@Override
	public View getRootView() {
		return this.view;
	}
	
	/**
	 * Because the dialog is not cancelable, it can only be closed through one of its two buttons,
	 * whose listeners receive this view.
	 */
	private void showDeleteSaveFilesDialog() {
		logger.log(XorDecoder2.decode(""));
		AlertDialog.Builder errorDialog = new AlertDialog.Builder(this.context);
		errorDialog.setMessage(context.getResources().getString(R.string.delete_save_files_title))
				.setCancelable(false)
				.setPositiveButton(context.getResources().getString(R.string.detail_delete_yes),
						new OwnerClickListener(this))
				.setNegativeButton(context.getResources().getString(R.string.detail_delete_no),
						new LogListFileDeleteCancelDialogListener(this));
		AlertDialog errorAlert = errorDialog.create();
		errorAlert.show();
	}

	public void showDeleteDialog() {

		logger.log(XorDecoder2.decode(""));
		AlertDialog.Builder errorDialog = new AlertDialog.Builder(this.context);
		errorDialog.setMessage(context.getResources().getString(R.string.delete_title))
				.setCancelable(false)
				.setPositiveButton(context.getResources().getString(R.string.delete_ok),
						new LogListDeleteConfirmDialogListener(this))
				.setNegativeButton(context.getResources().getString(R.string.delete_cancel),
						new LogListDeleteCancelDialogListener(this));
		AlertDialog errorAlert = errorDialog.create();
		errorAlert.show();
	}

	/**
	 * Resets the label only when the box was checked; an unchecked box is left as is.
	 */
	public void uncheckAllSelect() {
		if(this.allSelectCheckBox.isChecked()){
			this.allSelectCheckBox.setChecked(false);
			this.allSelectCheckBox.setText(this.context.getString(R.string.ui02_function_allselect));
		}
	}
	
	private void checkCursorNotEmpty() {

		logger.log(XorDecoder2.decode(""));
		if (cursor != null && cursor.getCount() > 0) {
		}
	}

	/**
	 * Leaves select mode but keeps the adapter's selection arrays, and shows the login panel.
	 * clearSelection instead reinitialises the arrays and unchecks "select all".
	 */
	public void clearSelectionAndRefresh() {
		logger.log(PropertyNameDecoder.decodeString(""));
		this.selectMode = false;
		this.adapter.setCheckboxVisible(selectMode);
		this.adapter.notifyDataSetChanged();
		screen.showLoginPanel();
		getCallback(this).setMode(1186);
	}

	public void clearSelection() {
		logger.log(XorDecoder2.decode(""));
		this.selectMode = false;
		this.adapter.setCheckboxVisible(selectMode);
		this.adapter.initSelectionArrays();
		uncheckAllSelect();
		this.adapter.notifyDataSetChanged();
		getCallback(this).setMode(1186);
	}

	/**
	 * When a password is set for this feature, the password dialog is shown instead of toggling
	 * here, with this instance passed as its owner.
	 */
	public void checkPasswordThenOpen() {
		logger.log(PropertyNameDecoder.decodeString(""));
		if (Password.isPasswordSetFor(context, 3)) {
			logger.log(XorDecoder2.decode(""));
			new PresetPasswordDialog(self, context, 5).show();
		}
		else {
			toggleSelectMode();
		}
	}

	public void toggleSelectMode() {

		logger.log(PropertyNameDecoder.decodeString(""));
		selectMode = !selectMode;
		this.adapter.setCheckboxVisible(selectMode);
		this.adapter.notifyDataSetChanged();
		getCallback(this).setMode(1186);
	}

	/**
	 * The order is needed. reloadCurrentTab goes through loadTab, which creates the adapter if it
	 * is missing, so the adapter exists before initSelectionArrays at the end. For tabs 1 and 2,
	 * setMode(1) runs after the mode sent by onResume, so 1 is the last code the Navigator
	 * receives.
	 */
	@Override
	public void onStart() {
		logger.log(PropertyNameDecoder.decodeString(""));
		reloadCurrentTab();
		screen.setPendingView(view);
		screen.setController(this);
		screen.clearAllViews();
		onResume();
		
		switch(this.tabType){
			case 1:
			case 2:
				getCallback(this).setMode(1);
				break;
		}

		this.adapter.initSelectionArrays();
	}

	/**
	 * Sends the Navigator a mode code that depends on the tab kind; any other tabType sends
	 * nothing.
	 */
	@Override
	public void onResume() {
		
		switch (tabType) {
			case 1:
				getCallback(this).setMode(1057);
				break;
			case 2:
				getCallback(this).setMode(1058);
				break;
			case 3:
				getCallback(this).setMode(1091);
				break;
			case 4:
				getCallback(this).setMode(1090);
				break;
		}
	}

	/**
	 * Only tabs 3 and 4 report a mode on stop.
	 */
	@Override
	public void onStop() {

		switch(this.tabType){
			case 3:
				getCallback(this).setMode(1191);
				break;
			case 4:
				getCallback(this).setMode(1190);
				break;
		}
	}

	/**
	 * Nulls each field after closing it. The next queryCursor then builds a new DatabaseHelper,
	 * and getCount returns 0 until a reload.
	 */
	@Override
	public void onPause() {

		if (adapter != null) {
			adapter.closeCursor();
		}
		if (cursor != null) {
			cursor.close();
			cursor = null;
		}
		if (cursorHelper != null) {
			cursorHelper.close();
			cursorHelper = null;
		}
	}// of onPause

	/**
	 * setFilterFlags must run before currentTab is overwritten, because its tab 1 case checks
	 * whether tab 1 was already current. Tab numbers 1 to 4 become query codes 0 to 3. Example:
	 * with tab 2 current, loadTab(1, true) resets reverseTab1 to false and then flips it to true;
	 * calling it again while on tab 1 keeps the flag and flips it back to false. Any other tab
	 * number leaves the previous cursor in place.
	 */
	private void loadTab(int tabNo, boolean tabSwitched) {
		logger.log(XorDecoder2.decode("") + LogLevels.describeLevel(tabNo) + PropertyNameDecoder.decodeString("") + tabSwitched + XorDecoder2.decode(""));
		setFilterFlags(tabNo);
		currentTab = tabNo;
		LogLevels.currentLevel = tabNo;
		if (tabNo == 1) {
			if (tabSwitched) {
				reverseTab1 = !reverseTab1;
			}
			cursor = this.queryCursor(context, 0, reverseTab1);
		} else if (tabNo == 2) {
			if (tabSwitched) {
				reverseTab2 = !reverseTab2;
			}
			cursor = this.queryCursor(context, 1, reverseTab2);
		} else if (tabNo == 3) {
			if (tabSwitched) {
				reverseTab3 = !reverseTab3;
			}
			cursor = this.queryCursor(context, 2, reverseTab3);
		} else if (tabNo == 4) {
			if (tabSwitched) {
				reverseTab4 = !reverseTab4;
			}
			cursor = this.queryCursor(context, 3, reverseTab4);
		}

		logger.log(PropertyNameDecoder.decodeString(""));

		// The first load creates the adapter with the list row layout, this tab kind and the
		// display mode from the preset; later loads only pass it the new cursor.
		if (adapter == null) {
			logger.log(XorDecoder2.decode(""));
			adapter = new CallLogAdapter2(context, R.layout.ui02_list_row, cursor,
					context.getContentResolver(), owner, this.tabType, preset.getDisplayMode());
			listView.setAdapter(adapter);
		} else {
			logger.log(PropertyNameDecoder.decodeString(""));
			adapter.changeCursor(cursor);
		}
		checkCursorNotEmpty();
		updateNotice();
		logger.log(XorDecoder2.decode(""));
	}// of loadTab

	/**
	 * Tabs 1 and 2 show row and total counts, tab 3 a fixed message, and tab 4 the search hit
	 * count. Any other kind leaves the notice unchanged.
	 */
	private void updateNotice() {

		logger.log(PropertyNameDecoder.decodeString(""));
		switch (this.tabType) {
			case 1:
				updateCallInfo();
				break;
			case 2:
				updateCallInfo();
				break;
			case 3:
				showCallHistoryNotice();
				break;
			case 4:
				updateSearchResultNotice();
				break;
		}

	}

	/**
	 * Walks every row from the first and adds one column's value per row into k. Example: three
	 * rows holding 30, 45 and 0 give k = 75, and the notice shows the row count 3 and the
	 * formatted total 75. When it finishes, the cursor sits past the last row.
	 */
	private void updateCallInfo() {

		logger.log(PropertyNameDecoder.decodeString(""));
		if (cursor != null) {
			cursor.moveToFirst();
			int count = cursor.getCount();
			int j = 0;
			int k = 0;
			long callTime;
			for (int i = 0; i < count; i++) {
				callTime = cursor.getInt(cursor.getColumnIndex(XorDecoder2.decode("")));
				k = (int) (callTime + k);
				j++;
				cursor.moveToNext();
			}

			String info1 = context.getResources().getString(R.string.text_info1);
			String info2 = context.getResources().getString(R.string.text_info2);
			String info3 = context.getResources().getString(R.string.text_info3);
			info1 += PropertyNameDecoder.decodeString("") + String.valueOf(cursor.getCount())
					+ info2;
			info1 += XorDecoder2.decode("") + NumberFormatter.formatCount(String.valueOf(k)) + info3;
			noticeText.setText(info1);
		}
	}

	private void showCallHistoryNotice() {

		logger.log(PropertyNameDecoder.decodeString(""));
		noticeText.setText(context.getString(R.string.ui02_notice_message_callhistory));
	}

	/**
	 * Shows the number of rows in the search result between two resource strings.
	 */
	private void updateSearchResultNotice() {

		logger.log(XorDecoder2.decode(""));
		if (cursor != null) {

			cursor.moveToFirst();
			String noticeMessage = context.getResources().getString(
					R.string.ui02_notice_message_searchresult1);
			noticeMessage += PropertyNameDecoder.decodeString("") + String.valueOf(cursor.getCount());
			noticeMessage += context.getResources().getString(
					R.string.ui02_notice_message_searchresult2);
			this.noticeText.setText(noticeMessage);

		}
	}

	/**
	 * mode must be 1 to 4. Tabs 1, 3 and 4 share the tab 1 layout, and any other value leaves view
	 * null, so the lookups below fail.
	 */
	public LogListView(Context context, Object owner, Navigator callback, CallInfoScreen dir, int mode) {
		
		this.context = context;
		this.owner = owner;
		this.self = this;
		this.navigator = callback;
		this.screen = dir;
		this.tabType = mode;
		this.preset = new AppPreset(context);
		this.preset.load();
		
		logger.log(PropertyNameDecoder.decodeString("") + mode);
		LayoutInflater inflater = LayoutInflater.from(context);
		switch (mode) {
			case 1:
				view = inflater.inflate(R.layout.ui02_view_tab1, null);
				break;
			case 2:
				view = inflater.inflate(R.layout.ui02_view_tab2, null);
				break;
			case 3:
				view = inflater.inflate(R.layout.ui02_view_tab1, null);
				break;
			case 4:
				view = inflater.inflate(R.layout.ui02_view_tab1, null);
				break;
			default:
				break;
		}
		screen.setPendingView(view);
		screen.setController(this);

		// clickListener is a field initializer, which runs before this constructor body, so it is
		// already set here even though it is declared further down.
		deleteButton  = (ImageView) this.view.findViewById(R.id.delete);
		deleteButton.setOnClickListener(clickListener);
		cancelButton  = (ImageView) this.view.findViewById(R.id.cancel);
		cancelButton.setOnClickListener(clickListener);
		editButton  = (ImageView) this.view.findViewById(R.id.edit);
		editButton.setOnClickListener(clickListener);
		listText  = (TextView) this.view.findViewById(R.id.list_text);
		listView  = (ListView) this.view.findViewById(R.id.list);
		// Only the tab 2 layout may contain a record button, so it is looked up and null-checked
		// only for that tab.
		if(this.tabType == 2){
			recordButton  = (ImageView) this.view.findViewById(R.id.record);
			if(recordButton != null){
				recordButton.setOnClickListener(clickListener);
			}
		}
		// Tabs 1, 3 and 4 use the mainview1 ids and tab 2 uses the mainview2 ids, matching the
		// layout inflated above.
		if(this.tabType == 1 || this.tabType == 3 || this.tabType == 4){
			searchButton  = (ImageView) this.view.findViewById(R.id.ui02_mainview1_func2_search_button_outline);
		}
		else{
			searchButton  = (ImageView) this.view.findViewById(R.id.ui02_mainview2_func2_search_button_outline);
		}
		searchButton.setOnClickListener(clickListener);
		if(this.tabType == 1 || this.tabType == 3 || this.tabType == 4){
			sortButton  = (ImageView) this.view.findViewById(R.id.ui02_mainview1_func2_sort_button_out_line);
		}
		else{
			sortButton  = (ImageView) this.view.findViewById(R.id.ui02_mainview2_func2_sort_button_out_line);
		}
		sortButton.setOnClickListener(clickListener);
		// The notice panel belongs to the hosting activity, not to this view, so context must be
		// an Activity or this cast throws.
		noticeText  = (TextView) ((Activity) context).findViewById(R.id.main_notice_scroll_panel);
		if(this.tabType == 1 || this.tabType == 3 || this.tabType == 4){
			allSelectCheckBox = (CheckBox) this.view.findViewById(R.id.ui02_mainview1_allselect_button_Check);
		}
		else{
			allSelectCheckBox = (CheckBox) this.view.findViewById(R.id.ui02_mainview2_allselect_button_Check);
		}
		allSelectCheckBox.setOnClickListener(new SelectAllToggleListener(this));
		
		// Search criteria are read once here for queryCursor's search branch; refreshSearch reads
		// them again.
		this.searchText = PresetSettings.loadUserName(context);
		this.searchNumbers = PresetSettings.loadTags(context);
		this.searchKey = PresetSettings.getCurrentText();
	}// of constructor LogListView

	/**
	 * The adapter may still be null before the first load, in which case only the flag is stored.
	 */
	public void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
		if (this.adapter != null) {
			this.adapter.setCheckboxVisible(selectMode);
		}
	}
	
	public int getTabType() {
		return tabType;
	}

	public boolean isSelectMode() {
		return selectMode;
	}

	/**
	 * Returns 0 when no cursor is held, for example after onPause.
	 */
	public int getCount() {
		int retVal = (this.cursor != null) ? this.cursor.getCount() : 0;
		return retVal;
	}
	
	/**
	 * Runs only when the adapter already shows rows, and it needs cursorHelper to be set. If the
	 * new query is null or empty, the adapter keeps its old cursor and is only redrawn.
	 */
	public void refreshSearch(){
		if(this.adapter != null && this.adapter.getCount() > 0){
			this.searchText = PresetSettings.loadUserName(this.context);
	        this.searchNumbers = PresetSettings.loadTags(this.context);
	        this.searchKey = PresetSettings.getCurrentText();
			this.cursor = this.cursorHelper.queryWhere(this.searchText, this.searchNumbers, this.searchKey);
			if(this.cursor != null && this.cursor.moveToFirst()){
				this.filterBySearch();
				this.adapter.changeCursor(this.cursor);
				this.adapter.notifyDataSetChanged();
			}
			else{
				this.adapter.notifyDataSetChanged();
			}
		}
	}
	
	// keeps only the rows that match the stored search text
	private void filterBySearch(){

		String search = PresetSettings.takeStoredSession(this.context);

		if(search ==null || search.isEmpty()){
			return;
		}
		new TextPattern(search);
		String[] columnNames = this.cursor.getColumnNames();
		MatrixCursor resultCursor = new MatrixCursor(columnNames);
		String[] cells;
		int cellCount = columnNames.length;
		String search1;
		String search2;
		do{
			search2 = "";
			search1 = this.cursor.getString(this.cursor.getColumnIndex(PropertyNameDecoder.decodeString("")));
			if(search1 ==null || XorDecoder2.decode("").equals(search1) || "".equals(search1) || this.context.getString(R.string.noname).equals(search1)){
				search1 = PhoneNumberUtils.formatNumber((this.cursor.getString(this.cursor.getColumnIndex(PropertyNameDecoder.decodeString("")))));
			}
			else{
				search2 = PhoneNumberUtils.formatNumber((this.cursor.getString(this.cursor.getColumnIndex(XorDecoder2.decode("")))));
			}

			if(TextPattern.contains(search1 + PropertyNameDecoder.decodeString("") + search2, search)){
				cells = new String[this.cursor.getColumnCount()];
				int k = 0;
				int k2=0;
				// Copies every column as a string; k is always one ahead of k2. Example: with 3
				// columns, indexes 0, 1 and 2 are copied and the loop stops when k reaches 3.
				while(k < cellCount){
					String cell1 = this.cursor.getString(k2);
					k = k2+1;
					cells[k2] = cell1;
					k2 = k;
				}
				resultCursor.addRow(cells);
			}
		}while(this.cursor.moveToNext());
		if(resultCursor.getCount() > 0){
			this.cursor.close();
			this.cursor = resultCursor;
		}
	}
	
	//クリックリスナー
	private View.OnClickListener clickListener = new LogListButtonClickListener(this);

	/**
	 * These static accessors let other classes in the package, such as the listeners, reach this
	 * view's private members.
	 */
	public static void resetAndReload(LogListView owner) {
		owner.resetAndReload();
	}

	public static int getTabType(LogListView owner) {
		return owner.tabType;
	}

	public static CallLogAdapter2 getAdapter(LogListView owner) {
		return owner.adapter;
	}

	public static Context getContext(LogListView owner) {
		return owner.context;
	}

	public static CheckBox getAllSelectCheckBox(LogListView owner) {
		return owner.allSelectCheckBox;
	}

	public static void showDeleteSaveFilesDialog(LogListView owner) {
		owner.showDeleteSaveFilesDialog();
	}

	public static Navigator getCallback(LogListView owner) {
		return owner.navigator;
	}
	
	// resets the sort flags of the other tabs
	private void setFilterFlags(int i) {
		// Each reset value is the opposite of that flag's initial value, so the toggle in loadTab
		// returns a newly entered tab to its default direction.
		switch (i) {
			case 1:
				reverseTab2 = true;
				reverseTab3 = false;
				reverseTab4 = true;
				// Tab 1 keeps its flag only when it is already current, so tapping it again flips
				// the order.
				if (currentTab != 1) {
					reverseTab1 = false;
				}
				break;
			case 2:
				reverseTab1 = false;
				reverseTab3 = false;
				reverseTab4 = true;
				break;
			case 3:
				reverseTab1 = false;
				reverseTab2 = true;
				reverseTab4 = true;
				break;
			case 4:
				reverseTab1 = false;
				reverseTab2 = true;
				reverseTab3 = false;
				break;
		}
	}
	
	/**
	 * Branches on this instance's tabType, and uses tabCode only in the search branch to pick a
	 * query. An unknown tabType is logged and null is returned.
	 */
	private Cursor queryCursor(Context cursorFactory, int tabCode, boolean reverseOrder) {
		if (this.cursorHelper == null) {
			this.logger.log(XorDecoder2.decode(""));
			this.cursorHelper = new DatabaseHelper(cursorFactory);
		}

		Cursor cursorTask = null;
		if (tabType == VIEW_TYPE_ALLLOG) {
			cursorTask = this.cursorHelper.queryRows(tabCode, reverseOrder, 0, false);
		} else if (tabType == VIEW_TYPE_FAVORITE) {
			cursorTask = this.cursorHelper.queryWithLimit(tabCode, reverseOrder);
		} else if (tabType == VIEW_TYPE_HISTORY) {
			// The history branch takes a record id from the Navigator's start time cast to int. It
			// reads that row's number, name and formatted number, then closes it. A blank or "no
			// name" name queries by the formatted number; otherwise it queries by the number
			// parsed as a long, which throws if the value is not numeric.
			int id = (int) getCallback(this).getStartTime();
			cursor = cursorHelper.queryById2(id);
			cursor.moveToFirst();
			String number = cursor.getString(cursor.getColumnIndex(PropertyNameDecoder.decodeString("")));
			String name = cursor.getString(cursor.getColumnIndex(XorDecoder2.decode("")));
			String formatNumber = cursor.getString(cursor.getColumnIndex(PropertyNameDecoder.decodeString("")));
			cursor.close();
			if (cursorFactory.getResources().getString(R.string.noname).equals(name) || "".equals(name)) {
				cursorTask = this.cursorHelper.queryByName(formatNumber);
			} else {
				cursorTask = this.cursorHelper.queryById(Long.parseLong(number));
			}

		} else if (tabType == VIEW_TYPE_SEARCH) {
			// Search codes 0 to 3 each have their own query, and any other code falls back to
			// queryWhere.
			switch (tabCode) {
				case 0:
					cursorTask = this.cursorHelper.queryFiltered(8, searchText, searchNumbers, searchKey, reverseOrder);
					break;
				case 1:
					cursorTask = this.cursorHelper.queryWithFilter(8, searchText, searchNumbers, searchKey, reverseOrder);
					break;
				case 2:
					cursorTask = this.cursorHelper.queryFilteredRows(8, searchText, searchNumbers, searchKey, reverseOrder);
					break;
				case 3:
					cursorTask = this.cursorHelper.queryRows2(8, searchText, searchNumbers, searchKey, reverseOrder);
					break;
				default:
					cursorTask = this.cursorHelper.queryWhere(searchText, searchNumbers, searchKey);
					break;
			}
		} else {
			this.logger.log(XorDecoder2.decode("") + tabType);
		}
		
		return cursorTask;
	}

	/**
	 * Values compared against tabType in queryCursor.
	 */
	private final static int VIEW_TYPE_ALLLOG = 1;
	private final static int VIEW_TYPE_HISTORY = 3;
	private final static int VIEW_TYPE_SEARCH = 4;
	private final static int VIEW_TYPE_FAVORITE = 2;
}
