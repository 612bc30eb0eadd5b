/*
 * Binds a cursor of recording rows to list items and keeps a selection state for each position.
 * getView moves the shared cursor to the requested row and fills a newly inflated row from the
 * cursor's columns, a contact photo lookup and a DatabaseHelper tag lookup. It also picks a
 * section header based on LogLevels.currentLevel. Three parallel arrays, indexed by position, hold
 * each row's check state, id and path; they are sized from the cursor count and reallocated
 * whenever the overridden notifyDataSetChanged runs.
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

/**
 * List에 녹음 내용을 넣는 Adapter
 *
 */
public class RecordingListAdapter extends BaseAdapter {
    private Context context;
    private int itemLayoutId;
    private LayoutInflater inflater;
    public Cursor cursor;
    /**
     * Parallel arrays, one entry per cursor position: checkedItems holds each row's check state,
     * and selectedIds and selectedPaths hold the id and file path recorded for a checked row.
     */
    private boolean[] checkedItems;
    private int[] selectedIds;
    private String[] selectedPaths;
    private ContentResolver contentResolver;
    private boolean checkMode;
    /**
     * Header state for the upload and call-type modes: the value seen at position 0, and the first
     * later position where that value changed, where 0 means no change has been found yet.
     */
    private long lastUploadState;
    private int lastUploadPosition = 0;
    private long lastCallType;
    private int lastCallTypePosition = 0;
    private Object owner;

    public Logger log = Logger.getInstance();

    /**
     * The cursor must not be null: it is moved to its first row at once, and its count sizes the
     * selection arrays.
     */
    public RecordingListAdapter(Context context, int itemLayoutId, Cursor c, ContentResolver cr, Object owner) {
        log.log(LogPrefix2.decode(""));

        this.context = context;
        this.cursor = c;
        this.cursor.moveToFirst();
        this.itemLayoutId = itemLayoutId;
        this.contentResolver = cr;
        this.inflater = (LayoutInflater) context.getSystemService(DriveLabelDecoder.xorDecode(""));
        this.owner = owner;

        this.checkMode = false;
        resetArrays();
    }

    /**
     * Each call reallocates the selection arrays, which clears every check, id and path, and
     * forgets the header change positions. Call it after any change to the cursor's rows so the
     * arrays stay as long as the cursor.
     */
    @Override
    public void notifyDataSetChanged(){
        log.log(DriveLabelDecoder.xorDecode(""));

        resetArrays();
        lastUploadPosition = 0;
        lastCallTypePosition =0;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cursor.getCount();
    }

