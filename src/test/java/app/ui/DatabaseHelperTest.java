package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // as RecordScreen.saveRecord stores a microphone recording
    private long saveRecording(DatabaseHelper db, String path, long start) {
        return db.insertRecord(0L, 0L, null, "2026-12-19 10:00:00", start, null, null, path, "a.m4a", 5, 5000L, start, start + 5000L,
                null, 1234, 0, 1, 0, "", "title", 1, null, null, null, null, null,
                "t1", "t2", "t3", "t4", "t5", "t6", "t7", "t8", "t9", "t10", 0L, 0L);
    }

    private Cursor row(DatabaseHelper db, long id) {
        Cursor c = db.queryById2((int) id);
        assertTrue(c.moveToFirst());
        return c;
    }

    @Test
    public void recordIsStoredListedChangedAndDeletedAndOutlivesTheHelper() {
        DatabaseHelper db = new DatabaseHelper(context);
        long id = saveRecording(db, "/rec/a.m4a", 1000L);
        db.updateTitle("named", "2026-12-19 10:00:00", 1000L, "/rec/a.m4a", 1000L, 1);
        db.saveCount("memo text", (int) id);
        db.saveValue(id, 1);
        db.executeCode((int) id);
        db.close();

        DatabaseHelper again = new DatabaseHelper(context);
        assertEquals(1, again.queryWithLimit(0, false).getCount());
        assertEquals(0, again.queryRows(0, false, 0, false).getCount());
        Cursor c = row(again, id);
        assertEquals("named", c.getString(c.getColumnIndex("label")));
        assertEquals("memo text", c.getString(c.getColumnIndex("memo")));
        assertEquals(1, c.getInt(c.getColumnIndex("favorite")));
        assertEquals(1, c.getInt(c.getColumnIndex("play_count")));
        assertEquals("t10", c.getString(c.getColumnIndex("tag10")));
        c.close();

        assertTrue(again.insertLong(id));
        assertEquals(0, again.queryById2((int) id).getCount());
        again.close();
    }

    @Test
    public void listsSortByTheChosenColumnAndDirection() {
        DatabaseHelper db = new DatabaseHelper(context);
        long older = saveRecording(db, "/rec/1", 1000L);
        long newer = saveRecording(db, "/rec/2", 2000L);
        Cursor desc = db.queryRows(0, false, 1, false);
        assertTrue(desc.moveToFirst());
        assertEquals(newer, desc.getLong(desc.getColumnIndex("_id")));
        Cursor asc = db.queryRows(0, true, 1, false);
        assertTrue(asc.moveToFirst());
        assertEquals(older, asc.getLong(asc.getColumnIndex("_id")));
        db.close();
    }

    @Test
    public void uploadQueueSkipsUploadedRecordsAndBatchDeleteKeepsZeroIds() {
        DatabaseHelper db = new DatabaseHelper(context);
        long first = saveRecording(db, "/rec/1", 1000L);
        long second = saveRecording(db, "/rec/2", 2000L);
        assertEquals(first, db.findFirstValidId());
        assertEquals("/rec/1", db.findValidPath((int) first));

        db.writeLog(first, "C-1");
        assertEquals(second, db.findFirstValidId());
        assertEquals(1, db.getLatestId());
        db.dropEntry(second, "C-2");
        assertFalse(db.hasLatestId());
        assertEquals(-1, db.findFirstValidId());

        assertFalse(db.deletePositiveIds(new int[]{0, 0}));
        assertTrue(db.deletePositiveIds(new int[]{0, (int) second}));
        assertEquals(1, db.queryTable().getCount());
        db.runStatement(first + ",");
        assertEquals(0, db.queryTable().getCount());
        db.close();
    }

    @Test
    public void cloudBackupCodeMarksOnlyTheChosenRecords() {
        DatabaseHelper db = new DatabaseHelper(context);
        long uploaded = saveRecording(db, "/rec/1", 1000L);
        long pending = saveRecording(db, "/rec/2", 2000L);
        db.writeLog(uploaded, "C-1");
        char code = DatabaseHelper.parseTypeCode("2x");

        db.saveEntry(code, false);
        Cursor c = row(db, pending);
        assertTrue(DatabaseHelper.checkCursor(c, code));
        c = row(db, uploaded);
        assertFalse(DatabaseHelper.checkCursor(c, code));
        assertTrue(db.hasMatch(DatabaseHelper.TYPE_COLUMN, code));
        assertEquals(1, db.findIndex('1', '3'));

        long fresh = saveRecording(db, "/rec/3", 3000L);
        db.processKind('5');
        assertTrue(DatabaseHelper.checkCursor(row(db, fresh), '5'));
        assertTrue(DatabaseHelper.checkCursor(row(db, pending), code));
        db.close();
    }
}
