/*
 * Binds the rows of a cursor to list item views, with an optional checkbox per row and section
 * headers whose kind depends on the global LogLevels.currentLevel. The constructor and swapCursor
 * install the cursor; swapCursor closes the previous one and, in mode 2, scans every row's name to
 * build the first-character sections list. notifyDataSetChanged reallocates the three selection
 * arrays to the cursor's current row count and clears the header positions, so any data change
 * drops the selection. getView, selectAll, hasSelectedEntries and shouldShowHeader all move the
 * one shared cursor, so each reader positions it before reading.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressLint({ "NewApi" })
public class CallLogAdapter extends BaseAdapter {
	// The adapter takes ownership: swapCursor closes the cursor held here before replacing it.
	public Cursor cursor = null;
	private int itemLayout;
	private Context context;
	public Logger log = Logger.getInstance();
	private LayoutInflater inflater;
	private Object host;
	private boolean selectable;
	
	// The three selection arrays are parallel and indexed by row position; their length is the row
	// count at the last resetSelection, and getView indexes checked[position] directly.
	private String[] selectedPaths;
	private int[] selectedIds;
	private boolean[] checked;
	
	public DatabaseHelper manager = null;

	public ContactQuery photoLoader = null;
	private ContentResolver resolver = null;
	// Header boundary positions for modes 4 and 3; 0 means no boundary has been found since the
	// last notifyDataSetChanged, and the matching last* field holds row 0's value.
	private int callTypeHeaderPos = 0;
	private long lastCallType;
	private int uploadHeaderPos = 0;
	private long lastUploadState;

	// In mode 2, one entry per distinct first character, holding the row position where that
	// character first appears.
	private List<XorStringCodec> sections;
	// Requires a non-null cursor; a cursor with zero rows gives empty arrays, and unfilled
	// selectedPaths entries stay null.
	private void resetSelection()
	{
		// 전부 false 처리 및 선택된 ID 리스트 비우기
		log.debug(StringXorDecoder.decode(""));
		
		checked = new boolean[cursor.getCount()];
		selectedIds = new int[cursor.getCount()];
		selectedPaths = new String[cursor.getCount()];
		
		int p = 0;
		
		for(boolean b: checked)
		{
			checked[p] = false;
			p++;
		}
	}
	// A null newCursor keeps the current cursor and only notifies, which still clears the
	// selection.
	public void swapCursor(Cursor newCursor)
	{
		// 커서 교체 및 리셋 & 해더용 알파벳 배열 구성 작업
		
		log.debug(StringXorDecoder.decode("") + newCursor + PurchaseData.decodeString(""));
		
		if(newCursor != null)
		{
			newCursor.moveToFirst();
			
			if(cursor != null)
			{
				cursor.close();
			}
			cursor = newCursor;
			
			// Only mode 2 rebuilds sections here; in other modes the list keeps whatever it held
			// before.
			if(LogLevels.currentLevel == 2)
			{
				sections.clear();
				
				for(int s=0; s<newCursor.getCount(); s++)
				{
					String name = newCursor.getString(newCursor.getColumnIndex(StringXorDecoder.decode("")));
					if(name == null || "".equals(name))
					{
						// An empty or null name takes the placeholder string, so the section key
						// comes from the placeholder's first character.
						name = context.getResources().getString(R.string.noname);
					}
					
					// The section key is the first character of the string
					// HangulJamoCodec.decompose returns for the name.
					Character c = HangulJamoCodec.decompose(name).charAt(0);
					
					// First occurrence wins, so each key keeps the first row where it appears.
					// Example: keys A, A, B at rows 0, 1, 2 give sections (A,0) and (B,2); with A,
					// B, A only rows 0 and 1 start sections.
					if(sections.size() != 0)
					{
						boolean alreadyContain = false;
						for(XorStringCodec model:sections)
						{
							if(model.pending.equals(c))
							{
								alreadyContain=true;
								break;
							}
						}
						
						if(!alreadyContain)
						{
							XorStringCodec section = new XorStringCodec();
							
							section.pending = c;
							section.position = s;
							
							sections.add(section);
						}
					}
					else
					{
						// With no sections yet, the current row always starts the first one.
						XorStringCodec section = new XorStringCodec();
						
						section.pending = c;
						section.position = s;
						
						sections.add(section);	
					}
					newCursor.moveToNext();
				}
				// The scan leaves the cursor past the last row, so it is rewound before the list
				// reads it.
				newCursor.moveToFirst();
			}
		}
		notifyDataSetChanged();
	}
	
	
	
	// aCursor must be non-null: it is moved to its first row and sized into the selection arrays
	// right here. sections must exist before any swapCursor call, and the photo cache is filled
	// before the first getView.
	public CallLogAdapter(Context super_context, int aItemLayout, Cursor aCursor, ContentResolver aResolver, Object aHost) {
		// 콜로그 어댑터 생성자

		log.debug(PurchaseData.decodeString(""));
		
		context = super_context;
		cursor = aCursor;
		cursor.moveToFirst();
		itemLayout = aItemLayout;
		resolver = aResolver;
		inflater = (LayoutInflater)context.getSystemService(StringXorDecoder.decode(""));
		host = aHost;
		selectable = false;
		sections = new ArrayList<XorStringCodec>();
		resetSelection();
		ensureManager(context);
		photoLoader = new ContactQuery(resolver);
		photoLoader.refreshCache();
	}
	
	
	// Only changes checkbox visibility on the next getView; nothing is redrawn here.
	public void setSelectable(boolean selectableValue) {
		// 셀렉션 가능여부 셋터

		log.debug(StringXorDecoder.decode("") + selectableValue + PurchaseData.decodeString(""));
		
		selectable = selectableValue;
	}
	
	// Fills every index with that row's id and path when selecting, or 0 and an empty string when
	// clearing, then returns the cursor to where it was.
	public void selectAll(boolean selectedValues) 
	{
		// 전부 선택&해제 work
		
		log.debug(StringXorDecoder.decode("") + selectedValues + PurchaseData.decodeString(""));
		
		int originalPos = cursor.getPosition();
		int posBase = 0;
		cursor.moveToFirst();
		for(int i=0; i<cursor.getCount(); i++)
		{
			checked[posBase] = selectedValues;
			if(selectedValues)
			{
				selectedIds[posBase] = cursor.getInt(cursor.getColumnIndex(StringXorDecoder.decode("")));
				selectedPaths[posBase] = cursor.getString(cursor.getColumnIndex(PurchaseData.decodeString("")));
			}
			else
			{
				selectedIds[posBase] = 0;
				selectedPaths[posBase] = "";
			}
			cursor.moveToNext();
			posBase++;
		}
		cursor.moveToPosition(originalPos);
		// Calls the base class directly, because the overridden notifyDataSetChanged would reset
		// the arrays just filled.
		super.notifyDataSetChanged();
	}

	// Clearing the header positions makes modes 3 and 4 find their boundary again as rows are
	// rebound.
	@Override
	public void notifyDataSetChanged()
	{
		// 어댑터 데이터셋 변경시 알림 이벤트 처리기
		
		log.debug(PurchaseData.decodeString(""));
		resetSelection();
		uploadHeaderPos = 0;
		callTypeHeaderPos = 0;
		super.notifyDataSetChanged();
	}

	
	// Returns the adapter's own array, so changes by the caller show up in the adapter.
	public String[] getSelectedPaths()
	{
		return selectedPaths;
	}
	
	// These static accessors hand out the live fields, not copies.
	public static Object getHost(CallLogAdapter adapter)
	{
		return adapter.host;
	}
	public static int[] getIdsOf(CallLogAdapter adapter)
	{
		return adapter.selectedIds;
	}
	public static String[] getPathsOf(CallLogAdapter adapter)
	{
		return adapter.selectedPaths;
	}
	public static boolean[] getCheckedOf(CallLogAdapter adapter)
	{
		return adapter.checked;
	}
	public int[] getSelectedIds()
	{
		return selectedIds;
	}
	@SuppressLint("NewApi")
	@TargetApi(16)
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 콜로그 어댑터 뷰 빌드

		log.debug(StringXorDecoder.decode("") + position + PurchaseData.decodeString("") + convertView + StringXorDecoder.decode("") + parent + PurchaseData.decodeString("") + DatabaseHelper.dumpCursor(cursor, false, false));
		
		if(cursor != null)
		{
			// Moved on every call because other methods also move the shared cursor.
			cursor.moveToPosition(position);
			
			// A recycled row view is reused; every branch below sets each child's state so no
			// value is left over from its previous row.
			if(convertView == null)
			{
				log.debug(StringXorDecoder.decode(""));
				convertView = inflater.inflate(itemLayout, parent, false);
			}

			LinearLayout bg = (LinearLayout)convertView.findViewById(R.id.bg);
			TextView head = (TextView)convertView.findViewById(R.id.header);
			
			ImageView icon = (ImageView)convertView.findViewById(R.id.profile);
			ImageView profileBg = (ImageView)convertView.findViewById(R.id.profile_background);
			ImageView calltype = (ImageView)convertView.findViewById(R.id.calltype);
			
			TextView name = (TextView)convertView.findViewById(android.support.v4.R.id.title);
			TextView date = (TextView)convertView.findViewById(com.google.android.gms.R.id.date);
			TextView time = (TextView)convertView.findViewById(android.support.v4.R.id.time);
			
			ImageView memo = (ImageView)convertView.findViewById(R.id.memo);
			ImageView upload = (ImageView)convertView.findViewById(R.id.upload);
			ImageView favorite = (ImageView)convertView.findViewById(R.id.favorite);
			
			TextView count = (TextView) convertView.findViewById(R.id.playCount);
			count.setText(context.getResources().getString(R.string.play_count) + PurchaseData.decodeString("") + String.valueOf(cursor.getInt(cursor.getColumnIndex(StringXorDecoder.decode("")))) + PurchaseData.decodeString(""));
			
			CheckBox check = (CheckBox)convertView.findViewById(R.id.check);
			
			// The tag carries the row position so the shared listener can tell which index was
			// clicked.
			check.setTag(Integer.valueOf(position));
			check.setOnClickListener(new CursorRowCheckListener(this));
			
			check.setChecked(checked[position]);
			
			if(selectable)
			{
				check.setVisibility(View.VISIBLE);
			}
			else
			{
				check.setVisibility(View.GONE);		
			}
			
			long id = cursor.getLong(cursor.getColumnIndex(StringXorDecoder.decode("")));

			// dString becomes the text before the first occurrence of a separator; in mode 1 it is
			// the header text and the value compared with the previous row.
			String dString = "";
			int dIndex = cursor.getColumnIndex(PurchaseData.decodeString(""));
			dString = cursor.getString(dIndex);
			
			if(dString != null && !"".equals(dString) && !StringXorDecoder.decode("").equals(dString))
			{
				dString = dString.substring(0, dString.indexOf(PurchaseData.decodeString("")));
			}
			
			// upload
			long uStatus = cursor.getLong(cursor.getColumnIndex(StringXorDecoder.decode("")));
			// Only the value 1 shows the indicator; INVISIBLE keeps its space so the row layout
			// does not shift.
			if(uStatus == 1)
			{
				upload.setVisibility(View.VISIBLE);
			}
			else
			{
				upload.setVisibility(View.INVISIBLE);
			}
			
			
			// favorite
			long fStatus = cursor.getLong(cursor.getColumnIndex(PurchaseData.decodeString("")));
			if(fStatus == 1)
			{
				favorite.setVisibility(View.VISIBLE);
			}
			else
			{
				favorite.setVisibility(View.INVISIBLE);
			}
			
			// calltype
			long cType = cursor.getLong(cursor.getColumnIndex(StringXorDecoder.decode("")));
			if(cType == 1)
			{
				calltype.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_orange));
			}
			else
			{
				calltype.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_green));
			}
			
			
			cursor.getLong(cursor.getColumnIndex(PurchaseData.decodeString("")));
			
			long photoId = cursor.getLong(cursor.getColumnIndex(StringXorDecoder.decode("")));
			
			
			// photoLoader null check
            if(photoLoader == null)
            {
                log.debug(PurchaseData.decodeString(""));
                photoLoader = new ContactQuery(resolver);
                photoLoader.refreshCache();
            }
            
            Bitmap bitmap = null;
            if(photoLoader != null)
            {
                bitmap = photoLoader.findPhotoById(photoId);
            }
            
            if(bitmap != null)
            {
                icon.setImageBitmap(bitmap);
            }
			else
			{
				// Without a contact photo, the placeholder comes from the row position: position
				// 23 gives 23 % 10 = 3, which is case 3 and noname4. A given row position always
				// gets the same placeholder.
				switch(position%10)
				{
					case 0:
						icon.setImageDrawable(context.getResources().getDrawable(R.drawable.noname1));	
						break;
					case 1:
						icon.setImageDrawable(context.getResources().getDrawable(R.drawable.noname2));	
						break;
					case 2:
						icon.setImageDrawable(context.getResources().getDrawable(R.drawable.noname3));	
						break;
					case 3:
						icon.setImageDrawable(context.getResources().getDrawable(R.drawable.noname4));	
						break;
					case 4:
						icon.setImageDrawable(context.getResources().getDrawable(R.drawable.noname5));	
						break;
					case 5:
						icon.setImageDrawable(context.getResources().getDrawable(R.drawable.noname6));	
						break;
					case 6:
						icon.setImageDrawable(context.getResources().getDrawable(R.drawable.noname7));	
						break;
					case 7:
						icon.setImageDrawable(context.getResources().getDrawable(R.drawable.noname8));	
						break;
					case 8:
						icon.setImageDrawable(context.getResources().getDrawable(R.drawable.noname9));	
						break;
					case 9:
						icon.setImageDrawable(context.getResources().getDrawable(R.drawable.noname10));	
						break;
				}
			}
			
			
			int dNameIndex = cursor.getColumnIndex(StringXorDecoder.decode(""));
			String dName = cursor.getString(dNameIndex);
			// Null, empty, or equal to the decoded string falls back to the placeholder name; mode
			// 2 below takes its header character from this result.
			if(dName == null || PurchaseData.decodeString("").equals(dName) || "".equals(dName))
			{
				dName = context.getResources().getString(R.string.noname);
			}
			
			
			name.setText(dName + StringXorDecoder.decode("") + cursor.getString(cursor.getColumnIndex(PurchaseData.decodeString(""))) + StringXorDecoder.decode(""));
			
			date.setText(cursor.getString(cursor.getColumnIndex(PurchaseData.decodeString(""))));
			time.setText(TimeFormatUtil.formatHoursMinutesSeconds(cursor.getString(cursor.getColumnIndex(StringXorDecoder.decode("")))));

			String memoString = cursor.getString(cursor.getColumnIndex(PurchaseData.decodeString("")));
			if(memoString != null && !"".equals(memoString) && !StringXorDecoder.decode("").equals(memoString))
			{
				memo.setVisibility(View.VISIBLE);
			}
			else
			{
				memo.setVisibility(View.INVISIBLE);
			}
			
			// 1 and 2 choose the white and black backgrounds; any other value, including 0, gets
			// the normal one.
			switch((int)cursor.getLong(cursor.getColumnIndex(PurchaseData.decodeString("")))) {
	        case 1:
	        	profileBg.setBackground(context.getResources().getDrawable(R.drawable.list_photo_zone_white));
	        	break;
	        case 2:
	        	profileBg.setBackground(context.getResources().getDrawable(R.drawable.list_photo_zone_black));	
	        	break;
	        default:
	        	profileBg.setBackground(context.getResources().getDrawable(R.drawable.list_photo_zone_normal));
	        	break;
	        }
			
			convertView.setOnClickListener(new MainItemClickListener(this, id));
			
			// Mode 1: a header appears when this row's dString prefix differs from the previous
			// row's.
			if(LogLevels.currentLevel == 1)
			{
				
				if(shouldShowHeader(dString, dIndex, position))
				{
					head.setVisibility(View.VISIBLE);
					head.setText(dString);
				}
				else
				{
					head.setVisibility(View.GONE);
					head.setText("");
				}
			}
			else if(LogLevels.currentLevel == 2)
			{
				// Mode 2: row 0 always gets a header; any other row gets one only if it is the
				// recorded first row of a section whose key matches its own first character.
				String splitName = HangulJamoCodec.decompose(dName);
				
				if(position != 0)
				{
					boolean shouldShow = false;
					for(XorStringCodec section : sections)
					{
						if(section.pending.equals(splitName.charAt(0))
								&& section.position == position)
						{
							shouldShow = true;
							break;
						}
					}
					if(shouldShow)
					{
						head.setVisibility(View.VISIBLE);
						head.setText(String.valueOf(splitName.charAt(0)));
					}
					else
					{
						head.setVisibility(View.GONE);
					}
				}
				else
				{
					head.setVisibility(View.VISIBLE);
					head.setText(String.valueOf(splitName.charAt(0)));
				}
				
			}
			else if(LogLevels.currentLevel == 3)
			{
				// Mode 3: lastUploadState is set only when row 0 is bound, so later rows compare
				// against it. Only one boundary after row 0 is stored, which fits rows ordered in
				// two runs. Example: states 0, 0, 1, 1 give headers at rows 0 and 2, and
				// uploadHeaderPos becomes 2.
				if(position == 0)
				{
					lastUploadState = uStatus;
					head.setVisibility(View.VISIBLE);
					head.setText((uStatus == 1) ? context.getResources().getString(R.string.upload_finish) : context.getResources().getString(R.string.upload_ready));
				}
				else if(uploadHeaderPos == 0)
				{
					if(lastUploadState != uStatus)
					{
						head.setVisibility(View.VISIBLE);
						head.setText((uStatus == 1) ? context.getResources().getString(R.string.upload_finish) : context.getResources().getString(R.string.upload_ready));
						uploadHeaderPos = position;
					}
					else
					{
						head.setVisibility(View.GONE);
						head.setText("");
					}
				}
				else if(uploadHeaderPos == position)
				{
					head.setVisibility(View.VISIBLE);
					head.setText((uStatus == 1) ? context.getResources().getString(R.string.upload_finish) : context.getResources().getString(R.string.upload_ready));
				}
				else
				{
					head.setVisibility(View.GONE);
					head.setText("");
				}
				
			}
			else if(LogLevels.currentLevel == 4)
			{
				// Mode 4 follows the same scheme as mode 3, using cType: row 0 stores
				// lastCallType, and the first row whose value differs becomes callTypeHeaderPos.
				if(position == 0)
				{
					lastCallType = cType;
					head.setVisibility(View.VISIBLE);
					head.setText((cType == 1) ? context.getResources().getString(R.string.calltype_receive) : context.getResources().getString(R.string.calltype_send));
				}
				else if(callTypeHeaderPos == 0)
				{
					if(lastCallType != cType)
					{
						head.setVisibility(View.VISIBLE);
						head.setText((cType == 1) ? context.getResources().getString(R.string.calltype_receive) : context.getResources().getString(R.string.calltype_send));
						callTypeHeaderPos = position;
					}
					else
					{
						head.setVisibility(View.GONE);
						head.setText("");
					}
						
				}
				else if(callTypeHeaderPos == position)
				{
					head.setVisibility(View.VISIBLE);
					head.setText((cType == 1) ? context.getResources().getString(R.string.calltype_receive) : context.getResources().getString(R.string.calltype_send));
				}
				else
				{
					head.setVisibility(View.GONE);
					head.setText("");
				}
			}
			
			
			log.debug(StringXorDecoder.decode(""));
		}
		return convertView;
	}

	
	// Returns true when a helper is already open; otherwise it creates one and reports whether
	// that one opened.
	public boolean ensureManager(Context super_context) {
		// 데이터베이스 체크

		boolean worked = true;
		
		if(hasManager())
		{
			log.debug(StringXorDecoder.decode(""));
		}
		else
		{
			manager = new DatabaseHelper(super_context);
			worked = hasManager();
		}
		return worked;
	}
	
	@Override
	public int getCount() {
		return cursor.getCount();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	// A missing helper counts as not open.
	public boolean hasManager() {
		return (manager==null) ? false:manager.isDatabaseOpen();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	// Takes the first matching row of the phone data query, whose selection text ends with rawId,
	// and returns its value or null; the query cursor is closed in both branches.
	private String lookupContactName(long rawId)
	{
		// 연락처 이름 조회

		log.debug(PurchaseData.decodeString(""));
        Uri nUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String nProjection[] = new String[]{StringXorDecoder.decode(""), PurchaseData.decodeString("")};
        String nSelection = StringXorDecoder.decode("") + rawId;
        String retVal = null;
        
        Cursor c = context.getContentResolver().query(nUri, nProjection, nSelection, null, null);
        if(c != null)
        {
        	if(c.moveToFirst())
        	{
        		retVal = c.getString(c.getColumnIndex(PurchaseData.decodeString("")));
        		c.close();
        	}
        	else
        	{
        		c.close();
        	}
        }
        
        return retVal;
	}
	
	
	// Walks every row and sets the result once a row's value matches the selected id at the same
	// index and another column equals 1. It leaves the cursor past the last row; getView
	// repositions it before reading.
	public boolean hasSelectedEntries() {
		// 최소 하나라도 체크된 녀석이 있는지 체크

		log.debug(PurchaseData.decodeString(""));
		
		int[] ids = getSelectedIds();
		boolean hasOne = false;
		int pos = 0;
		cursor.moveToFirst();
		for(int c=0; c<cursor.getCount(); c++)
		{
			for(int i=0; i<ids.length; i++)
			{
				if(cursor.getInt(cursor.getColumnIndex(StringXorDecoder.decode(""))) == ids[pos]
						&& cursor.getInt(cursor.getColumnIndex(PurchaseData.decodeString(""))) == 1)
				{
					hasOne = true;
					break;
				}
			}
			cursor.moveToNext();
			pos++;
		}
		return hasOne;
	}

	// Each non-null path has its file deleted if it exists. If that delete fails, the id at the
	// same index is set to 0; a missing file keeps its id. ids is the adapter's own selection
	// array, so these zeros stay in the adapter.
	public void deleteSelected()
	{
		// 체크된 전부 삭제

		log.debug(PurchaseData.decodeString(""));
		
		int[] ids = getSelectedIds();
		String[] paths = getSelectedPaths();
		
		int p = 0;
		for(String s:paths)
		{
			if(s!=null)
			{
				File toDelete = new File(s);
				if(!toDelete.exists())
				{
					// 파일이 없으면 그대로 둔다
				}
				else
				{
					if(!toDelete.delete())
					{
						ids[p] = 0;
					}
				}
			}
			p++;
		}

		if(manager==null)
		{
			manager = new DatabaseHelper(context);
		}
		
		// The toast is shown only when deletePositiveIds returns true; selectable is cleared
		// either way, without a redraw.
		if(manager.deletePositiveIds(ids))
		{
			Toast.makeText(context, context.getResources().getString(R.string.delete_sucess), Toast.LENGTH_SHORT).show();
		}
		
		selectable=false;
	}
	
	// Row 0, or an empty prefix on the previous row, always shows a header. Otherwise a header
	// appears only when the prefixes differ: prefix X above X hides it, X above Y shows it.
	private boolean shouldShowHeader(String dString, int dateIndex, int position)
	{
		// 이전 행과 값이 다를 때 헤더 표시여부

		log.debug(PurchaseData.decodeString(""));
		
		boolean flag = false;
		
		if(position == 0)
		{
			flag = true;
		}
		else
		{
			String beforeStr = "";
			
			// 이전 행의 값을 읽고 현재 위치로 복귀
			if(cursor.getCount() > position-1)
			{
				// The previous row is read and the cursor is moved back, because getView continues
				// reading the current row after this call.
				cursor.moveToPosition(position-1);
				
				String date = cursor.getString(dateIndex);
				
				if(date != null && !"".equals(date) && !StringXorDecoder.decode("").equals(date))
				{
					beforeStr = date.substring(0, date.indexOf(PurchaseData.decodeString("")));
				}
	
				cursor.moveToPosition(position);
			}
			
			if("".equals(beforeStr))
			{
				flag = true;
			}
			else
			{
				flag = !(beforeStr.equals(dString));
			}
		}
		
		return flag;
	}
	
}
