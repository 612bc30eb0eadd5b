/*
 * Builds and drives the record-list tab. The constructor inflates view_tab2, wires the edit,
 * delete, cancel, record and sort buttons to listener objects, and opens an initial cursor.
 * applySortAndReload is the central path: it resets the other sort flags, updates the sort icons,
 * queries a new cursor through a lazily created DatabaseHelper, creates or refreshes the
 * RecordListAdapter, and recomputes the count-and-size summary. onStart reloads with the current
 * sort, and onPause closes the adapter cursor, this cursor and the helper so that the next onStart
 * reopens them.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.NoticeURLCheck;
import com.zenvadex.smartlogplus.config.Password;

import java.io.File;

public class RecordTabView implements ViewLifecycleContract {

	public View view;
	private Context context;
	private Object host;
	private LinearLayout defaultLayout;
	private ListView listView;
	private TextView infoTextView;
	private TextView listText;
	private LinearLayout editLayout; // layout for edit
	private ImageView recordButton;
	private ImageView cancelButton;
	private ImageView deleteButton;
	private ImageView editButton;
	/**
	 * Query result backing the adapter; it is replaced on each sorted reload and closed and nulled
	 * in onPause.
	 */
	private Cursor cursor = null;
	private RecordListAdapter adapter = null;
	// 各排序方式的遞減旗標
	private boolean dateDescending = true;
	private boolean nameDescending = false;
	private boolean uploadDescending = true;
	private boolean fourthSortDescending = false;
	/**
	 * Selection mode pushed to the adapter; toggleEditMode flips it and showDefaultLayout forces
	 * it off.
	 */
	private boolean isEditMode = false;
	/**
	 * Created on demand by queryCursor and closed and nulled in onPause, so each start and pause
	 * cycle gets a fresh helper.
	 */
	public DatabaseHelper myDataBaseHelper = null;
	/**
	 * Sort type from 1 to 4 that was last applied; reloadCurrentSort reuses it, and applySortState
	 * compares against it.
	 */
	private int currentSortMode = 1;
	/**
	 * This tab passed as a plain Object to PasswordDialog.
	 */
	private Object self;
	private ImageView sortByDateButton;
	private ImageView sortByNameButton;
	private ImageView sortByUploadButton;
	public Logger logger = Logger.getInstance();
	private ImageView sortDateButton;

	public RecordTabView(Context context, Object host) {
		this.context = context;
		this.host = host;
		this.self = this;
		LayoutInflater inflater = LayoutInflater.from(context);
		this.view = inflater.inflate(R.layout.view_tab2, null);

		// 編輯Layout
		this.editLayout = (LinearLayout) this.view
				.findViewById(R.id.edit_layout);

		// 一般Layout
		this.defaultLayout = (LinearLayout) this.view
				.findViewById(R.id.default_layout);

		// 刪除
		this.deleteButton = (ImageView) this.view.findViewById(R.id.delete);
		this.deleteButton.setOnClickListener(new DeleteConfirmClickListener(this));

		// 取消
		this.cancelButton = (ImageView) this.view.findViewById(R.id.cancel);
		this.cancelButton.setOnClickListener(new CloseClickListener(this));

		// Record按鈕
		this.recordButton = (ImageView) this.view.findViewById(R.id.record);
		this.recordButton.setOnClickListener(new MainTabClickListener(this));

		// 編輯按鈕
		this.editButton = (ImageView) this.view.findViewById(R.id.edit);
		this.editButton.setOnClickListener(new ToggleClickListener(this));

		// 文字資訊
		this.infoTextView = (TextView) this.view.findViewById(R.id.text_info);

		// 依日期排序
		this.sortByDateButton = (ImageView) this.view
				.findViewById(R.id.sortByDate);

		// 依名稱排序
		this.sortByNameButton = (ImageView) this.view
				.findViewById(R.id.sortByName);

		// 依上傳狀態排序
		this.sortByUploadButton = (ImageView) this.view
				.findViewById(R.id.sortByIsUploaded);

		this.sortByDateButton.setOnClickListener(new RecordTabSortByDateClickListener(this));
	
		this.sortByNameButton = (ImageView) this.view
				.findViewById(R.id.sortByName);
		this.sortByNameButton.setOnClickListener(new SortByNameClickListener(this));

		this.sortByUploadButton = (ImageView) this.view
				.findViewById(R.id.sortByIsUploaded);
		this.sortByUploadButton.setOnClickListener(new RecordSortByUploadedListener(this));

		// list文字
		this.listText = (TextView) this.view.findViewById(R.id.list_text);

		// list
		this.listView = (ListView) this.view.findViewById(R.id.list);

		// Opens an unsorted cursor over all rows. The first applySortAndReload closes it, because
		// the adapter is still null at that point, and replaces it with a sorted cursor.
		DatabaseHelper helper = new DatabaseHelper(context);
		this.cursor = helper.queryAll4();
		this.cursor.moveToFirst();
	}

	/**
	 * Builds a non-cancelable yes/no dialog, so the back key cannot close it. Yes goes to
	 * RecordTabFileDeleteClickListener and no goes to RecordTabFileDeleteCancelClickListener.
	 */
	private void showDeleteConfirm() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		String message = this.context.getResources().getString(
				R.string.delete_save_files_title);
	
		builder.setMessage(message).setCancelable(false).setPositiveButton(this.context
				.getResources().getString(R.string.detail_delete_yes),
				new RecordTabFileDeleteClickListener(this))
				.setNegativeButton(this.context.getResources().getString(
						R.string.detail_delete_no),
						new RecordTabFileDeleteCancelClickListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Resets the descending flags of the sort types not being chosen, and keeps the chosen type's
	 * flag so that a toggle can flip it. For type 1 the date flag is cleared only when arriving
	 * from another type. For example, going from 2 to 1 gives ascending date, while 1 to 1 keeps
	 * the current direction. Any value outside 1 to 4 changes nothing.
	 */
	private void applySortState(int sortType) {
		switch (sortType) {
		case 1:
			// 預設是時間排序
			this.nameDescending = false;
			this.uploadDescending = false;
			this.fourthSortDescending = false;
			if (this.currentSortMode != 1) {
				this.dateDescending = false;
			}
			break;
		case 2:
			this.dateDescending = true;
			this.uploadDescending = false;
			this.fourthSortDescending = false;
			break;
		case 3:
			this.dateDescending = true;
			this.nameDescending = false;
			this.fourthSortDescending = false;
			break;
		case 4:
			this.dateDescending = true;
			this.nameDescending = false;
			this.uploadDescending = false;
			break;
		}
	}

	
	/**
	 * Runs after a deletion: calls deleteSelected on the adapter, reloads with the shared
	 * LogLevels.currentLevel without toggling, and returns to the default layout, which also
	 * leaves edit mode.
	 */
	private void refreshTabs() {
		this.adapter.deleteSelected();
		this.applySortAndReload(LogLevels.currentLevel, false);
		this.showListIfNotEmpty();
		this.showDefaultLayout();
	}

	/**
	 * Static bridges through which the listener classes reach this tab's private fields and
	 * methods.
	 */
	public static void showDeleteConfirm(RecordTabView tab) {
		tab.showDeleteConfirm();
	}

	public static LinearLayout getEditLayout(RecordTabView tab) {
		return tab.editLayout;
	}

	public static void refreshTabs(RecordTabView tab) {
		tab.refreshTabs();
	}

	public static Context getContext(RecordTabView tab) {
		return tab.context;
	}

	public static LinearLayout getDefaultLayout(RecordTabView tab) {
		return tab.defaultLayout;
	}

	public static Object getHost(RecordTabView tab) {
		return tab.host;
	}

	public static RecordListAdapter getAdapter(RecordTabView tab) {
		return tab.adapter;
	}


	public static void toggleEditOrPassword(RecordTabView tab) {
		tab.checkPasswordThenEdit();
	}

	public static void applySortAndReload(RecordTabView tab, int sortType, boolean toggle) {
		tab.applySortAndReload(sortType, toggle);
	}

	/**
	 * Walks every cursor row from the first and adds the on-disk length of each row's file path. A
	 * missing file adds 0, because File.length returns 0. Two rows of 100 and 250 bytes pass "350"
	 * to formatCount. Needs a non-null cursor.
	 */
	private void updateInfoText() {
		int idx = 0;
		int totalSize = 0;
		int count = 0;
		this.cursor.moveToFirst();
		while (count < this.cursor.getCount()) {
			idx = this.cursor.getColumnIndex(TextUtil4.decode(""));
			String path = this.cursor.getString(idx);
			File file = new File(path);
			long fileLength = file.length();
			count++;
			totalSize += fileLength;
			this.cursor.moveToNext();
		}
		int size = totalSize;
		String info1 = this.context.getResources().getString(R.string.text_info1);
		String withCount = info1 + NoticeURLCheck.decode("") + this.cursor.getCount();
		String info2 = this.context.getResources().getString(R.string.text_info2);
		String withInfo2 = withCount + info2 + TextUtil4.decode("");
		String withSize = withInfo2 + NumberFormatter.formatCount(String.valueOf(size));
		String info3 = this.context.getResources().getString(R.string.text_info3);
		String fullText = withSize + info3;
		this.infoTextView.setText(fullText);
	}

	/**
	 * Maps sortType 1, 2, 3 and 4 to query modes 0, 1, 2 and 3. When toggle is true, the chosen
	 * type's direction flips before the query runs, so two toggled date taps go from descending to
	 * ascending and back. Any other sortType only updates the flags and icons and keeps the old
	 * cursor.
	 */
	private void applySortAndReload(int sortType, boolean toggle) {
		this.logger.write(NoticeURLCheck.decode("") + LogLevels.describeLevel(sortType)
				+ TextUtil4.decode("") + toggle + NoticeURLCheck.decode(""));
		// Must run before currentSortMode is overwritten, because case 1 compares against the
		// previous mode.
		this.applySortState(sortType);
		this.currentSortMode = sortType;
		// Also stored in the static LogLevels.currentLevel, which refreshTabs reads back.
		LogLevels.currentLevel = sortType;
		if (sortType == 1) {
			this.sortByDateButton.setImageDrawable(this.context
					.getResources().getDrawable(
							R.drawable.tab1_sort1));
		} else {
			this.sortByDateButton
					.setImageDrawable(this.context
							.getResources()
							.getDrawable(
									R.drawable.tab1_sort1_off));
		}
		if (sortType == 2) {
			this.sortByNameButton.setImageDrawable(this.context
					.getResources().getDrawable(
							R.drawable.tab1_sort2));
		} else {
			this.sortByNameButton
					.setImageDrawable(this.context
							.getResources()
							.getDrawable(
									R.drawable.tab1_sort2_off));
		}
		if (sortType == 3) {
			this.sortByUploadButton.setImageDrawable(this.context
					.getResources().getDrawable(
							R.drawable.tab1_sort3));
		} else {
			this.sortByUploadButton
					.setImageDrawable(this.context
							.getResources()
							.getDrawable(
									R.drawable.tab1_sort3_off));
		}
		// The previous cursor is closed here only when the adapter is first created. On later
		// reloads the new cursor goes to setCursor, and the old one is not closed in this method.
		Cursor oldCursor = this.cursor;
		if (sortType == 1) {
			if (toggle) {
				this.dateDescending = !this.dateDescending;
			}
			this.cursor = this.queryCursor(this.context, 0, this.dateDescending);
		} else if (sortType == 2) {
			if (toggle) {
				this.nameDescending = !this.nameDescending;
			}
			this.cursor = this.queryCursor(this.context, 1, this.nameDescending);
		} else if (sortType == 3) {
			if (toggle) {
				this.uploadDescending = !this.uploadDescending;
			}
			this.cursor = this.queryCursor(this.context, 2, this.uploadDescending);
		} else if (sortType == 4) {
			if (toggle) {
				this.fourthSortDescending = !this.fourthSortDescending;
			}
			this.cursor = this.queryCursor(this.context, 3, this.fourthSortDescending);
		}
		boolean needsAdapter = this.adapter == null;
		if (needsAdapter) {
			if (oldCursor != null && oldCursor != this.cursor) {
				oldCursor.close();
			}
			this.adapter = new RecordListAdapter(this.context,
					R.layout.list_row, this.cursor,
					this.context.getContentResolver(), this.host);
			this.listView.setAdapter(this.adapter);
		} else {
			this.adapter.setCursor(this.cursor);
		}
		// Only ever shows the list; it never hides it when a reload returns no rows.
		this.showListIfNotEmpty();
		this.updateInfoText();
	}

	/**
	 * Flips selection mode and redraws the rows; the adapter must already exist, so a reload has
	 * to have run first.
	 */
	public void toggleEditMode() {
		this.isEditMode = !this.isEditMode;
		this.adapter.setSelectMode(this.isEditMode);
		this.adapter.notifyDataSetChanged();
	}

	/**
	 * If a password of type 3 is set, opens PasswordDialog in mode 6 with this tab instead of
	 * toggling. Otherwise it toggles edit mode directly.
	 */
	private void checkPasswordThenEdit() {
		int passwordType = 3;
		if (Password.isPasswordSetFor(this.context, passwordType)) {
			String message = TextUtil4.decode("");
			this.logger.write(message);
			PasswordDialog dialog = new PasswordDialog(this.self, this.context,
					6);
			dialog.show();
		} else {
			this.toggleEditMode();
		}
	}

	@Override
	public void onResume() {
	}

	/**
	 * Releases the adapter cursor, this cursor and the helper, and nulls the fields so that
	 * onStart's reload re-creates them.
	 */
	@Override
	public void onPause() {
		if (this.adapter != null) {
			this.adapter.closeCursor();
		}
		if (this.cursor != null) {
			this.cursor.close();
			this.cursor = null;
		}
		if (this.myDataBaseHelper != null) {
			this.myDataBaseHelper.close();
			this.myDataBaseHelper = null;
		}
	}

	@Override
	public void onStop() {
	}

	/**
	 * Returns early for a null or empty cursor, leaving the placeholder text and the list
	 * visibility unchanged.
	 */
	private void showListIfNotEmpty() {
		if (this.cursor == null || this.cursor.getCount() <= 0) {
			return;
		}
		this.listText.setVisibility(View.GONE);
		this.listView.setVisibility(View.VISIBLE);
	}

	/**
	 * sortMode is the 0 to 3 mode chosen in applySortAndReload. The helper is created only when
	 * the field is null and is reused until onPause.
	 */
	private Cursor queryCursor(Context ctx, int sortMode, boolean descending) {
		if (this.myDataBaseHelper == null) {
			String message = NoticeURLCheck.decode("");
			this.logger.write(message);
			this.myDataBaseHelper = new DatabaseHelper(ctx);
		}
		Cursor result = this.myDataBaseHelper.queryWithLimit(sortMode,
				descending);
		return result;
	}

	@Override
	public void onStart() {
		this.reloadCurrentSort();
	}

	/**
	 * Hides the edit bar, shows the normal bar and turns off selection mode; the adapter must be
	 * non-null.
	 */
	public void showDefaultLayout() {
		this.editLayout.setVisibility(View.GONE);
		this.defaultLayout.setVisibility(View.VISIBLE);
		this.isEditMode = false;
		this.adapter.setSelectMode(this.isEditMode);
		this.adapter.notifyDataSetChanged();
	}

	/**
	 * Notifies the adapter after the reload so that the rows redraw even when it only received a
	 * new cursor.
	 */
	private void reloadCurrentSort() {
		this.applySortAndReload(this.currentSortMode, false);
		this.adapter.notifyDataSetChanged();
	}

	/**
	 * Returns 0; the layout is inflated in the constructor and callers get it from getRootView.
	 */
	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	public View getRootView() {
		return view;
	}
}
