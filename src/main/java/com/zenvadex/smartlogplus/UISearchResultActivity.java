package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvadex.smartlogplus.config.Password;

import app.ui.DatabaseHelper;
import app.ui.SearchResultDeleteClickListener;
import app.ui.LogLevels;
import app.ui.Logger;
import app.ui.PasswordDialog;
import app.ui.PresetSettings;
import app.ui.RecordingListAdapter;
import app.ui.SearchResultClickListener;
import app.ui.SearchResultSortByNameClickListener;
import app.ui.SearchResultEditCancelClickListener;
import app.ui.SearchResultEditClickListener;
import app.ui.SearchResultSortByDateClickListener;
import app.ui.StringDecoder;

/**
 * Results of the search kept by the old-UI search tab ({@link PresetSettings}): sorted by date, name or
 * upload state, with an edit bar that deletes the checked records and their files.
 */
public class UISearchResultActivity extends Activity {
	public Logger logger = Logger.getInstance();
	private DatabaseHelper dbHelper = null;
	private Cursor cursor = null;
	private RecordingListAdapter adapter = null;
	private ListView listView;
	private TextView listText;
	private TextView infoText;
	private LinearLayout editLayout;
	private LinearLayout defaultLayout;
	private ImageView sortByDateButton;
	private ImageView sortByNameButton;
	private ImageView sortByUploadButton;
	private boolean checkMode = false;
	private int sortType = 1;
	private boolean[] descending = {true, true, false, true, false};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search_result);
		this.listView = (ListView) findViewById(R.id.list);
		this.listText = (TextView) findViewById(R.id.list_text);
		this.infoText = (TextView) findViewById(R.id.text_info);
		this.editLayout = (LinearLayout) findViewById(R.id.edit_layout);
		this.defaultLayout = (LinearLayout) findViewById(R.id.default_layout);
		this.sortByDateButton = (ImageView) findViewById(R.id.sortByDate);
		this.sortByDateButton.setOnClickListener(new SearchResultSortByDateClickListener(this));
		this.sortByNameButton = (ImageView) findViewById(R.id.sortByName);
		this.sortByNameButton.setOnClickListener(new SearchResultSortByNameClickListener(this));
		this.sortByUploadButton = (ImageView) findViewById(R.id.sortByIsUploaded);
		this.sortByUploadButton.setOnClickListener(new SearchResultClickListener(this));
		findViewById(R.id.edit).setOnClickListener(new SearchResultEditClickListener(this));
		findViewById(R.id.cancel).setOnClickListener(new SearchResultEditCancelClickListener(this));
		findViewById(R.id.delete).setOnClickListener(new SearchResultDeleteClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		reloadWithLevel(this.sortType, false);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (this.cursor != null) {
			this.cursor.close();
			this.cursor = null;
		}
		if (this.dbHelper != null) {
			this.dbHelper.close();
			this.dbHelper = null;
		}
	}

	/** Sorts the results by date (1), name (2) or upload state (3); toggle turns that sort's direction. */
	private void reloadWithLevel(int sort, boolean toggle) {
		if (sort < 1 || sort > 3) {
			sort = 1;
		}
		if (toggle) {
			this.descending[sort] = !this.descending[sort];
		}
		this.sortType = sort;
		LogLevels.currentLevel = sort;
		this.sortByDateButton.setImageResource(sort == 1 ? R.drawable.tab1_sort1 : R.drawable.tab1_sort1_off);
		this.sortByNameButton.setImageResource(sort == 2 ? R.drawable.tab1_sort2 : R.drawable.tab1_sort2_off);
		this.sortByUploadButton.setImageResource(sort == 3 ? R.drawable.tab1_sort3 : R.drawable.tab1_sort3_off);
		if (this.dbHelper == null) {
			this.dbHelper = new DatabaseHelper(this);
		}
		String selection = PresetSettings.loadUserName(this);
		String[] args = PresetSettings.loadTags(this);
		String order = PresetSettings.getCurrentText();
		boolean desc = this.descending[sort];
		Cursor oldCursor = this.cursor;
		switch (sort) {
		case 2:
			this.cursor = this.dbHelper.queryWithFilter(8, selection, args, order, desc);
			break;
		case 3:
			this.cursor = this.dbHelper.queryFilteredRows(8, selection, args, order, desc);
			break;
		default:
			this.cursor = this.dbHelper.queryFiltered(8, selection, args, order, desc);
			break;
		}
		this.adapter = new RecordingListAdapter(this, R.layout.list_row, this.cursor, getContentResolver(), this);
		this.adapter.setCheckMode(this.checkMode);
		this.listView.setAdapter(this.adapter);
		if (oldCursor != null && oldCursor != this.cursor) {
			oldCursor.close();
		}
		refreshTitle();
	}

	/** Shows how many records the search found; the list replaces the "no records" text when there are some. */
	private void refreshTitle() {
		int count = this.cursor != null ? this.cursor.getCount() : 0;
		this.infoText.setText(getString(R.string.ui02_notice_message_searchresult1) + StringDecoder.decode("") + count
				+ getString(R.string.ui02_notice_message_searchresult2));
		this.listText.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
		this.listView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}

	/** Back from the edit bar: check boxes off. */
	private void resetView() {
		this.checkMode = false;
		this.editLayout.setVisibility(View.GONE);
		this.defaultLayout.setVisibility(View.VISIBLE);
		if (this.adapter != null) {
			this.adapter.setCheckMode(false);
			this.adapter.notifyDataSetChanged();
		}
	}

	/** Edit button: asks the delete PIN where one is set, else shows the edit bar with check boxes. */
	private void handleButtonClick() {
		if (Password.isPasswordSetFor(this, Password.TYPE_DELETING)) {
			new PasswordDialog(this, this, 6).show();
			return;
		}
		this.checkMode = true;
		this.defaultLayout.setVisibility(View.GONE);
		this.editLayout.setVisibility(View.VISIBLE);
		this.adapter.setCheckMode(true);
		this.adapter.notifyDataSetChanged();
	}

	/** Opens a result's detail. */
	public void openRecord(long id) {
		Intent intent = new Intent(this, UIDetailActivity.class);
		intent.putExtra(StringDecoder.decode(""), String.valueOf(id));
		startActivity(intent);
	}

	public static void reloadWithLevel(UISearchResultActivity activity, int sort, boolean toggle) {
		activity.reloadWithLevel(sort, toggle);
	}

	public static void refreshTitle(UISearchResultActivity activity) {
		activity.refreshTitle();
	}

	public static void resetView(UISearchResultActivity activity) {
		activity.resetView();
	}

	public static void refreshResults(UISearchResultActivity activity) {
		activity.reloadWithLevel(activity.sortType, false);
	}

	public static void handleButtonClick(UISearchResultActivity activity) {
		activity.handleButtonClick();
	}

	public static RecordingListAdapter getAdapter(UISearchResultActivity activity) {
		return activity.adapter;
	}

	public static LinearLayout getResultLayout(UISearchResultActivity activity) {
		return activity.editLayout;
	}

	public static LinearLayout getSearchLayout(UISearchResultActivity activity) {
		return activity.defaultLayout;
	}
}
