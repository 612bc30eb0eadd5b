package app.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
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
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("NewApi")
public class CallLogAdapter2 extends BaseAdapter {
    public Logger logger;
    public Cursor cursor;
    public ContactQuery contacts;

    private Context context;
    private int layout;
    private LayoutInflater inflater;
    private ContentResolver cr;
    public DatabaseHelper dbHelper;
    @SuppressWarnings("unused")
    private long lastRowId;

    private boolean checkboxVisible;

    private boolean[] checkedStates;
    private int[] selectedIds;
    private String[] selectedNumbers;

    private Object owner;
    private final int mode;

    private final int label;
    private int firstIdx;
    private int cnt;
    @SuppressWarnings("unused")
    private long id;
    @SuppressWarnings("unused")
    private long recNum;

    private char typeCode;
    private List<XorStringCodec> sections;

    private static AppPreset appPreset;

    public void closeCursor() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }

    public void changeCursor(Cursor cursor) {
        char cha;
        String simpleGroupingKey;

        logger.debug(XorStringDecoder2.xorDecode("") + cursor + XorStringCodec.decodeXor(""));

        if (cursor != null) {
            cursor.moveToFirst();
            if (this.cursor != null) {
                this.cursor.close();
            }

            this.cursor = cursor;
            initSelectionArrays();
            if (LogLevels.currentLevel == 2) {
                sections.clear();

                // Record the first position of each leading character
                for (int i = 0; i < cursor.getCount(); i++) {
                    boolean added = false;
                    simpleGroupingKey = cursor.getString(cursor.getColumnIndex(XorStringDecoder2.xorDecode("")));
                    simpleGroupingKey = HangulJamoCodec.decompose(simpleGroupingKey);
                    cha = simpleGroupingKey.charAt(0);

                    if (sections.size() != 0) {
                        Iterator<XorStringCodec> iterator = sections.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().pending.equals(Character.valueOf(cha))) {
                                added = true;
                                break;
                            }
                        }

                        if (!added) {
                            XorStringCodec captured = new XorStringCodec();
                            captured.pending = Character.valueOf(cha);
                            captured.position = i;
                            sections.add(captured);
                        }
                    } else {
                        XorStringCodec newCaptured = new XorStringCodec();
                        newCaptured.pending = Character.valueOf(cha);
                        newCaptured.position = i;
                        sections.add(newCaptured);
                    }

                    cursor.moveToNext();
                }

                cursor.moveToFirst();
            }
        }

        notifyDataSetChanged();
    }

    public CallLogAdapter2(Context ctx, int layoutId, Cursor cursor,
                           ContentResolver cr, Object owner, int mode, int label) {
        this.firstIdx = 0;
        this.cnt = 0;
        this.logger = Logger.getInstance();
        this.dbHelper = null;
        this.contacts = null;
        this.typeCode = '\u0000';
        this.logger.debug(XorStringCodec.decodeXor("") + mode);
        this.context = ctx;

        this.cursor = cursor;
        this.cursor.moveToFirst();

        this.layout = layoutId;
        this.cr = cr;

        inflater = (LayoutInflater) ctx.getSystemService(XorStringDecoder2.xorDecode(""));

        this.owner = owner;
        checkboxVisible = false;

        this.mode = mode;
        this.label = label;
        this.sections = new ArrayList<>();

        initSelectionArrays();

        openDatabase(ctx);

        contacts = new ContactQuery(cr);

        contacts.refreshCache();
        appPreset = new AppPreset(ctx);
        typeCode = '\u0000';

        if (appPreset.isPresetEnabled()) {
            if (ConfigManager.isKeyEmpty(ctx)) {
                String value = ConfigManager.getSettingOrZero(ctx);
                if (value != null && value.length() > 0) {
                    typeCode = DatabaseHelper.parseTypeCode(value);
                }
            }
        }

    }

    public static int getMode(CallLogAdapter2 adapter) {
        return adapter.mode;
    }

    public static Object getOwner(CallLogAdapter2 adapter) {
        return adapter.owner;
    }

    public static boolean isCheckboxVisible(CallLogAdapter2 adapter) {
        return adapter.checkboxVisible;
    }

    public static int[] getSelectedIds(CallLogAdapter2 adapter) {
        return adapter.selectedIds;
    }

    public static String[] getSelectedNumbers(CallLogAdapter2 adapter) {
        return adapter.selectedNumbers;
    }

    public static boolean[] getCheckedStates(CallLogAdapter2 adapter) {
        return adapter.checkedStates;
    }

    public void setCheckboxVisible(boolean visible) {
        logger.debug(XorStringCodec.decodeXor("") + visible + XorStringDecoder2.xorDecode(""));

        checkboxVisible = visible;
    }

    public boolean openDatabase(Context ctx) {
        boolean opened = false;

        if (isDatabaseOpen()) {
            logger.debug(XorStringCodec.decodeXor(""));
            opened = true;
        } else {
            dbHelper = new DatabaseHelper(ctx);
            opened = isDatabaseOpen();
        }

        return opened;
    }

    @SuppressLint("NewApi")
    @Override
    @TargetApi(16)
    public View getView(int position, View convertView, ViewGroup parent) {

        logger.debug(XorStringCodec.decodeXor("") + position + XorStringDecoder2.xorDecode("") + convertView + XorStringCodec.decodeXor("") + parent + XorStringDecoder2.xorDecode("") + DatabaseHelper.dumpCursor(cursor, false, false));

        String number = null;
        String name = null;
        long recordType = 0;
        long favoriteFlag = 0;
        String memo = null;
        boolean hasUploadFailure = false;
        String duration = null;

        if (cursor == null) {
            return convertView;
        }

        cursor.moveToPosition(position);

        if (convertView == null) {
            logger.debug(XorStringCodec.decodeXor(""));
            convertView = inflater.inflate(layout, parent, false);
        }

        LinearLayout baseLayout = (LinearLayout) convertView.findViewById(R.id.bg);
        TextView header = (TextView) convertView.findViewById(R.id.header);
        ImageView profilePhoto = (ImageView) convertView.findViewById(R.id.profile);
        ImageView profileBg = (ImageView) convertView.findViewById(R.id.profile_background);
        ImageView calltype = (ImageView) convertView.findViewById(R.id.calltype);

        TextView title = (TextView) convertView.findViewById(android.support.v4.R.id.title);
        TextView subtitle = (TextView) convertView.findViewById(R.id.ui02_callinfo_list_subtitle_text);
        TextView date = (TextView) convertView.findViewById(com.google.android.gms.R.id.date);
        TextView time = (TextView) convertView.findViewById(android.support.v4.R.id.time);
        ImageView memoFlag = (ImageView) convertView.findViewById(R.id.memo);
        ImageView upload = (ImageView) convertView.findViewById(R.id.upload);
        ImageView favorite = (ImageView) convertView.findViewById(R.id.favorite);
        CheckBox ch = (CheckBox) convertView.findViewById(R.id.check);

        int columnIndex = 0;

        ch.setTag(position);
        ch.setOnClickListener(new CheckToggleListener(this));
        ch.setChecked(checkedStates[position]);

        if (checkboxVisible) {
            ch.setVisibility(View.VISIBLE);
        } else {
            ch.setVisibility(View.GONE);
        }


        long rowId = cursor.getLong(cursor.getColumnIndex(XorStringDecoder2.xorDecode("")));

        columnIndex = cursor.getColumnIndex(XorStringCodec.decodeXor(""));

        String curCallLogDate = cursor.getString(columnIndex);
        String formattedCurCallLogDate = "";

        lastRowId = rowId;

        if (curCallLogDate != null && !"".equals(curCallLogDate) && !XorStringDecoder2.xorDecode("").equals(curCallLogDate)) {
            formattedCurCallLogDate = curCallLogDate.substring(0, curCallLogDate.indexOf(XorStringCodec.decodeXor("")));
        }

        hasUploadFailure = DatabaseHelper.checkCursor(cursor, typeCode);

        if (hasUploadFailure == true) {
            upload.setVisibility(View.VISIBLE);
        } else {
            upload.setVisibility(View.INVISIBLE);
        }

        favoriteFlag = cursor.getLong(cursor.getColumnIndex(XorStringDecoder2.xorDecode("")));
        if (favoriteFlag == 1) {
            favorite.setVisibility(View.VISIBLE);
        } else {
            favorite.setVisibility(View.INVISIBLE);
        }

        recordType = cursor.getLong(cursor.getColumnIndex(XorStringCodec.decodeXor("")));
        if (mode == 1
                || mode == 4
                || mode == 3) {
            if (recordType == 1) {
                calltype.setImageDrawable(context.getResources().getDrawable(R.drawable.ui02_callinfo_inbound_icon));
            } else {
                calltype.setImageDrawable(context.getResources().getDrawable(R.drawable.ui02_callinfo_outbound_icon));
            }
        } else {
            calltype.setImageDrawable(context.getResources().getDrawable(R.drawable.ui02_callinfo_nocalltype_icon));
        }

        cursor.getLong(cursor.getColumnIndex(XorStringDecoder2.xorDecode("")));

        cursor.getLong(cursor.getColumnIndex(XorStringCodec.decodeXor("")));

        if (this.contacts == null) {
            logger.debug(XorStringDecoder2.xorDecode(""));
            this.contacts = new ContactQuery(cr);

            contacts.refreshCache();
        }

        name = "";

        if (mode == 1
                || mode == 4
                || mode == 3) {
            columnIndex = cursor.getColumnIndex(XorStringCodec.decodeXor(""));
        } else {
            columnIndex = cursor.getColumnIndex(XorStringDecoder2.xorDecode(""));
        }

        name = cursor.getString(columnIndex);

        if (name != null
                && !XorStringCodec.decodeXor("").equals(name)
                && !"".equals(name)
                && !context.getString(R.string.noname).equals(name)) {
            if (mode == 1
                    || mode == 4
                    || mode == 3) {
                columnIndex = cursor.getColumnIndex(XorStringCodec.decodeXor(""));
                number = cursor.getString(columnIndex);
                number = PhoneNumberUtils.formatNumber(number);
            } else {
                number = "";
            }
        } else {
            // Without a name, show the formatted number as the title
            columnIndex = cursor.getColumnIndex(XorStringDecoder2.xorDecode(""));
            number = cursor.getString(columnIndex);

            number = PhoneNumberUtils.formatNumber(number);
            name = number;
            number = "";
        }


        title.setText(name);
        subtitle.setText(number);

        columnIndex = cursor.getColumnIndex(XorStringDecoder2.xorDecode(""));
        String timeStr = cursor.getString(columnIndex);

        date.setText(timeStr);

        columnIndex = cursor.getColumnIndex(XorStringCodec.decodeXor(""));
        duration = cursor.getString(columnIndex);
        time.setText(TimeFormatUtil.formatHms(duration));

        columnIndex = cursor.getColumnIndex(XorStringDecoder2.xorDecode(""));
        memo = cursor.getString(columnIndex);

        if (memo == null || "".equals(memo) || XorStringCodec.decodeXor("").equals(memo)) {
            memoFlag.setVisibility(View.INVISIBLE);
        } else {
            memoFlag.setVisibility(View.VISIBLE);
        }

        boolean isFavorite = false;

        if (favoriteFlag == 1) {
            isFavorite = true;
        } else {
            isFavorite = false;
        }
        boolean hasMemo = true;

        if (memo == null || "".equals(memo) || XorStringDecoder2.xorDecode("").equals(memo)) {
            hasMemo = false;
        } else {
            hasMemo = true;
        }

        String audioPath = cursor.getString(cursor.getColumnIndex(XorStringCodec.decodeXor("")));
        if (audioPath == null) audioPath = "";

        View.OnClickListener listener = new RecordClickListener(this, ch, rowId, recordType, isFavorite, hasUploadFailure, hasMemo, name, number, audioPath, duration);
        convertView.setOnClickListener(listener);

        logger.debug(XorStringDecoder2.xorDecode(""));

        return convertView;
    }

    public void initSelectionArrays() {
        int index = 0;

        logger.debug(XorStringDecoder2.xorDecode(""));

        checkedStates = new boolean[cursor.getCount()];
        selectedIds = new int[cursor.getCount()];
        selectedNumbers = new String[cursor.getCount()];

        for (boolean val : checkedStates) {
            index++;
        }
    }

    public void setAllSelected(boolean selected) {
        int index = 0;
        logger.debug(XorStringDecoder2.xorDecode("") + selected + XorStringCodec.decodeXor(""));


        int pos = cursor.getPosition();
        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {
            checkedStates[index] = selected;

            if (selected == true) {
                selectedIds[index] = cursor.getInt(cursor.getColumnIndex(XorStringDecoder2.xorDecode("")));
                selectedNumbers[index] = cursor.getString(cursor.getColumnIndex(XorStringCodec.decodeXor("")));
            } else {
                selectedIds[index] = 0;
                selectedNumbers[index] = "";
            }
            index++;

            cursor.moveToNext();
        }

        cursor.moveToPosition(pos);

        notifyDataSetChanged();
    }

    public boolean isDatabaseOpen() {
        return (dbHelper == null) ? false : dbHelper.isDatabaseOpen();
    }

    @Override
    public int getCount() {
        return cursor.getCount();
    }

    @Override
    public void notifyDataSetChanged() {
        logger.debug(XorStringCodec.decodeXor(""));
        firstIdx = 0;
        cnt = 0;

        super.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int pos) {
        return pos;
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    public int[] getSelectedIds() {
        return selectedIds;
    }

    public String[] getSelectedNumbers() {
        return selectedNumbers;
    }

    public boolean hasSelectedItems() {

        logger.debug(XorStringCodec.decodeXor(""));

        boolean hasItems = false;

        int[] selectedIds = getSelectedIds();

        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {

            for (int j = 0; j < selectedIds.length; j++) {
                int id = cursor.getInt(cursor.getColumnIndex(XorStringDecoder2.xorDecode("")));
                int checkedFlag = cursor.getInt(cursor.getColumnIndex(XorStringCodec.decodeXor("")));

                if (id == selectedIds[i] && checkedFlag == 1) {
                    hasItems = true;

                    break;
                }
            }

            cursor.moveToNext();
        }

        return hasItems;
    }

    private boolean isNewSection(String hangulStr, int columnIndex, int position) {

        logger.debug(XorStringDecoder2.xorDecode(""));
        boolean isNewSectionDisplayed = false;
        String lastCallLogDate = null;

        String lastHangulStr = "";

        if (position == 0) {
            isNewSectionDisplayed = true;
        } else {

            if (cursor.getCount() > (position - 1)) {
                cursor.moveToPosition((position - 1));

                lastCallLogDate = cursor.getString(columnIndex);

                if (lastCallLogDate != null && !"".equals(lastCallLogDate) && !XorStringCodec.decodeXor("").equals(lastCallLogDate)) {
                    lastHangulStr = lastCallLogDate.substring(0, lastCallLogDate.indexOf(XorStringDecoder2.xorDecode("")));
                }

                cursor.moveToPosition(position);
            }

            // 이전 값이 없으면 1
            if ("".equals(lastHangulStr)) {
                isNewSectionDisplayed = true;
            } else {

                // 이전 값이 같지 않으면 1
                if (!lastHangulStr.equals(hangulStr)) {
                    isNewSectionDisplayed = true;
                }
            }
        }

        return isNewSectionDisplayed;
    }

    private String findContactName(long contactId) {

        logger.debug(XorStringDecoder2.xorDecode(""));

        String retName = null;  // return value

        // Querying Contacts
        Uri    uriContact 			= ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

        String[] projection		= new String[] {	XorStringCodec.decodeXor(""),
                XorStringDecoder2.xorDecode("") };

        String whereId = XorStringCodec.decodeXor("") + contactId;

        Cursor cursor = context.getContentResolver().query(uriContact, projection, whereId, null, null);

        if(cursor != null) {
            if(cursor.moveToFirst()) {
                retName	= cursor.getString(cursor.getColumnIndex(XorStringDecoder2.xorDecode("")));
                cursor.close();
            } else { // no data
                cursor.close();
            }
        }
        return retName;
    }

    public void deleteSelected() {
        logger.debug(XorStringCodec.decodeXor(""));

        int[] ids = getSelectedIds();
        String[] numbers = getSelectedNumbers();

        String number = null;

        //삭제시 실파일도 삭제하도록함
        for(int i=0; i<numbers.length; i++) {
            number = numbers[i];

            if(number != null) {
                File file = new File(number);
                // 파일이 존재하고 삭제에 실패하면 해당 항목은 DB에서 지우지 않음
                boolean isOk = false;
                if(file.exists() == true) {
                    isOk = file.delete();

                    if(!isOk) {
                        ids[i] = 0;
                    }
                }
            }
        }

        DatabaseHelper dbHelper = new DatabaseHelper(context);

        if(dbHelper.deletePositiveIds(ids)) {
            Toast toast = Toast.makeText(context, context.getResources().getString(R.string.delete_sucess), Toast.LENGTH_SHORT);
            toast.show();
        }
        checkboxVisible = false;
        if(dbHelper != null) dbHelper.close();
    }
}
