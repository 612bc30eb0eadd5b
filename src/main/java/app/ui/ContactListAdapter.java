package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.zenvadex.smartlogplus.DataModel.RecorderDataModel;
import com.zenvadex.smartlogplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the friend-list page: a contact's name and number with a check box; the checked numbers
 * are the list's items ({@link #getWhiteItems}), kept by RecorderDataModel under the list mode.
 */
public class ContactListAdapter extends CursorAdapter {
	public Logger log = Logger.getInstance();
	private final int layoutId;
	private final int listMode;
	private final List<String> whiteItems = new ArrayList<String>();

	public ContactListAdapter(Context context, int layoutId, Cursor cursor, ContentResolver resolver, int listMode) {
		super(context, cursor, 0);
		this.layoutId = layoutId;
		this.listMode = listMode;
		this.whiteItems.addAll(RecorderDataModel.getListNumbers(context, listMode));
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(this.layoutId, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		String number = cursor.getString(2);
		((TextView) view.findViewById(R.id.title)).setText(cursor.getString(1));
		((TextView) view.findViewById(R.id.ui02_callinfo_list_subtitle_text)).setText(number);
		CheckBox check = (CheckBox) view.findViewById(R.id.check);
		check.setOnCheckedChangeListener(null);
		check.setChecked(this.whiteItems.contains(number));
		check.setOnClickListener(new ItemCheckToggle(number));
		view.setOnClickListener(new CheckBoxClickDelegate(this, check));
	}

	/** Checks every contact (true) or none (false). */
	public void selectAll(boolean all) {
		for (String number : new ArrayList<String>(this.whiteItems)) {
			setItem(number, false);
		}
		Cursor cursor = getCursor();
		if (all && cursor != null && cursor.moveToFirst()) {
			do {
				setItem(cursor.getString(2), true);
			} while (cursor.moveToNext());
		}
		notifyDataSetChanged();
	}

	private void setItem(String number, boolean checked) {
		this.whiteItems.remove(number);
		if (checked) {
			this.whiteItems.add(number);
			RecorderDataModel.addToList(this.mContext, this.listMode, number);
		} else {
			RecorderDataModel.removeFromList(this.mContext, this.listMode, number);
		}
	}

	public static List<String> getWhiteItems(ContactListAdapter adapter) {
		return adapter.whiteItems;
	}

	private class ItemCheckToggle implements View.OnClickListener {
		private final String number;

		ItemCheckToggle(String number) {
			this.number = number;
		}

		@Override
		public void onClick(View v) {
			setItem(this.number, ((CheckBox) v).isChecked());
		}
	}
}
