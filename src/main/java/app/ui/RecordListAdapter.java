/*
 * List adapter that renders one row per record from a database cursor and tracks a multi-selection
 * over those rows. getView moves the shared cursor to each position, fills the row from its
 * columns, and then draws a section header chosen by LogLevels.currentLevel. Mode 1 compares the
 * prefix of adjacent rows, mode 2 uses initials precomputed in setCursor, and mode 3 uses upload
 * state. The selection lives in three parallel arrays sized to the cursor count, and
 * resetSelection rebuilds them on every notifyDataSetChanged.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.model.ResRegCoupon;
import com.zenvadex.smartlogplus.models.KBCapitalContactData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class RecordListAdapter extends BaseAdapter {
	private Object host;
	/**
	 * getView and shouldShowHeader reposition this cursor on every call, so no reader may rely on
	 * where an earlier call left it.
	 */
	public Cursor cursor;
	private Context context;
	private ContentResolver contentResolver;
	private LayoutInflater inflater;
	private int itemLayoutRes;
	/**
	 * checkedIds, paths and checked are parallel arrays indexed by list position. checkAll(false)
	 * writes 0 and an empty path to mark an entry as not selected.
	 */
	private int[] checkedIds;
	private String[] paths;
	private boolean selectMode;
	public Logger logger = Logger.getInstance();
	private boolean[] checked;
	/**
	 * Holds each initial and the first position where it appears, for the letter-sorted header
	 * mode; only setCursor fills it, and only when currentLevel is 2.
	 */
	private List<XorStringCodec> sections;
	private long pendingId;
	/**
	 * lastUploadState holds the upload state seen at row 0. uploadAnchorPos holds the first later
	 * row whose state differed, where 0 means none has been found yet; notifyDataSetChanged resets
	 * the anchor.
	 */
	private long lastUploadState; 
	private int uploadAnchorPos = 0;
	private int lastHeaderPos=0;
	
	public int[] getIds() {
		return checkedIds;
	}

	@Override
	public int getCount() {
		// Needs a non-null cursor, and closeCursor sets it to null, so the list must get a new
		// cursor through setCursor before it asks for its count again.
		return cursor.getCount();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not a row object; record data is read through the cursor
		// instead.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Builds one row. The cursor is moved to the given position first, and every column read below
	 * depends on that position.
	 */
	@SuppressLint("NewApi")
	@TargetApi(16)
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		logger.log(KBCapitalContactData.decode("") + position + ResRegCoupon.decode("") + convertView + KBCapitalContactData.decode("") + parent + ResRegCoupon.decode(""));

		// Without a cursor the recycled view is returned as it is, with no binding.
		if (cursor == null) {
			return convertView;
		}
		cursor.moveToPosition(position);

		// A row is inflated only when no view is offered for recycling. Every field below is
		// overwritten, so a recycled row shows none of its earlier data.
		if (convertView == null) {
			logger.log(KBCapitalContactData.decode(""));
			convertView = inflater.inflate(itemLayoutRes, parent, false);
		}

		LinearLayout layoutview = (LinearLayout) convertView.findViewById(R.id.bg);		
		TextView headeView = (TextView) convertView.findViewById(R.id.header);
		
		ImageView image = (ImageView) convertView.findViewById(R.id.profile);
		ImageView callTypeView = (ImageView) convertView.findViewById(R.id.calltype);
		
		TextView numberView = (TextView) convertView.findViewById(android.support.v4.R.id.title);
		TextView dateView = (TextView) convertView.findViewById(com.google.android.gms.R.id.date);
		TextView timeView = (TextView) convertView.findViewById(android.support.v4.R.id.time);
		ImageView memoView = (ImageView) convertView.findViewById(R.id.memo);
		ImageView uploadView = (ImageView) convertView.findViewById(R.id.upload);
		ImageView favoriteVeiw = (ImageView) convertView.findViewById(R.id.favorite);
		TextView tvplaycount = (TextView) convertView.findViewById(R.id.playCount);		
		
		
		// Play count text is the label resource, a decoded separator, the integer count from the
		// cursor and a decoded suffix.
		tvplaycount.setText(
							new StringBuilder()
								.insert(0, context.getResources().getString(R.string.play_count))
								.append(ResRegCoupon.decode(""))
								.append(
										String.valueOf(cursor.getInt(cursor.getColumnIndex(KBCapitalContactData.decode("")))))
											.append(ResRegCoupon.decode(""))
											.toString());
		
		CheckBox chk = (CheckBox) convertView.findViewById(R.id.check);
		// The tag carries the row position, so RecordRowCheckClickListener can tell which entry of
		// the selection arrays to update.
		chk.setTag(position);
		
		chk.setOnClickListener(new RecordRowCheckClickListener(this)
		);
		
		// checked was sized to the cursor count at the last notifyDataSetChanged, so a position
		// past that size throws; the arrays must be rebuilt whenever the cursor changes.
		chk.setChecked(checked[position]);

		if (selectMode) {
			chk.setVisibility(View.VISIBLE);
		} else {
			chk.setVisibility(View.GONE);
		}
		
		// Get record id.
		long recordId = cursor.getLong(cursor.getColumnIndex(KBCapitalContactData.decode("")));
		// columnIndex is kept because shouldShowHeader reads the same column from the previous
		// row.
		int columnIndex = cursor.getColumnIndex(ResRegCoupon.decode(""));
		String phoneNumber = "";
		phoneNumber = cursor.getString(columnIndex);
		// phoneNumber is cut to the text before the first decoded delimiter, unless it is null,
		// empty or equal to a decoded sentinel, in which case it stays as read. This prefix is the
		// header text in mode 1.
		if (phoneNumber == null || ("").equals(phoneNumber) || KBCapitalContactData.decode("").equals(phoneNumber))
			;
		else
			phoneNumber = phoneNumber.substring(0, phoneNumber.indexOf(ResRegCoupon.decode("")));
		
		// 업로드 상태
		long uploadState = cursor.getLong(cursor.getColumnIndex(KBCapitalContactData.decode("")));
		// Only an upload state of exactly 1 shows the icon. INVISIBLE keeps the icon's space, so
		// the row layout doesn't shift, and the favorite flag below works the same way.
		if (uploadState == 1) 
			uploadView.setVisibility(View.VISIBLE);
		else
			uploadView.setVisibility(View.INVISIBLE);
		
		if (cursor.getLong(cursor.getColumnIndex(ResRegCoupon.decode(""))) == 1) 
			favoriteVeiw.setVisibility(View.VISIBLE);
		else
			favoriteVeiw.setVisibility(View.INVISIBLE);
		
		callTypeView.setVisibility(View.INVISIBLE);
		
		int temp = 0;
		// Icons cycle through seven drawables by position. For example, position 9 gives 1 + 9 % 7
		// = 3, so recordicon03 is shown.
		temp = 1 + position % 7;
		if (temp == 1) {
			image.setImageDrawable(context.getResources().getDrawable(R.drawable.recordicon01));
		} else if (temp == 2) {
			image.setImageDrawable(context.getResources().getDrawable(R.drawable.recordicon02));
		} else if (temp == 3) {
			image.setImageDrawable(context.getResources().getDrawable(R.drawable.recordicon03));
		} else if (temp == 4) {
			image.setImageDrawable(context.getResources().getDrawable(R.drawable.recordicon04));
		} else if (temp == 5) {
			image.setImageDrawable(context.getResources().getDrawable(R.drawable.recordicon05));
		} else if (temp == 6) {
			image.setImageDrawable(context.getResources().getDrawable(R.drawable.recordicon06));
		} else if (temp == 7) {
			image.setImageDrawable(context.getResources().getDrawable(R.drawable.recordicon07));
		}
		
		
		
		numberView
				.setText(cursor.getString(cursor.getColumnIndex(KBCapitalContactData.decode(""))));
		// Get date 
		dateView
				.setText(cursor.getString(cursor.getColumnIndex(ResRegCoupon.decode(""))));
		// Get time 
		timeView.setText(TimeFormatUtil
				.formatHoursMinutesSeconds(cursor.getString(cursor
						.getColumnIndex(KBCapitalContactData.decode("")))));
		String filePath = cursor.getString(cursor
				.getColumnIndex(ResRegCoupon.decode("")));
		// The memo icon shows when this column holds anything other than null, an empty string or
		// the decoded sentinel.
		if (filePath == null || ("").equals(filePath) || KBCapitalContactData.decode("").equals(filePath)) {  // 메모가 없으면
			memoView.setVisibility(View.INVISIBLE);

		} else { // 메모가 있으면
			memoView.setVisibility(View.VISIBLE);
		}
		
		// Each bind attaches a new ItemClickListener with this row's record id, so a recycled view
		// never keeps the id of the row it showed before.
		final long param = recordId;
		// Set click listener
		convertView.setOnClickListener(new ItemClickListener(this, param));
		   
		// 정렬 조건에 따라 헤더 글자 처리
        if(LogLevels.currentLevel == 1){
              // 이전 레코드의 헤더 문자열과 현재 레코드의 헤더 문자열이 같으면 헤더를 감춤.
              if(shouldShowHeader(phoneNumber, columnIndex, position)){
                    // Mode 1 compares this row's prefix with the previous row's. For example,
                    // prefixes A, A, B show headers at rows 0 and 2 only.
                    headeView.setVisibility(View.VISIBLE);
                    headeView.setText(phoneNumber);
              }else{
                    headeView.setText("");
                    headeView.setVisibility(View.GONE);
              }
          }else if(LogLevels.currentLevel == 2){
              // 초성순 정렬의 경우 동일한 초성을 하나의 헤더로 표시하기 위해 
              // 헤더로 사용될 위치에 놓인 아이템의 뷰만 문자를 표시한다.
              String decomposes = HangulJamoCodec.decompose(cursor.getString(cursor.getColumnIndex(ResRegCoupon.decode(""))));
              // A blank stands in when the decomposed name is empty, which matches how setCursor
              // keys those rows in sections.
              Character pending = (decomposes.length() > 0)?decomposes.charAt(0):' ';
              if(position == 0){
                    headeView.setVisibility(View.VISIBLE);
                    // Row 0 always shows its initial, or a decoded placeholder when the name
                    // decomposes to nothing.
                    headeView.setText((decomposes.length()>0)?String.valueOf(pending):KBCapitalContactData.decode(""));
              }else{
                    boolean exist = false;
                    // A header shows only when sections has an entry with this initial whose
                    // recorded position is exactly this row, which is the first row with that
                    // initial as found by setCursor.
                    for(XorStringCodec Pendingheader : sections){
                          if(Pendingheader.pending.equals(pending) && Pendingheader.position == position) {
                                exist = true;
                                break;
                          }
                    }
                    
                    if (exist == true)
                    {
                          headeView.setVisibility(View.VISIBLE);
                          headeView.setText(String.valueOf(pending));
                    } else
                    {
                          headeView.setVisibility(View.GONE);
                    }
              }
        }else if(LogLevels.currentLevel == 3){
              
              // Mode 3: row 0 records its upload state and always shows a header for it.
              if(position==0){
            	  lastUploadState=uploadState;     
            	  headeView.setVisibility(View.VISIBLE);
            	  headeView.setText(uploadState==1?context.getResources().getString(R.string.upload_finish):context.getResources().getString(R.string.upload_ready));
                 
                 } else {
                       // Until an anchor is set, the first row whose state differs from row 0
                       // becomes the anchor. For example, states 0, 0, 1, 1 put headers at rows 0
                       // and 2. This depends on row 0 being bound first and on
                       // notifyDataSetChanged clearing the anchor.
                       if(uploadAnchorPos==0){
                              if(lastUploadState != uploadState) {     
                                    headeView.setVisibility(View.VISIBLE);
                                    headeView.setText(uploadState==1?context.getResources().getString(R.string.upload_finish):context.getResources().getString(R.string.upload_ready));
                                    uploadAnchorPos = position;
                              }else{
                                    headeView.setText("");
                                    headeView.setVisibility(View.GONE);
                              }
                       } else { 
                              // Once an anchor exists, only that exact row shows the second
                              // header, so at most two upload headers appear.
                              if(uploadAnchorPos == position) {  
                                    headeView.setVisibility(View.VISIBLE);
                                    headeView.setText(uploadState==1?context.getResources().getString(R.string.upload_finish):context.getResources().getString(R.string.upload_ready));
                        
                              }else{
                                    headeView.setText("");
                                    headeView.setVisibility(View.GONE);
                              }
                       }
                 }
   
        }

		
		return convertView;
	}
	
	/**
	 * Closes and drops the cursor. After this, getView returns recycled views unbound, and the
	 * other cursor readers need setCursor to supply a new cursor.
	 */
	public void closeCursor() {
		if (cursor != null) {
			cursor.close();
			cursor = null;			
		}
	}

	/**
	 * The cursor must be non-null, because it is moved to its first row and its count sizes the
	 * selection arrays. sections stays empty until setCursor runs in mode 2.
	 */
	public RecordListAdapter(Context context, int itemLayoutRes, Cursor cursor, 
			ContentResolver contentResolver, Object host) {
		logger.log(ResRegCoupon.decode(""));

		this.context = context;
		this.cursor = cursor;
		this.cursor.moveToFirst();		
		this.itemLayoutRes = itemLayoutRes;
		this.contentResolver = contentResolver;
		this.inflater = (LayoutInflater) context.getSystemService(KBCapitalContactData
						.decode(""));
		this.host = host;
		this.selectMode = false;
		this.sections = new ArrayList<XorStringCodec>(); 

		resetSelection();
	}
	
	/**
	 * Allocates fresh selection arrays sized to the current cursor count and drops any earlier
	 * selection. Entries start as false, 0 and null.
	 */
	private void resetSelection() {
		logger.log(KBCapitalContactData.decode(""));

		this.checked     = new boolean[cursor.getCount()];
		this.checkedIds  = new int[cursor.getCount()];
		this.paths = new String[cursor.getCount()];
		
		int idx = 0;
		for (boolean c : checked) {
			idx++;
		}
		
	}
	
	/**
	 * Walks every row from the first, filling or clearing the three arrays at the same index, and
	 * then restores the cursor position saved before the walk.
	 */
	public void checkAll(boolean checkAll) {
		logger.log(KBCapitalContactData
				.decode("") + checkAll
						+ ResRegCoupon.decode(""));
		
		int position = cursor.getPosition();
		cursor.moveToFirst();
		
		for (int idx = 0; idx < cursor.getCount(); idx++) {
			checked[idx] = checkAll;
			if (checkAll) {
				checkedIds[idx] = cursor.getInt(cursor.getColumnIndex(KBCapitalContactData.decode("")));
				paths[idx] =  cursor.getString(cursor.getColumnIndex(ResRegCoupon.decode("")));
			} else {
				checkedIds[idx] = 0;
				paths[idx] = "";
			}
			cursor.moveToNext();
		}
		cursor.moveToPosition(position);

		// Calls the base class directly, because this class's notifyDataSetChanged would rebuild
		// the arrays and lose the selection just made.
		super.notifyDataSetChanged();
	}
	
	/**
	 * Deletes each selected row's file and then the database rows for the ids. ids is the
	 * adapter's own array, so when an existing file can't be deleted, zeroing its id both keeps
	 * its row and changes the stored selection. Null paths, as in unselected entries after a
	 * reset, are skipped.
	 */
	public void deleteSelected() {
		logger
				.log(ResRegCoupon.decode(""));

		int[] ids = getIds();

		int idx = 0;
		for (String path : getPaths()) { 
			if (path != null) {
				File f = new File(path);
				if (f.exists()) {
		            if (f.delete() == false) {
		            	ids[idx] = 0;
		            }
				}
			}
			idx++;
		}
		
		
		boolean result = false; 
		
		DatabaseHelper db = new DatabaseHelper(context);
		// deleteRows receives the whole array, zero entries included, and the success toast
		// appears only when it returns true.
		result = db.deleteRows(ids);		

		if (result) {
			Toast.makeText(context, context.getResources().getString(R.string.delete_sucess), Toast.LENGTH_SHORT).show();
		} 
		
		// Leaves select mode without notifying the list, so rows keep their check boxes until the
		// list is refreshed.
		selectMode = false;
		
		if (db != null)
			db.close();
	}

	/**
	 * Swaps in a new cursor and closes the old one only when the new one is non-null. A null
	 * argument keeps the current cursor and only notifies.
	 */
	public void setCursor(Cursor cursor) {

		logger.log(KBCapitalContactData
				.decode(""));
		if (cursor != null) {
			cursor.moveToFirst();
			if (this.cursor != null) {
				this.cursor.close();				
			}
			this.cursor = cursor;
			
			// Mode 2 precomputes the first row index of each initial. For example, initials A, A,
			// B, A give entries A at 0 and B at 2. The cursor is rewound afterwards for getView.
			if (LogLevels.currentLevel == 2) { //  초성순 정렬시 헤더로 사용할 초성 데이터 목록 생성
				sections.clear();
				for (int i=0, index=0; i<cursor.getCount(); i++, index++) {
					String decompose = HangulJamoCodec.decompose(cursor.getString(cursor.getColumnIndex(ResRegCoupon.decode(""))));
					Character pending = null;
					if (decompose.length() > 0) pending = decompose.charAt(0); 
					else pending = ' ';
					
					if (sections.size() != 0) {
						boolean exist = false;
						for (XorStringCodec section : sections) {
							if (section.pending.equals(pending)) {
								exist = true;
								break;
							}
						}
						if (exist == false) {  //  새로운 pending 문자
		                    XorStringCodec Pendingheader = new XorStringCodec();
		                    Pendingheader.pending = pending;
		                    Pendingheader.position = index;
		                    sections.add(Pendingheader);
						}
					} else {
                        XorStringCodec Pendingheader = new XorStringCodec();
                        Pendingheader.pending = pending;
                        Pendingheader.position = index;
                        sections.add(Pendingheader);
						
					}
					
					cursor.moveToNext();
				}
				
				cursor.moveToFirst();
			}
			
			
		} 
		
		// Always notifies, which resizes the selection arrays to the new cursor's count.
		notifyDataSetChanged();
	}
	
	/**
	 * Every data change clears the selection and the mode 3 anchor, so upload headers are worked
	 * out again from row 0 at the next layout.
	 */
	@Override
    public void notifyDataSetChanged() {
        // 데이터가 변경되면 선택 상태와 헤더 위치를 초기화 한다.
        
		resetSelection();
		uploadAnchorPos=0;
        lastHeaderPos=0;
        super.notifyDataSetChanged();
 
    }
	public String[] getPaths() {
		return paths;
	}

	public void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
	}

	/**
	 * These static accessors hand out the adapter's own arrays, so a write through them changes
	 * the selection that getView shows.
	 */
	public static Object getHost(RecordListAdapter adapter) {
		return adapter.host;
	}
	
	public static int[] getIdsOf(RecordListAdapter adapter) {
		return adapter.checkedIds;
	}
	
	public static String[] getPathsOf(RecordListAdapter adapter) {
		return adapter.paths;
	}
	
	public static boolean[] getCheckedOf(RecordListAdapter adapter) {
		return adapter.checked;
	}
	
	public boolean hasSelectedItem() {
		logger.log(ResRegCoupon.decode(""));

		int[] ids = getIds();
		cursor.moveToFirst();
		
		boolean result = false; 
		for (int idx = 0; idx < cursor.getCount(); idx++) {
			for (int i = 0; i < ids.length; i++) {
				int id = ids[idx];
				// Check whether the id is selected
				if (cursor.getInt(cursor.getColumnIndex(KBCapitalContactData.decode("")))  == id) {
					if (cursor.getInt(cursor.getColumnIndex(ResRegCoupon.decode(""))) == 
							1) {
						result = true;
						break;
					}			
				}
			}
			
			cursor.moveToNext();
			
		}
		
		return result;
	}
	
	/**
	 * Row 0 always gets a header. For any other row, the previous row's value in the same column
	 * is cut at the delimiter and compared with contactName, and an empty previous prefix also
	 * shows the header. The cursor is moved back to position before returning.
	 */
	private boolean shouldShowHeader(String contactName, int columnIndex,
			int position) {
		logger.log(KBCapitalContactData.decode(""));

		boolean showHeader = false;
        
           if(position == 0){
               showHeader = true;
           }else{
             String preContactName = "";
             
             if(cursor.getCount() > ((position) - 1)){
                    cursor.moveToPosition(position - 1);
   
                    String phoneNumber = cursor.getString(columnIndex);
                    if (phoneNumber == null || ("").equals(phoneNumber) || ResRegCoupon.decode("").equals(phoneNumber));
                    else preContactName = phoneNumber.substring(0, phoneNumber.indexOf(KBCapitalContactData.decode("")));
                    cursor.moveToPosition(position);
                   
              }
             
              if("".equals(preContactName)){
                    showHeader = true;
              }else{
                    showHeader = preContactName.equals(contactName)?false:true;
              }
           }
      
        return showHeader;
  }



	private String lookupContactName(long recordId) {
		
		final String[] CALLLOG_CONTACTS_PROJECTION = new String[] {
			    KBCapitalContactData.decode(""),
			    ResRegCoupon.decode(""),
			   
			};
		
		logger.log(ResRegCoupon.decode(""));

		String contactName = null;
		
		Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
		String[] projection = CALLLOG_CONTACTS_PROJECTION;
		String selection = KBCapitalContactData.decode("") + recordId;

		Cursor contactCursor = context.getContentResolver().query(uri, projection, selection, 
			        null, null);

		if (contactCursor != null) {
			 if (contactCursor.moveToFirst()) {
				contactName = contactCursor.getString(contactCursor.getColumnIndex(ResRegCoupon.decode("")));			 
				contactCursor.close();
			 } else {
				contactCursor.close(); 
			 }
		}
		
		return contactName;
	}

}