    /**
     * Builds one row. It moves the shared cursor to that row and inflates a new view every time
     * instead of reusing convertView. Because each row starts fresh, views that this method only
     * ever switches on, such as the memo icon, begin from their layout defaults.
     */
    @Override
    @SuppressLint("NewApi")
    @TargetApi(16)
    public View getView(int position, View convertView, ViewGroup parent) {
        log.log(LogPrefix2.decode("") + position + DriveLabelDecoder.xorDecode("") + convertView + LogPrefix2.decode("") + parent +DriveLabelDecoder.xorDecode(""));

        // A position past the cursor's end returns the view passed in, unchanged, instead of
        // reading a row that does not exist.
        if(cursor.getCount() <= position)
            return convertView;

        cursor.moveToPosition(position);
        convertView = inflater.inflate(itemLayoutId, parent, false);

        if( cursor == null )
            return convertView;

        LinearLayout btnLayout = (LinearLayout) convertView.findViewById(R.id.bg);
        TextView tvHeader = (TextView) convertView.findViewById(R.id.header);
        ImageView img = (ImageView) convertView.findViewById(R.id.profile);
        ImageView callType = (ImageView) convertView.findViewById(R.id.calltype);
        TextView name = (TextView) convertView.findViewById(android.support.v4.R.id.title);
        TextView date = (TextView) convertView.findViewById(R.id.date);
        TextView time = (TextView) convertView.findViewById(android.support.v4.R.id.time);
        ImageView memo = (ImageView) convertView.findViewById(R.id.memo);

        //--> 업로드 여부에 따라 아이콘 출력
        ImageView uploadIcon = (ImageView) convertView.findViewById(R.id.upload);

        //--> Playcount 추가
        ImageView favorite = (ImageView) convertView.findViewById(R.id.favorite);
        TextView tvPlayCount = (TextView) convertView.findViewById(R.id.playCount);

        String strPlayCount = context.getResources().getString(R.string.play_count) +  LogPrefix2.decode("") +
                String.valueOf( cursor.getInt(cursor.getColumnIndex(DriveLabelDecoder.xorDecode("")))) +   LogPrefix2.decode("");
        tvPlayCount.setText(strPlayCount);

        //--> 체크박스 추가
        CheckBox check = (CheckBox)convertView.findViewById(R.id.check);
        // The position is stored as the tag so a listener holding only the check box can read
        // which row it belongs to. The box is then set from checkedItems so a redrawn row keeps
        // its check state.
        check.setTag(position);
        check.setOnClickListener(new SelectionToggleListener(this));
        check.setChecked(checkedItems[position]);


        if(checkMode)
            check.setVisibility(View.VISIBLE);
        else
            check.setVisibility(View.GONE);



        long id = cursor.getLong(cursor.getColumnIndex( DriveLabelDecoder.xorDecode("")));
        int sectionColIdx = cursor.getColumnIndex(LogPrefix2.decode(""));
        String strDate = cursor.getString(sectionColIdx);

        // Non-empty values are cut at the first separator and the part before it is kept. That
        // part is both the date header text and what isNewSection compares.
        if( strDate != null && !"".equals(strDate) && !DriveLabelDecoder.xorDecode("").equals(strDate)){
            int pos = strDate.indexOf( LogPrefix2.decode(""));
            strDate = strDate.substring(0, pos);
        }

        //--> 업로드 여부에 따라 아이콘설정
        long upload = cursor.getLong(cursor.getColumnIndex(DriveLabelDecoder.xorDecode("")));
        // INVISIBLE instead of GONE keeps the icon's space, so rows line up whether or not the
        // icon is shown.
        if( upload == 1 )
            uploadIcon.setVisibility(View.VISIBLE);
        else
            uploadIcon.setVisibility(View.INVISIBLE);

        //--> 즐겨찾기 여부에 따라 아이콘설정
        long isFavorite = cursor.getLong(cursor.getColumnIndex(LogPrefix2.decode("")));
        if( isFavorite == 1 )
            favorite.setVisibility(View.VISIBLE);
        else
            favorite.setVisibility(View.INVISIBLE);

        //수신(주황)/발신(초록) 화살표 설정
        long calltypeFlag = cursor.getLong(cursor.getColumnIndex(DriveLabelDecoder.xorDecode("")));
        if( calltypeFlag == 1 )
            callType.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_orange));
        else
            callType.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_green));


        //--> 사진 추가
        long contactid = cursor.getLong(cursor.getColumnIndex(LogPrefix2.decode("")));
        long photoid = cursor.getLong(cursor.getColumnIndex(DriveLabelDecoder.xorDecode("")));
        // The photo is looked up by photo id on every bind; if there is none, a placeholder is
        // chosen by position.
        Bitmap photo = new ContactQuery(contentResolver).findPhotoById(photoid);
        if( photo != null ){
            img.setImageBitmap(photo);
        }else{
            //사진이 등록되지 않은 연락처일경우 noname이미지를 설정한다.
            int index = position % 10;
            // position % 10 cycles through ten placeholder images, so neighbouring rows differ.
            // For example, position 23 gives index 3, which is noname4.
            if(index ==  0 ){
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.noname1));
            }else if (index == 1){
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.noname2));
            }else if(index == 2){
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.noname3));
            }else if(index == 3){
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.noname4));
            }else if(index == 4){
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.noname5));
            }else if(index == 5){
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.noname6));
            }else if(index == 6){
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.noname7));
            }else if(index == 7){
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.noname8));
            }else if(index == 8){
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.noname9));
            }else if(index == 9){
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.noname10));
            }
        }

        //--> 이름 추가
        String strName = cursor.getString(cursor.getColumnIndex( LogPrefix2.decode("")));
        // Null, the decoded marker value and the empty string all fall back to the noname text.
        // previousLetter applies the same rule, so header letters are compared the same way.
        if( strName == null ){
            strName = context.getResources().getString(R.string.noname);
        }

        if( DriveLabelDecoder.xorDecode("").equals(strName) ){
            strName = context.getResources().getString(R.string.noname);
        }

        if( "".equals(strName) ){
            strName = context.getResources().getString(R.string.noname);
        }

        String strNumber = cursor.getString(cursor.getColumnIndex(DriveLabelDecoder.xorDecode("")));
        String outString = strName + LogPrefix2.decode("") + strNumber + LogPrefix2.decode("");

        name.setText(outString);

        date.setText(cursor.getString(cursor.getColumnIndex(DriveLabelDecoder.xorDecode(""))));
        String strPlayTime = cursor.getString(cursor.getColumnIndex(LogPrefix2.decode("")));

        //-->메모 내용 확인 & 아이콘처리
        String strMemo = cursor.getString(cursor.getColumnIndex(DriveLabelDecoder.xorDecode("")));
        // With no memo the icon keeps its default from the fresh inflate; only a memo switches it
        // to VISIBLE.
        if( strMemo == null || "".equals(strMemo) || LogPrefix2.decode("").equals(strMemo) ){

        }else{
            //--> 메모가 있음.
            memo.setVisibility(View.VISIBLE);
        }

        // 태그(White,Black,Normal)정보 설정
        DatabaseHelper logDb = new DatabaseHelper(context);
        // A DatabaseHelper is opened for each row and queried with this row's column value. Tag 2
        // selects the black background, 1 the white and any other value the normal one; with no
        // match, the layout's background stays.
        Cursor c = logDb.queryWhere( cursor.getString(cursor.getColumnIndex(DriveLabelDecoder.xorDecode(""))) );
        if( c != null ){
            c.moveToFirst();
            if( c.getCount() > 0 ){
                long tag = c.getLong(c.getColumnIndex(LogPrefix2.decode("")));
                if( tag == 2 ) {
                    btnLayout.setBackground( context.getResources().getDrawable(R.drawable.list_black));
                }else if( tag == 1 ) {
                    btnLayout.setBackground( context.getResources().getDrawable(R.drawable.list_white));
                }else {
                    btnLayout.setBackground( context.getResources().getDrawable(R.drawable.list_normal));
                }
            }
            c.close();
        }

        String strTime = TimeFormatUtil.formatHoursMinutesSeconds(strPlayTime );

        time.setText(strTime);

        // The click listener gets the row id read from the cursor, not the position.
        convertView.setOnClickListener(new SearchResultRowClickListener(this,id));

        //--> Section 구분 표시를 위해 날짜를 비교한다.
        if( LogLevels.currentLevel == 1 ){
            // The header depends on LogLevels.currentLevel: 1 groups by date prefix, 2 by first
            // letter, 3 by upload state and 4 by call type. Any other level leaves the header as
            // inflated.
            boolean isSection = isNewSection(strDate, sectionColIdx, position);
            if( isSection ){
                tvHeader.setVisibility(View.VISIBLE);
                tvHeader.setText(strDate);
            } else {
                tvHeader.setVisibility(View.GONE);
                tvHeader.setText("");
            }
        } else if( LogLevels.currentLevel == 2 ) {
            String searchKey = HangulJamoCodec.decompose(strName);
            // This row's first letter is compared with the one from previousLetter, so a header
            // appears at position 0 and at every row where the letter changes.
            if( position == 0 ){
                tvHeader.setVisibility(View.VISIBLE);
                tvHeader.setText( String.valueOf(searchKey.charAt(0)) );
            }  else if( previousLetter(position).equals( String.valueOf(searchKey.charAt(0))) ){
                tvHeader.setVisibility(View.GONE);
                tvHeader.setText("");
            }else{
                tvHeader.setVisibility(View.VISIBLE);
                tvHeader.setText( String.valueOf(searchKey.charAt(0)) );
            }

        } else if( LogLevels.currentLevel == 3 ){
            // 초기값 설정시에는 헤더를 출력한다.
            if( position == 0 ){
                // Level 3 expects rows grouped by upload state and tracks only one change.
                // Position 0 records its state. Until a change is found, the first row whose state
                // differs gets a header and its position is stored; after that, only that stored
                // position shows a header. For example, states 0,0,1,1 put headers at 0 (ready)
                // and 2 (finish), and lastUploadPosition becomes 2.
                lastUploadState = upload;
                tvHeader.setVisibility(View.VISIBLE);
                tvHeader.setText( upload == 1 ? context.getResources().getString(R.string.upload_finish) : context.getResources().getString(R.string.upload_ready) );
            }else if( lastUploadPosition == 0 ){
                if( lastUploadState != upload ) {
                    tvHeader.setVisibility(View.VISIBLE);
                    tvHeader.setText( upload == 1 ? context.getResources().getString(R.string.upload_finish) : context.getResources().getString(R.string.upload_ready) );
                    lastUploadPosition = position;
                }else{
                    tvHeader.setVisibility(View.GONE);
                    tvHeader.setText("");
                }
            }else if( lastUploadPosition == position){
                tvHeader.setVisibility(View.VISIBLE);
                tvHeader.setText( upload == 1 ? context.getResources().getString(R.string.upload_finish) : context.getResources().getString(R.string.upload_ready) );
            }else{
                tvHeader.setVisibility(View.GONE);
                tvHeader.setText("");
            }
        } else if( LogLevels.currentLevel == 4 ){
            if( position == 0 ){
                // Level 4 tracks one change in the call-type flag the same way. For example, flags
                // 1,1,0 show the receive header at 0 and the send header at 2.
                lastCallType = calltypeFlag;

                tvHeader.setVisibility(View.VISIBLE);
                tvHeader.setText( calltypeFlag == 1 ? context.getResources().getString(R.string.calltype_receive) : context.getResources().getString(R.string.calltype_send));
            } else if( lastCallTypePosition == 0 ){
                if( lastCallType != calltypeFlag ){
                    tvHeader.setVisibility(View.VISIBLE);
                    tvHeader.setText( calltypeFlag == 1 ? context.getResources().getString(R.string.calltype_receive) : context.getResources().getString(R.string.calltype_send));
                    lastCallTypePosition = position;
                }else{
                    tvHeader.setVisibility(View.GONE);
                    tvHeader.setText("");
                }
            }else if( lastCallTypePosition == position ){
                tvHeader.setVisibility(View.VISIBLE);
                tvHeader.setText( calltypeFlag == 1 ? context.getResources().getString(R.string.calltype_receive) : context.getResources().getString(R.string.calltype_send));
            }else {
                tvHeader.setVisibility(View.GONE);
                tvHeader.setText("");
            }
        }

        if( logDb != null )
            logDb.close();

        return convertView;
    }

    /**
     * 전체 선택
     */
    public void setAllChecked(boolean isChecked){
        // Walks every cursor row from the first, setting each check entry and either recording the
        // row's id and path or clearing them to 0 and an empty string. The cursor position is
        // saved and restored, and super.notifyDataSetChanged is called directly because the
        // overridden one would reallocate the arrays and lose these selections.
        log.log(DriveLabelDecoder.xorDecode(""));

        int oldPosition = cursor.getPosition();
        int i = 0;
        cursor.moveToFirst();

        for( i=0; i < cursor.getCount(); i++ ){
            checkedItems[i] = isChecked;
            if( isChecked ){
                selectedIds[i] = cursor.getInt(cursor.getColumnIndex(LogPrefix2.decode("")) );
                selectedPaths[i] = cursor.getString(cursor.getColumnIndex(DriveLabelDecoder.xorDecode("")));
            }else{
                selectedIds[i] = 0;
                selectedPaths[i] = "";
            }
            cursor.moveToNext();

        }
        cursor.moveToPosition(oldPosition);
        super.notifyDataSetChanged();
    }

    /**
     * 체크된 항목 및 선택된 id목록을 초기화한다.
     */
    private void resetArrays() {
        // Allocates arrays matching the cursor's current count. Java fills new arrays with false,
        // 0 and null, so every row starts unchecked with no id or path.
        log.log(LogPrefix2.decode(""));

        checkedItems = new boolean[cursor.getCount()];
        selectedIds = new int[cursor.getCount()];
        selectedPaths = new String[cursor.getCount()];
        for (boolean check : checkedItems) {
            check = false;
        }
    }

    /**
     * Always 0; getItem below returns the position itself as a boxed Integer.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    /**
     * Returns the adapter's own array, not a copy, so a caller's writes change the selection
     * state.
     */
    public String[] getSelectedPaths(){
        return selectedPaths;
    }

    public int[] getSelectedIds(){
        return selectedIds;
    }

    /**
     * 리스트 항목중에서 체크박스가 보이는지 여부를 설정한다.
     */
    public void setCheckMode(boolean b) {
        checkMode = b;
    }

    /**
     * These static accessors give code that holds an adapter access to its private owner and to
     * the live selection arrays.
     */
    public static Object getOwner(RecordingListAdapter f){
        return f.owner;
    }

    public static int[] getSelectedIds(RecordingListAdapter f){
        return f.selectedIds;
    }

    public static String[] getSelectedPaths(RecordingListAdapter f){
        return f.selectedPaths;
    }

    public static boolean[] getCheckedItems(RecordingListAdapter f){
        return f.checkedItems;
    }

    /**
     * 파일삭제
     */
    public void deleteSelectedFiles() {
        // Deletes each non-null path whose file exists. If a delete fails, that position's id is
        // set to 0 in the live selectedIds array before all ids are passed to deletePositiveIds.
        // The success toast shows only when that call returns true. Entries with a null path or no
        // file on disk keep their id.
        log.log(DriveLabelDecoder.xorDecode(""));

        int[] delCallids = getSelectedIds();
        String[] delFileNames = getSelectedPaths();

        int i = 0;
        for (String fileName : delFileNames) {
            if( fileName != null ){
                File delFile = new File(fileName);
                if( delFile.exists() ){
                    if( !delFile.delete() )
                        delCallids[i] = 0;
                }
            }
            i++;
        }
        final DatabaseHelper memoDB = new DatabaseHelper(context);
        if( memoDB.deletePositiveIds(delCallids) ) {
            Toast.makeText(context, context.getResources().getString(R.string.delete_sucess), Toast.LENGTH_SHORT).show();
        }
        if( memoDB != null )
            memoDB.close();
    }

    // The first letter of the previous row's name, read as getView reads the name.
    private String previousLetter(int position) {
        // Moves the shared cursor back one row and then returns it to position, so getView's later
        // column reads still see the current row. Callers pass a position of at least 1.
        cursor.moveToPosition(position-1);
        String prevName = cursor.getString(cursor.getColumnIndex( LogPrefix2.decode("")));
        cursor.moveToPosition(position);
        if( prevName == null || DriveLabelDecoder.xorDecode("").equals(prevName) || "".equals(prevName) ){
            prevName = context.getResources().getString(R.string.noname);
        }
        return String.valueOf(HangulJamoCodec.decompose(prevName).charAt(0));
    }

    /**
     * Position 0 always opens a section. Otherwise the previous row's section value is cut at the
     * separator, as in getView, and the cursor is moved back to position. An empty or different
     * previous prefix starts a new section: previous X with current X returns false, and previous
     * X with current Y returns true.
     */
    private boolean isNewSection(String strDate, int sectionColIdx, int position) {
        log.log(LogPrefix2.decode(""));

        if( position == 0 )
            return true;

        String prevDate = "";
        if( cursor.getCount() > position-1 ){
            cursor.moveToPosition(position-1);
            String prevValue = cursor.getString(sectionColIdx);
            if( prevValue != null && !"".equals(prevValue) && !DriveLabelDecoder.xorDecode("").equals(prevValue)){
                int pos = prevValue.indexOf( LogPrefix2.decode(""));
                prevDate = prevValue.substring(0, pos);
            }
            cursor.moveToPosition(position);
        }

        if( "".equals(prevDate) ){
            return true;
        }else if( prevDate.equals(strDate) ){
            return false;
        }else{
            return true;
        }
    }

    /*
     * 연락처 이름을 쿼리한다.
     */
    private String queryContactName(long contactId){
        // Queries the phone content provider with a selection made by appending contactId. Returns
        // the chosen column of the first match, or null if there is no match. The result cursor is
        // closed on both paths.
        log.log(LogPrefix2.decode("") + contactId + DriveLabelDecoder.xorDecode(""));

        String name = null;

        Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = new String[] {
                LogPrefix2.decode(""),
                DriveLabelDecoder.xorDecode("")
        };
        String selection = LogPrefix2.decode("") + contactId;

        Cursor c = context.getContentResolver().query(phoneUri, projection, selection, null, null);
        if( c != null ){
            if( c.moveToFirst() ){
                name = c.getString(c.getColumnIndex(DriveLabelDecoder.xorDecode("")));
                c.close();
            }else{
                c.close();
            }
        }
        return name;
    }
}
