package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PresetSettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private long add(DatabaseHelper db, String name, String number, long dateTime, int callType, int favorite) {
        long id = db.insertRecord(0L, 0L, name, "", dateTime, number, "memo " + name, "/rec/" + name, "a.m4a", 5, 5000L,
                dateTime, dateTime + 5000L, null, 10, callType, 0, 0, "", "", 1, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, 0L, 0L);
        if (favorite == 1) {
            db.saveValue(id, 1);
        }
        return id;
    }

    // what the search-result lists (LogListView mode 4, UISearchResultActivity) query with the kept search
    private Cursor results(DatabaseHelper db) {
        return db.queryFiltered(8, PresetSettings.loadUserName(context), PresetSettings.loadTags(context),
                PresetSettings.getCurrentText(), true);
    }

    @Test
    public void keptSearchSelectsOnlyTheRecordsMatchingEveryCondition() {
        DatabaseHelper db = new DatabaseHelper(context);
        long match = add(db, "Kim", "0101234", 5000L, 1, 1);
        add(db, "Kim", "0101234", 50000L, 1, 1);     // after the range
        add(db, "Lee", "0105678", 5000L, 1, 1);      // other number
        add(db, "Kim", "0101234", 6000L, 2, 1);      // other call type
        add(db, "Kim", "0101234", 7000L, 1, 0);      // not a favourite

        PresetSettings.saveLogLineExtended(context, "", "1234", "", 1, PresetSettings.FLAG_ALL, 1, 1000L, 10000L);
        Cursor c = results(db);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(match, c.getLong(c.getColumnIndex("_id")));

        // nothing asked for: every record
        PresetSettings.saveLogLineExtended(context, "", "", "", PresetSettings.CALL_TYPE_ALL, PresetSettings.FLAG_ALL,
                PresetSettings.FLAG_ALL, 0L, 0L);
        assertNull(PresetSettings.loadUserName(context));
        assertEquals(5, results(db).getCount());
        db.close();
    }
}
