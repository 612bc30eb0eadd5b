/*
 * List adapter over a database cursor that builds one row view per cursor position and keeps three
 * parallel selection arrays (check flags, ids and names) sized to the cursor's row count.
 * initSelection allocates the arrays, selectAll fills or clears them by walking the cursor, and
 * each row checkbox passes clicks to an ItemCheckListener built with this adapter. The cursor is
 * shared state: getView, selectAll and shouldShowHeader all move it, and selectAll and
 * shouldShowHeader move it back afterwards. notifyDataSetChanged reallocates the arrays whenever
 * the cursor's count no longer matches them.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvadex.smartlogplus.R;

public class ContactsCursorAdapter extends BaseAdapter {
  /**
   * Name per position, captured from the cursor when a row is selected and set to an empty string
   * when it is cleared.
   */
  private String[] names;
  /**
   * Check state indexed by cursor position, kept the same length as ids and names.
   */
  private boolean[] checked;
  /**
   * Shared cursor whose current row is moved by getView, selectAll and shouldShowHeader.
   */
  public Cursor cursor;
  private Context context;
  /**
   * Row id per position, holding the id for selected rows and 0 for cleared ones.
   */
  private int[] ids;
  private int layoutRes;
  private ContentResolver resolver;
  private LayoutInflater inflater;
  public Logger log = Logger.getInstance();
  /**
   * Object passed in by the creator and exposed only through getPayload.
   */
  private Object payload;

  /**
   * Inflates a fresh row on every call instead of reusing convertView, after moving the cursor to
   * the position. A position at or past the cursor's count returns convertView unchanged.
   */
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    this.log.write(PreferenceStore.unscramble("") + position + PreferenceStore.unscramble("") + convertView + PreferenceStore.unscramble("") + parent + PreferenceStore.unscramble(""));
    if(this.cursor.getCount() > position) {
      this.cursor.moveToPosition(position);
      convertView = this.inflater.inflate(this.layoutRes, parent, false);
      if(this.cursor != null) {
        final TextView headerView = (TextView)convertView.findViewById(R.id.header);
        final ImageView profileView = (ImageView)convertView.findViewById(R.id.profile);
        final ImageView callTypeView = (ImageView)convertView.findViewById(R.id.calltype);
        final TextView titleView = (TextView)convertView.findViewById(android.support.v4.R.id.title);
        final TextView dateView = (TextView)convertView.findViewById(com.google.android.gms.R.id.date);
        final TextView timeView = (TextView)convertView.findViewById(android.support.v4.R.id.time);
        final ImageView memoView = (ImageView)convertView.findViewById(R.id.memo);
        final CheckBox checkBox = (CheckBox)convertView.findViewById(R.id.check);
        // The tag carries the position so the click listener can index the selection arrays.
        checkBox.setTag(Integer.valueOf(position));
        checkBox.setOnClickListener(new ItemCheckListener(this));
        // Check state comes from the array, so a row rebuilt during scrolling keeps its tick.
        checkBox.setChecked(this.checked[position]);
        final long rowId = this.cursor.getLong(this.cursor.getColumnIndex(PreferenceStore.unscramble("")));
        final int headerColumn = this.cursor.getColumnIndex(PreferenceStore.unscramble(""));
        String header = this.cursor.getString(headerColumn);

        // The header is cut at the first occurrence of an unscrambled separator; a null value, an
        // empty value or one specific unscrambled value is left as it is.
        if(header != null && !"".equals(header) && !PreferenceStore.unscramble("").equals(header)) {
          header = header.substring(0, header.indexOf(PreferenceStore.unscramble("")));
        }

        // Shown only when this row's header differs from the previous row's, so consecutive rows
        // sharing a header are grouped under a single heading.
        if(this.shouldShowHeader(header, headerColumn, position)) {
          headerView.setVisibility(View.VISIBLE);
          headerView.setText(header);
        } else {
          headerView.setVisibility(View.GONE);
          headerView.setText("");
        }

        // One specific unscrambled value selects the orange arrow; any other value, including
        // null, selects the green one.
        final String callType = this.cursor.getString(this.cursor.getColumnIndex(PreferenceStore.unscramble("")));
        if(PreferenceStore.unscramble("").equals(callType)) {
          callTypeView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.arrow_orange));
        } else {
          callTypeView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.arrow_green));
        }

        // A null name, an empty name or one specific unscrambled value all fall back to the noname
        // string.
        String name = this.cursor.getString(this.cursor.getColumnIndex(PreferenceStore.unscramble("")));
        if(name == null) {
          name = this.context.getResources().getString(R.string.noname);
        }

        if(PreferenceStore.unscramble("").equals(name)) {
          name = this.context.getResources().getString(R.string.noname);
        }

        name = "".equals(name) ? this.context.getResources().getString(R.string.noname) : name;
        titleView.setText(name + PreferenceStore.unscramble("") + this.cursor.getString(this.cursor.getColumnIndex(PreferenceStore.unscramble(""))) + PreferenceStore.unscramble(""));
        dateView.setText(this.cursor.getString(this.cursor.getColumnIndex(PreferenceStore.unscramble(""))));
        timeView.setText(TimeFormatUtil.formatHoursMinutesSeconds(this.cursor.getString(this.cursor.getColumnIndex(PreferenceStore.unscramble("")))));
        final String memo = this.cursor.getString(this.cursor.getColumnIndex(PreferenceStore.unscramble("")));
        // The memo icon is set only when memo text is present; otherwise the freshly inflated row
        // keeps its layout default.
        if(memo != null && !"".equals(memo) && !PreferenceStore.unscramble("").equals(memo)) {
          memoView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.memo));
        }

        // A row click passes the row id read above to a CallHistoryClickListener.
        convertView.setOnClickListener(new CallHistoryClickListener(this, rowId));
        convertView.setOnClickListener(new CallHistoryClickListener(this, rowId));
      }
    }

    return convertView;
  }

  /**
   * Allocates the three arrays at the cursor's current count, which discards any earlier
   * selection; new entries start as false, 0 and null.
   */
  private void initSelection() {
    this.log.write(PreferenceStore.unscramble(""));
    this.checked = new boolean[this.cursor.getCount()];
    this.ids = new int[this.cursor.getCount()];
    this.names = new String[this.cursor.getCount()];
    boolean[] flags;
    int length = (flags = this.checked).length;

    for(int index = 0; index < length; ++index) {
      final boolean flag = flags[index];
    }

  }

  /**
   * Walks every row from the first, setting each flag to select and storing the row's id and name
   * when selecting, or 0 and an empty string when clearing. Example: with three rows and select
   * true, checked becomes {true,true,true} and ids holds the id of each row. The arrays must have
   * at least getCount entries.
   */
  public void selectAll(boolean select) {
    this.log.write(PreferenceStore.unscramble("") + select + PreferenceStore.unscramble(""));
    int savedPosition = this.cursor.getPosition();
    // Rewind the cursor to the first row.
    this.cursor.moveToFirst();
    int counter = 0;
    int index = 0;

    while(counter < this.cursor.getCount()) {
      this.checked[index] = select;
      if(select) {
        this.ids[index] = this.cursor.getInt(this.cursor.getColumnIndex(PreferenceStore.unscramble("")));
        this.names[index] = this.cursor.getString(this.cursor.getColumnIndex(PreferenceStore.unscramble("")));
      } else {
        this.ids[index] = 0;
        this.names[index] = "";
      }
      // We increase counter.
      counter++;
      this.cursor.moveToNext();
      ++index;
    }

    // Puts the cursor back at the position saved before the walk.
    this.cursor.moveToPosition(savedPosition);
    // Redraws the list so visible checkboxes show the new flags.
    this.notifyDataSetChanged();
  }

  /**
   * Moves the cursor to its first row and sizes the selection arrays from it, so the cursor must
   * be non-null. The inflater is fetched as a system service from the given context.
   */
  public ContactsCursorAdapter(Context context, int layoutRes, Cursor cursor, ContentResolver resolver, Object payload) {
    this.log.write(PreferenceStore.unscramble(""));
    this.context = context;
    this.cursor = cursor;
    this.cursor.moveToFirst();
    this.layoutRes = layoutRes;
    this.resolver = resolver;
    this.inflater = (LayoutInflater)context.getSystemService(PreferenceStore.unscramble(""));
    this.payload = payload;
    this.initSelection();
  }

  /**
   * The static accessors hand out the adapter's live arrays, so any write through them changes the
   * adapter's selection directly.
   */
  public static Object getPayload(ContactsCursorAdapter adapter) {
    return adapter.payload;
  }

  public static int[] getIds(ContactsCursorAdapter adapter) {
    return adapter.ids;
  }

  public static String[] getNames(ContactsCursorAdapter adapter) {
    return adapter.names;
  }

  public static boolean[] getChecked(ContactsCursorAdapter adapter) {
    return adapter.checked;
  }

  @Override
  public int getCount() {
    return this.cursor.getCount();
  }

  @Override
  public Object getItem(int position) {
    // Returns the position itself as an Integer, not the row's data.
    return Integer.valueOf(position);
  }

  public int[] getIds() {
    return this.ids;
  }

  public String[] getNames() {
    return this.names;
  }

  @Override
  public void notifyDataSetChanged() {
    // The arrays are reallocated only when the row count changes, so the selection survives plain
    // redraws but is reset when rows are added or removed.
    if(this.checked.length != this.cursor.getCount()) {
      this.initSelection();
    }
    super.notifyDataSetChanged();
  }

  @Override
  public long getItemId(int position) {
    // Returns 0 for every position.
    return 0L;
  }

  /**
   * Position 0 always shows its header. For any other position the cursor moves to the previous
   * row, reads the same column and cuts it the same way, then moves back. The header is shown when
   * the previous prefix is empty or differs from this one: a previous prefix A with current A
   * gives false, and current B gives true.
   */
  private boolean shouldShowHeader(String header, int column, int position) {
    this.log.write(PreferenceStore.unscramble("") + header + PreferenceStore.unscramble("") + column + PreferenceStore.unscramble("") + position + PreferenceStore.unscramble(""));
    boolean show = true;
    if(position != 0) {
      String previous = "";
      if(this.cursor.getCount() > position - 1) {
        this.cursor.moveToPosition(position - 1);
        String value = this.cursor.getString(column);
        if(value != null && !"".equals(value) && !PreferenceStore.unscramble("").equals(value)) {
          previous = value.substring(0, value.indexOf(PreferenceStore.unscramble("")));
        }

        this.cursor.moveToPosition(position);
      }

      show = "".equals(previous)?true:!previous.equals(header);
    }

    return show;
  }

  /**
   * Queries the contacts phone table with a selection ending in contactId and returns one column
   * of the first match. It returns null when the query gives no cursor or no rows, and closes the
   * cursor on both row paths.
   */
  private String lookupPhoneName(long contactId) {
    String result = null;
    this.log.write(PreferenceStore.unscramble("") + contactId + PreferenceStore.unscramble(""));
    Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    String[] projection = new String[]{PreferenceStore.unscramble(""), PreferenceStore.unscramble("")};
    String selection = PreferenceStore.unscramble("") + contactId;
    Cursor phoneCursor;
    if((phoneCursor = this.context.getContentResolver().query(uri, projection, selection, (String[])null, (String)null)) != null) {
      if(phoneCursor.moveToFirst()) {
        result = phoneCursor.getString(phoneCursor.getColumnIndex(PreferenceStore.unscramble("")));
        phoneCursor.close();
      } else {
        phoneCursor.close();
      }
    }

    return result;
  }
}
