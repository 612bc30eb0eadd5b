package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The records database: one row per recording (phone call, record type 0, or microphone recording,
 * record type 1) in the table {@link #TABLE}. The database file lives in the app's database folder and
 * survives the app. Cursors are filled before they are handed out, so a caller may close the helper
 * and still read the rows.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	public static final String DB_NAME = "records.db";
	public static final int DB_VERSION = 1;
	public static final String TABLE = "records";

	private static final String ID = "_id";
	private static final String NAME = "name";
	private static final String DATE = "date";
	private static final String DATE_TIME = "date_time";
	private static final String PHONE_NUMBER = "phone_number";
	private static final String MEMO = "memo";
	private static final String CALL_TYPE = "call_type";
	private static final String FILE_PATH = "file_path";
	private static final String FILE_NAME = "file_name";
	private static final String PHOTO_ID = "photo_id";
	private static final String CONTACT_ID = "contact_id";
	private static final String START_TIME = "start_time";
	private static final String END_TIME = "end_time";
	private static final String FLAG = "flag";
	private static final String STATUS = "status";
	private static final String RECORD_TYPE = "record_type";
	private static final String DESCRIPTION = "description";
	private static final String CATEGORY = "category";
	private static final String LABEL = "label";
	private static final String DURATION = "duration";
	private static final String DURATION_MILLIS = "duration_millis";
	private static final String R_CALL_ID = "r_call_id";
	private static final String R_USER_ID = "r_user_id";
	private static final String R_USER_NAME = "r_user_name";
	private static final String R_GROUP_ID = "r_group_id";
	private static final String R_GROUP_NAME = "r_group_name";
	private static final String SERVER_TIME = "server_time";
	private static final String UPDATE_TIME = "update_time";
	private static final String UPLOAD_FLAG = "upload_flag";
	private static final String CALL_ID = "call_id";
	private static final String FAVORITE = "favorite";
	private static final String FILE_SIZE = "file_size";
	private static final String PLAY_COUNT = "play_count";
	private static final String EMAIL = "email";
	/** One-character code of the cloud backup a record waits for (see {@link #saveEntry}). */
	private static final String KIND = "kind";
	public static final String TYPE_COLUMN = KIND;

	/** Which path column the detail screens read: the stored full path (true) or the file path (false). */
	public static boolean verbose = false;

	private SQLiteDatabase openDb;

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT");
		String[] text = {NAME, DATE, PHONE_NUMBER, MEMO, FILE_PATH, FILE_NAME, DESCRIPTION, LABEL, R_CALL_ID, R_USER_ID,
				R_USER_NAME, R_GROUP_ID, R_GROUP_NAME, CALL_ID, EMAIL, KIND};
		String[] integer = {DATE_TIME, CALL_TYPE, PHOTO_ID, CONTACT_ID, START_TIME, END_TIME, FLAG, STATUS,
				RECORD_TYPE, CATEGORY, DURATION, DURATION_MILLIS, SERVER_TIME, UPDATE_TIME, FILE_SIZE};
		for (String column : text) {
			sql.append(", ").append(column).append(" TEXT");
		}
		for (String column : integer) {
			sql.append(", ").append(column).append(" INTEGER");
		}
		for (int i = 1; i <= 10; i++) {
			sql.append(", tag").append(i).append(" TEXT");
		}
		sql.append(", " + UPLOAD_FLAG + " INTEGER NOT NULL DEFAULT 0, " + FAVORITE + " INTEGER NOT NULL DEFAULT 0, "
				+ PLAY_COUNT + " INTEGER NOT NULL DEFAULT 0)");
		db.execSQL(sql.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		this.openDb = db;
	}

	/** Deletes the records database file; the next helper creates it again, empty. */
	public static void initialize(Context context) {
		context.deleteDatabase(DB_NAME);
	}

	public boolean isDatabaseOpen() {
		return this.openDb != null && this.openDb.isOpen();
	}

	/** The first character of a configured code string, or '\0' for an empty one. */
	public static char parseTypeCode(String code) {
		return (code == null || code.length() == 0) ? '\0' : code.charAt(0);
	}

	public static char toConfigChar(String code) {
		return parseTypeCode(code);
	}

	/** Whether the cursor's current record waits for the cloud backup of the given code. */
	public static boolean checkCursor(Cursor cursor, char code) {
		if (cursor == null || code == '\0') {
			return false;
		}
		int index = cursor.getColumnIndex(KIND);
		return index >= 0 && String.valueOf(code).equals(cursor.getString(index));
	}

	public static int columnIndexOf(Cursor cursor, String column) {
		return cursor.getColumnIndex(column);
	}

	/** The cursor's current row as text, optionally preceded by the row count and position. */
	public static String dumpCursor(Cursor cursor, boolean withCount, boolean withPosition) {
		if (cursor == null) {
			return "null";
		}
		StringBuilder text = new StringBuilder();
		if (withCount) {
			text.append("count=").append(cursor.getCount()).append(' ');
		}
		if (withPosition) {
			text.append("position=").append(cursor.getPosition()).append(' ');
		}
		if (cursor.getPosition() >= 0 && cursor.getPosition() < cursor.getCount()) {
			text.append(DatabaseUtils.dumpCurrentRowToString(cursor));
		}
		return text.toString();
	}

	/** All rows of the cursor as text (its position is kept), optionally only the row count. */
	public static String dumpCursorRows(Cursor cursor, boolean countOnly) {
		if (cursor == null) {
			return "null";
		}
		return countOnly ? "count=" + cursor.getCount() : DatabaseUtils.dumpCursorToString(cursor);
	}

	// ---- writing

	/** Stores a new record and returns its id (-1 on failure). */
	public long insertRecord(long photoId, long contactId, String name, String date, long dateTime, String phoneNumber,
			String memo, String filePath, String fileName, int duration, long durationMillis, long startTime, long endTime,
			String email, int fileSize, int callType, int recordType, int category, String description, String label,
			int status, String rCallId, String rUserId, String rUserName, String rGroupId, String rGroupName, String tag1,
			String tag2, String tag3, String tag4, String tag5, String tag6, String tag7, String tag8, String tag9,
			String tag10, long serverTime, long updateTime) {
		ContentValues values = new ContentValues();
		values.put(PHOTO_ID, photoId);
		values.put(CONTACT_ID, contactId);
		values.put(NAME, name);
		values.put(DATE, date);
		values.put(DATE_TIME, dateTime);
		values.put(PHONE_NUMBER, phoneNumber);
		values.put(MEMO, memo);
		values.put(FILE_PATH, filePath);
		values.put(FILE_NAME, fileName);
		values.put(DURATION, duration);
		values.put(DURATION_MILLIS, durationMillis);
		values.put(START_TIME, startTime);
		values.put(END_TIME, endTime);
		values.put(EMAIL, email);
		values.put(FILE_SIZE, fileSize);
		values.put(CALL_TYPE, callType);
		values.put(RECORD_TYPE, recordType);
		values.put(CATEGORY, category);
		values.put(DESCRIPTION, description);
		values.put(LABEL, label);
		values.put(STATUS, status);
		values.put(FLAG, 0);
		values.put(R_CALL_ID, rCallId);
		values.put(R_USER_ID, rUserId);
		values.put(R_USER_NAME, rUserName);
		values.put(R_GROUP_ID, rGroupId);
		values.put(R_GROUP_NAME, rGroupName);
		String[] tags = {tag1, tag2, tag3, tag4, tag5, tag6, tag7, tag8, tag9, tag10};
		for (int i = 0; i < tags.length; i++) {
			values.put("tag" + (i + 1), tags[i]);
		}
		values.put(SERVER_TIME, serverTime);
		values.put(UPDATE_TIME, updateTime);
		return getWritableDatabase().insert(TABLE, null, values);
	}

	/** Gives the record stored for a file its title and times. */
	public int updateTitle(String title, String date, long dateTime, String filePath, long startTime, int recordType) {
		ContentValues values = new ContentValues();
		values.put(LABEL, title);
		values.put(DATE, date);
		values.put(DATE_TIME, dateTime);
		values.put(START_TIME, startTime);
		values.put(UPDATE_TIME, System.currentTimeMillis());
		return getWritableDatabase().update(TABLE, values, FILE_PATH + " = ? AND " + RECORD_TYPE + " = ?",
				new String[]{String.valueOf(filePath), String.valueOf(recordType)});
	}

	public int updatePendingTitle(String title, String date, long dateTime, String filePath, long startTime, int recordType) {
		return updateTitle(title, date, dateTime, filePath, startTime, recordType);
	}

	/** Sets (1) or clears (0) the favourite flag. */
	public void saveValue(long id, int favorite) {
		updateColumn(id, FAVORITE, favorite);
	}

	public void forwardRecord(long id, int favorite) {
		saveValue(id, favorite);
	}

	/** Counts one more playback of the record. */
	public void executeCode(int id) {
		getWritableDatabase().execSQL("UPDATE " + TABLE + " SET " + PLAY_COUNT + " = " + PLAY_COUNT + " + 1 WHERE " + ID + " = ?",
				new Object[]{id});
	}

	/** Stores the record's memo. */
	public void saveCount(String memo, int id) {
		ContentValues values = new ContentValues();
		values.put(MEMO, memo);
		values.put(UPDATE_TIME, System.currentTimeMillis());
		getWritableDatabase().update(TABLE, values, ID + " = ?", new String[]{String.valueOf(id)});
	}

	public void storeEntry2(String memo, int id) {
		saveCount(memo, id);
	}

	/** Marks a call record as uploaded, with the call id the server gave it. */
	public void writeLog(long id, String callId) {
		ContentValues values = new ContentValues();
		values.put(UPLOAD_FLAG, 1);
		values.put(CALL_ID, callId);
		values.put(SERVER_TIME, System.currentTimeMillis());
		getWritableDatabase().update(TABLE, values, ID + " = ?", new String[]{String.valueOf(id)});
	}

	/** Marks a microphone recording as uploaded, with the call id the server gave it. */
	public void dropEntry(long id, String callId) {
		writeLog(id, callId);
	}

	/** Deletes a record. */
	public boolean deleteRecord(long id) {
		return getWritableDatabase().delete(TABLE, ID + " = ?", new String[]{String.valueOf(id)}) > 0;
	}

	public boolean insertLong(long id) {
		return deleteRecord(id);
	}

	/** Deletes the records of the given ids; 0 marks an entry to keep. True if any was deleted. */
	public boolean deletePositiveIds(int[] ids) {
		List<String> keep = new ArrayList<String>();
		if (ids != null) {
			for (int id : ids) {
				if (id > 0) {
					keep.add(String.valueOf(id));
				}
			}
		}
		return deleteIds(keep) > 0;
	}

	public boolean deleteRows(int[] ids) {
		return deletePositiveIds(ids);
	}

	/** Deletes the records whose ids are listed in the text (ids separated by any non-digit). */
	public void runStatement(String idList) {
		List<String> ids = new ArrayList<String>();
		for (String part : idList.split("[^0-9]+")) {
			if (part.length() > 0) {
				ids.add(part);
			}
		}
		deleteIds(ids);
	}

	/**
	 * Marks records for the cloud backup of the given code: all of them, or (allRecords false)
	 * only those not yet uploaded to the server.
	 */
	public void saveEntry(char code, boolean allRecords) {
		ContentValues values = new ContentValues();
		values.put(KIND, String.valueOf(code));
		getWritableDatabase().update(TABLE, values, allRecords ? null : UPLOAD_FLAG + " = 0", null);
	}

	/** Marks the records that wait for no backup yet (new ones) for the backup of the given code. */
	public void processKind(char code) {
		if (code == '\0') {
			return;
		}
		ContentValues values = new ContentValues();
		values.put(KIND, String.valueOf(code));
		getWritableDatabase().update(TABLE, values, KIND + " IS NULL OR " + KIND + " = ''", null);
	}

	// ---- reading

	/** Whether any record holds the code in the column. */
	public boolean hasMatch(String column, char code) {
		return count(column + " = ?", new String[]{String.valueOf(code)}) > 0;
	}

	/** The number of records waiting for a backup whose code lies between the two (inclusive). */
	public int findIndex(char first, char last) {
		return count(KIND + " >= ? AND " + KIND + " <= ?", new String[]{String.valueOf(first), String.valueOf(last)});
	}

	/** Whether a record is waiting for upload to the server. */
	public boolean hasLatestId() {
		return getLatestId() > 0;
	}

	/** The number of records waiting for upload to the server. */
	public int getLatestId() {
		return count(UPLOAD_FLAG + " = 0 AND " + FILE_PATH + " <> ''", null);
	}

	/** The oldest record waiting for upload to the server, or -1. */
	public int findFirstValidId() {
		Cursor cursor = getReadableDatabase().query(TABLE, new String[]{ID}, UPLOAD_FLAG + " = 0 AND " + FILE_PATH + " <> ''",
				null, null, null, ID + " ASC", "1");
		try {
			return cursor.moveToFirst() ? cursor.getInt(0) : -1;
		} finally {
			cursor.close();
		}
	}

	/** The file path of a record, "" if there is no such record. */
	public String findValidPath(int id) {
		Cursor cursor = getReadableDatabase().query(TABLE, new String[]{FILE_PATH}, ID + " = ?",
				new String[]{String.valueOf(id)}, null, null, null);
		try {
			return (cursor.moveToFirst() && cursor.getString(0) != null) ? cursor.getString(0) : "";
		} finally {
			cursor.close();
		}
	}

	/** The record of the given id. */
	public Cursor queryById(int id) {
		return select(ID + " = ?", new String[]{String.valueOf(id)}, null, null);
	}

	public Cursor queryById2(int id) {
		return queryById(id);
	}

	/** The records of one contact, newest first. */
	public Cursor queryById(long contactId) {
		return select(CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)}, DATE_TIME + " DESC", null);
	}

	/** The records of one phone number, newest first. */
	public Cursor queryByName(String phoneNumber) {
		return select(PHONE_NUMBER + " = ?", new String[]{String.valueOf(phoneNumber)}, DATE_TIME + " DESC", null);
	}

	public Cursor queryWhere(String phoneNumber) {
		return queryByName(phoneNumber);
	}

	/** The records matching the caller's selection, in the caller's order. */
	public Cursor queryWhere(String selection, String[] selectionArgs, String orderBy) {
		return select(selection, selectionArgs, orderBy, null);
	}

	public Cursor queryWithArgs(String selection, String[] selectionArgs, String orderBy) {
		return queryWhere(selection, selectionArgs, orderBy);
	}

	/**
	 * The records of one record type sorted by date (0), name (1), upload state (2) or call type (3);
	 * ascending or descending; optionally only today's.
	 */
	public Cursor queryRows(int sort, boolean ascending, int recordType, boolean todayOnly) {
		String selection = RECORD_TYPE + " = ?";
		String[] args = {String.valueOf(recordType)};
		if (todayOnly) {
			Calendar midnight = Calendar.getInstance();
			midnight.set(Calendar.HOUR_OF_DAY, 0);
			midnight.set(Calendar.MINUTE, 0);
			midnight.set(Calendar.SECOND, 0);
			midnight.set(Calendar.MILLISECOND, 0);
			selection += " AND " + DATE_TIME + " >= ?";
			args = new String[]{String.valueOf(recordType), String.valueOf(midnight.getTimeInMillis())};
		}
		return select(selection, args, orderBy(sort, ascending), null);
	}

	/** The microphone recordings, sorted as in {@link #queryRows}. */
	public Cursor queryWithLimit(int sort, boolean ascending) {
		return queryRows(sort, ascending, 1, false);
	}

	/** All records, newest first. */
	public Cursor queryAll4() {
		return select(null, null, DATE_TIME + " DESC", null);
	}

	/** All records in the order they were stored. */
	public Cursor queryTable() {
		return select(null, null, ID + " ASC", null);
	}

	/** Search results (the caller's selection) sorted by date; the caller's order, if any, comes first. */
	public Cursor queryFiltered(int searchMode, String selection, String[] selectionArgs, String orderBy, boolean ascending) {
		return search(0, selection, selectionArgs, orderBy, ascending);
	}

	/** Search results sorted by name. */
	public Cursor queryWithFilter(int searchMode, String selection, String[] selectionArgs, String orderBy, boolean ascending) {
		return search(1, selection, selectionArgs, orderBy, ascending);
	}

	/** Search results sorted by upload state. */
	public Cursor queryFilteredRows(int searchMode, String selection, String[] selectionArgs, String orderBy, boolean ascending) {
		return search(2, selection, selectionArgs, orderBy, ascending);
	}

	/** Search results sorted by call type. */
	public Cursor queryRows2(int searchMode, String selection, String[] selectionArgs, String orderBy, boolean ascending) {
		return search(3, selection, selectionArgs, orderBy, ascending);
	}

	/** The records older than the time, oldest first (ascending false: newest first), at most limit of them (limit &lt;= 0: all). */
	public Cursor queryByIdSorted(long before, int limit, boolean ascending) {
		return select(DATE_TIME + " < ?", new String[]{String.valueOf(before)}, DATE_TIME + (ascending ? " ASC" : " DESC"),
				limit > 0 ? String.valueOf(limit) : null);
	}

	// ---- internals

	private Cursor search(int sort, String selection, String[] selectionArgs, String orderBy, boolean ascending) {
		String order = orderBy(sort, ascending);
		if (orderBy != null && orderBy.length() > 0) {
			order = orderBy + ", " + order;
		}
		return select(selection, selectionArgs, order, null);
	}

	private static String orderBy(int sort, boolean ascending) {
		String column;
		switch (sort) {
			case 1:
				column = NAME;
				break;
			case 2:
				column = UPLOAD_FLAG;
				break;
			case 3:
				column = CALL_TYPE;
				break;
			default:
				column = DATE_TIME;
				break;
		}
		return column + (ascending ? " ASC" : " DESC") + ", " + ID + (ascending ? " ASC" : " DESC");
	}

	private Cursor select(String selection, String[] selectionArgs, String orderBy, String limit) {
		Cursor cursor = getReadableDatabase().query(TABLE, null, selection, selectionArgs, null, null, orderBy, limit);
		cursor.getCount();
		return cursor;
	}

	private int count(String selection, String[] selectionArgs) {
		return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, selection, selectionArgs);
	}

	private void updateColumn(long id, String column, int value) {
		ContentValues values = new ContentValues();
		values.put(column, value);
		values.put(UPDATE_TIME, System.currentTimeMillis());
		getWritableDatabase().update(TABLE, values, ID + " = ?", new String[]{String.valueOf(id)});
	}

	private int deleteIds(List<String> ids) {
		if (ids.isEmpty()) {
			return 0;
		}
		StringBuilder marks = new StringBuilder();
		for (int i = 0; i < ids.size(); i++) {
			marks.append(i == 0 ? "?" : ", ?");
		}
		return getWritableDatabase().delete(TABLE, ID + " IN (" + marks + ")", ids.toArray(new String[0]));
	}
}
