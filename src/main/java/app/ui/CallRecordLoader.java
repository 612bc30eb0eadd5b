/*
 * Builds RecordEntry objects for call recordings, either from a database row read through
 * DatabaseHelper or from the current call data held by RecordDataManager. getRecordInt and
 * loadRecord each open their own DatabaseHelper, read the first row of the cursor it returns, then
 * close both, so nothing is kept open between successful calls. Column names are produced at run
 * time by NoticeURLCheck.decode and JsonRecord.xorDecode. Every public method catches exceptions,
 * logs them through the shared logger and returns a default or partly filled result instead of
 * throwing.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.config.NoticeURLCheck;
import com.zenvadex.smartlogplus.library.RecordDataManager;

import java.io.File;

/**
 * Holds only the Context passed in, which every method uses to build a DatabaseHelper, read
 * resources or query RecordDataManager.
 */
public class CallRecordLoader {
    private Context context;
    /**
     * One Logger from Logger.getInstance, shared as a static field by all instances.
     */
    public static Logger logger = Logger.getInstance();

    public CallRecordLoader(Context context) {
        this.context = context;
    }

    /**
     * Reads one integer column from the row that queryById2 returns for id; the result stays 0
     * when the cursor is null, has no rows, or any step throws.
     */
    public int getRecordInt(int id) {
        logger.debug(JsonRecord.xorDecode("") + id);
        int value = 0;
        try {
            DatabaseHelper db = new DatabaseHelper(context);
            Cursor cursor = db.queryById2(id);
            // moveToFirst returns false for an empty result, so an id with no row leaves value at
            // 0 instead of reading a missing row.
            if (cursor != null && cursor.moveToFirst()) {
                value = cursor.getInt(cursor.getColumnIndex(NoticeURLCheck.decode("")));
            }
            // Cursor and helper are closed after the read, so a successful call leaves nothing
            // open.
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        } catch (Exception e) {
            // An exception from the query or column lookup is logged with its message, and the
            // method falls through to return 0.
            logger.error(JsonRecord.xorDecode("") + e.getMessage());
        }
        return value;
    }

