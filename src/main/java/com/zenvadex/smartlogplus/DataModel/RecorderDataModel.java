package com.zenvadex.smartlogplus.DataModel;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.PhoneNumberUtils;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.Upload;
import com.zenvadex.smartlogplus.config.preset.AppPreset;
import com.zenvadex.smartlogplus.library.RecordDataManager;
import com.zenvadex.smartlogplus.memory.RecordPopUp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.ui.CallRecordLoader;
import app.ui.DatabaseHelper;
import app.ui.Logger;
import app.ui.RecordEntry;

/**
 * The recorder service's record model (RecorderManagerSvc.getDataModel()): the finished call that waits
 * for the after-call popup, saving it as a records-database row (recordFinish), giving its answers to a
 * row already saved (recordUpdate) or throwing it away (recordDelete); the record type and local id of
 * the record being uploaded (read by ServerRequestManager); the white and black lists of numbers.
 */
public class RecorderDataModel {
    public static final int CALL_INCOMING = 1;
    public static final int CALL_OUTGOING = 2;
    /** List modes of ContactsListPage (settings pages 54 and 55). */
    public static final int LIST_BLACK = 1;
    public static final int LIST_WHITE = 2;
    private static final String KEY_LIST = "recorder_friends_list_";

    private static Logger logger = Logger.getInstance();
    private static int notiStatus = 0;

    private final Context context;
    private final RecorderManagerSvc service;
    private int currentRecordType = 0;
    private long currentUploadCallLocalId = -1;

    // the finished recording that is not saved yet
    private boolean pending = false;
    private String pendingPath;
    private String pendingNumber;
    private int pendingCallType;
    private int pendingRecordType;
    private long pendingStart;
    private long pendingEnd;

    public RecorderDataModel(Context context, RecorderManagerSvc service) {
        this.context = context;
        this.service = service;
    }

    public void set_currentRecordType(int recordType) {
        this.currentRecordType = recordType;
    }

    public int get_currentRecordType() {
        return this.currentRecordType;
    }

    public void set_currentuploadcalllocalid(long id) {
        this.currentUploadCallLocalId = id;
    }

    public long get_currentuploadcalllocalid() {
        return this.currentUploadCallLocalId;
    }

    /** Keeps a finished recording until recordFinish / recordDelete. */
    public void setPendingRecord(String filePath, String number, int callType, int recordType, long startTime, long endTime) {
        this.pending = true;
        this.pendingPath = filePath;
        this.pendingNumber = number;
        this.pendingCallType = callType;
        this.pendingRecordType = recordType;
        this.pendingStart = startTime;
        this.pendingEnd = endTime;
    }

    public boolean hasPendingRecord() {
        return this.pending;
    }

    /**
     * Saves the pending recording as a row (status: 0 answered, 1 left without an answer) and hands it to
     * the automatic upload when the settings ask. Returns the row id, -1 when nothing was pending.
     */
    public long recordFinish(boolean isAuto, int category, int status) {
        if (!this.pending) {
            logger.log("recordFinish: nothing pending");
            clearPopup();
            return -1;
        }
        this.pending = false;
        clearPopup();
        File file = new File(this.pendingPath);
        long durationMillis = Math.max(0, this.pendingEnd - this.pendingStart);
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(this.pendingStart));
        DatabaseHelper db = new DatabaseHelper(this.context);
        long id = db.insertRecord(0L, 0L, null, date, this.pendingStart, this.pendingNumber, null, this.pendingPath,
                file.getName(), (int) (durationMillis / 1000), durationMillis, this.pendingStart, this.pendingEnd, null,
                (int) file.length(), this.pendingCallType, this.pendingRecordType, category, "", null, status,
                null, null, null, null, null,
                RecordDataManager.getTag1(this.context), RecordDataManager.getTag2(this.context),
                RecordDataManager.getTag3(this.context), RecordDataManager.getTag4(this.context),
                RecordDataManager.getTag5(this.context), RecordDataManager.getTag6(this.context),
                RecordDataManager.getTag7(this.context), RecordDataManager.getTag8(this.context),
                RecordDataManager.getTag9(this.context), RecordDataManager.getTag10(this.context), 0L, 0L);
        db.close();
        logger.log("recordFinish: row " + id + " " + this.pendingPath);
        if (id >= 0) {
            startAutoUpload(id, isAuto);
        }
        return id;
    }

    /** Gives the after-call answers (tags) to the row already saved for this call and ends the popup. */
    public void recordUpdate(boolean isAuto, int category, long recordId, Context callerContext) {
        clearPopup();
        if (this.pending) {
            recordFinish(isAuto, category, 0);
            return;
        }
        ContentValues values = new ContentValues();
        values.put("tag1", RecordDataManager.getTag1(this.context));
        values.put("tag2", RecordDataManager.getTag2(this.context));
        values.put("tag3", RecordDataManager.getTag3(this.context));
        values.put("tag4", RecordDataManager.getTag4(this.context));
        values.put("tag8", RecordDataManager.getTag8(this.context));
        DatabaseHelper db = new DatabaseHelper(this.context);
        db.getWritableDatabase().update(DatabaseHelper.TABLE, values, "_id = ?", new String[]{String.valueOf(recordId)});
        db.close();
    }

    /** Throws the pending recording and its file away. */
    public void recordDelete() {
        clearPopup();
        if (this.pending) {
            this.pending = false;
            new File(this.pendingPath).delete();
            logger.log("recordDelete: " + this.pendingPath);
        }
    }

    private void clearPopup() {
        RecordPopUp.setPopupNow(this.context, false);
        RecordPopUp.setCallInfoMatchPopupNow(this.context, false);
    }

    private void startAutoUpload(long id, boolean isAuto) {
        if (AppPreset.isUploadDisabled() || !Upload.isUploadRequired(this.context) || this.service == null) {
            return;
        }
        RecordEntry entry = new CallRecordLoader(this.context).loadRecord((int) id, 0);
        if (entry != null) {
            set_currentRecordType(this.pendingRecordType);
            this.service.getApiModel().startAutoUpload(entry, isAuto, this.pendingRecordType, true, this.context);
        }
    }

    /** Status of the manual recording shown by the notification (6/7 started or not, 8/9 stopped or not). */
    public static void ChangeNotiStatus(Context context, int status) {
        notiStatus = status;
        RecorderManagerSvc.refreshNotification(context);
    }

    public static int getNotiStatus() {
        return notiStatus;
    }

    // ---- white and black lists ---------------------------------------------------------------

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Set<String> getListNumbers(Context context, int listMode) {
        return new HashSet<String>(prefs(context).getStringSet(KEY_LIST + listMode, new HashSet<String>()));
    }

    public static void addToList(Context context, int listMode, String number) {
        Set<String> numbers = getListNumbers(context, listMode);
        numbers.add(number);
        prefs(context).edit().putStringSet(KEY_LIST + listMode, numbers).commit();
    }

    public static void removeFromList(Context context, int listMode, String number) {
        Set<String> numbers = getListNumbers(context, listMode);
        numbers.remove(number);
        prefs(context).edit().putStringSet(KEY_LIST + listMode, numbers).commit();
    }

    public static boolean isListed(Context context, int listMode, String number) {
        if (number == null || number.length() == 0) {
            return false;
        }
        for (String listed : getListNumbers(context, listMode)) {
            if (PhoneNumberUtils.compare(listed, number)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the settings let this call be recorded without the manual button. */
    public static boolean isAutoRecordNumber(Context context, String number) {
        if (ConfigManager.isExtendedMode(context) || isListed(context, LIST_BLACK, number)) {
            return false;
        }
        return ConfigManager.isAutoRecord(context) || isListed(context, LIST_WHITE, number);
    }
}