    // mode 0 reads the full set of columns; other modes read a reduced query and derive some fields
    public RecordEntry loadRecord(int id, int mode) {
        // The record is created before the try, so if any read throws, the caller still gets an
        // entry holding whatever fields were set before the failure.
        RecordEntry record = new RecordEntry();
        try {
            DatabaseHelper db = new DatabaseHelper(context);
            // Mode 0 uses queryById2 and any other mode uses queryById, so the columns guarded by
            // mode == 0 below are only ever read from the queryById2 cursor.
            Cursor cursor = (mode == 0) ? db.queryById2(id) : db.queryById(id);
            assert cursor != null;
            // A null cursor skips moveToFirst; the first column read below then throws, and the
            // record comes back with only its id set.
            if (cursor != null) {
                cursor.moveToFirst();
            }
            // The id comes from the argument, not the row, so it is set even when the row cannot
            // be read.
            record.setId((long) id);
            if (mode == 0) {
                record.setName(cursor.getString(cursor.getColumnIndex(NoticeURLCheck.decode(""))));
            }
            record.setDate(cursor.getString(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            if (mode == 0) {
                record.setDateTime(cursor.getLong(cursor.getColumnIndex(NoticeURLCheck.decode(""))));
            }
            if (mode == 0) {
                record.setPhoneNumber(cursor.getString(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            record.setMemo(cursor.getString(cursor.getColumnIndex(NoticeURLCheck.decode(""))));
            if (mode == 0) {
                record.setCallType(cursor.getInt(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            record.setFilePath(cursor.getString(cursor.getColumnIndex(NoticeURLCheck.decode(""))));
            if (mode == 0) {
                record.setFileName(cursor.getString(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            } else {
                // Outside mode 0 the file name is the last path segment of filePath, e.g.
                // "/rec/call_01.m4a" gives "call_01.m4a"; a null filePath makes new File throw and
                // ends the read here.
                record.setFileName(new File(record.getFilePath()).getName());
            }
            if (mode == 0) {
                record.setPhotoId(cursor.getLong(cursor.getColumnIndex(NoticeURLCheck.decode(""))));
            }
            if (mode == 0) {
                record.setContactId(cursor.getLong(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            if (mode == 0) {
                // Start and end times are read with getInt and widened to long, while dateTime,
                // photoId and contactId use getLong.
                record.setStartTime((long) cursor.getInt(cursor.getColumnIndex(NoticeURLCheck.decode(""))));
            }
            if (mode == 0) {
                record.setEndTime((long) cursor.getInt(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            record.setMode(cursor.getInt(cursor.getColumnIndex(NoticeURLCheck.decode(""))));
            record.setFlag(cursor.getInt(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            record.setStatus(cursor.getInt(cursor.getColumnIndex(NoticeURLCheck.decode(""))));
            if (mode == 0) {
                record.setRecordType(cursor.getInt(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            } else {
                record.setRecordType(0);
            }
            record.setDescription(cursor.getString(cursor.getColumnIndex(NoticeURLCheck.decode(""))));
            record.setCategory(cursor.getInt(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            // Only mode 1 reads the label; mode 0 and every other mode leave it unset.
            if (mode == 1) {
                record.setLabel(cursor.getString(cursor.getColumnIndex(NoticeURLCheck.decode(""))));
            }
            // Duration has its own try, so a failed read here is logged and the optional columns
            // below are still read.
            try {
                record.setDuration(cursor.getInt(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            } catch (Exception e) {
                logger.debug(NoticeURLCheck.decode("") + e.getMessage() + JsonRecord.xorDecode(""));
            }
            // the following columns are optional and only read when present
            if (cursor.getColumnIndex(NoticeURLCheck.decode("")) >= 0) {
                record.setRCallId(cursor.getString(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            if (cursor.getColumnIndex(NoticeURLCheck.decode("")) >= 0) {
                record.setRUserId(cursor.getString(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            if (cursor.getColumnIndex(NoticeURLCheck.decode("")) >= 0) {
                record.setRUserName(cursor.getString(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            if (cursor.getColumnIndex(NoticeURLCheck.decode("")) >= 0) {
                record.setRGroupId(cursor.getString(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            if (cursor.getColumnIndex(NoticeURLCheck.decode("")) >= 0) {
                record.setRGroupName(cursor.getString(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            if (cursor.getColumnIndex(NoticeURLCheck.decode("")) >= 0) {
                record.setTag1(cursor.getString(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            if (cursor.getColumnIndex(NoticeURLCheck.decode("")) >= 0) {
                record.setTag2(cursor.getString(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            if (cursor.getColumnIndex(NoticeURLCheck.decode("")) >= 0) {
                record.setTag3(cursor.getString(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            if (cursor.getColumnIndex(NoticeURLCheck.decode("")) >= 0) {
                record.setTag4(cursor.getString(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            if (cursor.getColumnIndex(NoticeURLCheck.decode("")) >= 0) {
                record.setTag5(cursor.getString(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            if (cursor.getColumnIndex(NoticeURLCheck.decode("")) >= 0) {
                record.setTag6(cursor.getString(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            if (cursor.getColumnIndex(NoticeURLCheck.decode("")) >= 0) {
                record.setTag7(cursor.getString(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            if (cursor.getColumnIndex(NoticeURLCheck.decode("")) >= 0) {
                record.setTag8(cursor.getString(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            if (cursor.getColumnIndex(NoticeURLCheck.decode("")) >= 0) {
                record.setTag9(cursor.getString(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            if (cursor.getColumnIndex(NoticeURLCheck.decode("")) >= 0) {
                record.setTag10(cursor.getString(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            if (cursor.getColumnIndex(NoticeURLCheck.decode("")) >= 0) {
                record.setServerTime(cursor.getLong(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            if (cursor.getColumnIndex(NoticeURLCheck.decode("")) >= 0) {
                record.setUpdateTime(cursor.getLong(cursor.getColumnIndex(JsonRecord.xorDecode(""))));
            }
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        } catch (Exception e) {
            // Any failure, including a null cursor, is logged at debug level and the partly filled
            // record is returned.
            logger.debug(NoticeURLCheck.decode("") + e.getMessage() + JsonRecord.xorDecode(""));
        }
        return record;
    }

    // builds a record from the call data currently held by RecordDataManager
    public RecordEntry loadCurrentRecord() {
        // Reads nothing from the database; each field comes from RecordDataManager or is a fixed
        // default.
        RecordEntry record = new RecordEntry();
        try {
            String name = RecordDataManager.getName(context);
            // Only an empty name is replaced by the noname string resource; a null name passes
            // through unchanged because "".equals(null) is false.
            if ("".equals(name)) {
                name = context.getResources().getString(R.string.noname);
            }
            record.setName(name);
            record.setDate(RecordDataManager.getDate(context));
            record.setDateTime(RecordDataManager.getDateTime(context));
            record.setPhoneNumber(RecordDataManager.getPhoneNumber(context));
            record.setMemo(RecordDataManager.getMemo(context));
            record.setCallType(RecordDataManager.getCallType(context));
            record.setFilePath(RecordDataManager.getFilePath(context));
            record.setFileName(RecordDataManager.getFileName(context));
            record.setPhotoId(RecordDataManager.getPhotoId(context));
            record.setContactId(RecordDataManager.getContactId(context));
            // getStartTime and getEndTime return boxed values; longValue throws if one is null,
            // and the catch turns that into a logged error.
            record.setStartTime(RecordDataManager.getStartTime(context).longValue());
            record.setEndTime(RecordDataManager.getEndTime(context).longValue());
            // Duration is end minus start, e.g. start 1000 and end 66500 give 65500 millis and,
            // after integer division by 1000, a duration of 65.
            long endTime = RecordDataManager.getEndTime(context).longValue();
            long startTime = RecordDataManager.getStartTime(context).longValue();
            record.setDuration((int) ((endTime - startTime) / 1000));
            record.setDurationMillis(endTime - startTime);
            // Here mode holds the recording file's size in bytes cast to int, or 0 when filePath
            // does not name an existing regular file.
            File file = new File(RecordDataManager.getFilePath(context));
            if (file.isFile()) {
                record.setMode((int) file.length());
            } else {
                // Logs the record's current mode if it is positive, then sets it to 0.
                if (record.getMode() > 0) {
                    logger.debug(NoticeURLCheck.decode("") + record.getMode() + JsonRecord.xorDecode(""));
                }
                record.setMode(0);
            }
            record.setContactId(RecordDataManager.getContactId(context));
            // Flag, status, description, label and category are not taken from RecordDataManager;
            // they start as 0 or empty strings.
            record.setFlag(0);
            record.setStatus(0);
            record.setRecordType(RecordDataManager.getRecordType(context));
            record.setDescription("");
            record.setLabel("");
            record.setCategory(0);
            record.setRCallId(RecordDataManager.getRCallID(context));
            record.setRUserId(RecordDataManager.getRUserID(context));
            record.setRUserName(RecordDataManager.getRUserName(context));
            record.setRGroupId(RecordDataManager.getRGroupID(context));
            record.setRGroupName(RecordDataManager.getRGroupName(context));
            record.setTag1(RecordDataManager.getTag1(context));
            record.setTag2(RecordDataManager.getTag2(context));
            record.setTag3(RecordDataManager.getTag3(context));
            record.setTag4(RecordDataManager.getTag4(context));
            record.setTag5(RecordDataManager.getTag5(context));
            record.setTag6(RecordDataManager.getTag6(context));
            record.setTag7(RecordDataManager.getTag7(context));
            record.setTag8(RecordDataManager.getTag8(context));
            record.setTag9(RecordDataManager.getTag9(context));
            record.setTag10(RecordDataManager.getTag10(context));
        } catch (Exception e) {
            // Logged at error level with the exception attached, unlike loadRecord, which logs its
            // failures at debug level.
            logger.error(NoticeURLCheck.decode("") + e.getMessage(), e);
        }
        return record;
    }
}
