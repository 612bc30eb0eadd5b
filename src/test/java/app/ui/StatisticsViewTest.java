package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticsViewTest {
    private static final long DAY = 86400000L;

    @Test
    public void eachPresetRangeTakesTheRecordsMadeInsideIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatabaseHelper db = new DatabaseHelper(activity);
        long now = System.currentTimeMillis();
        record(db, now, 1, 1);
        record(db, now, 2, 1);
        record(db, now, 0, 2);
        record(db, now - DAY, 1, 1);
        record(db, now - 30 * DAY, 2, 1);

        StatisticsView view = new StatisticsView(activity, activity, new Navigator(), new CallInfoScreen(activity, 0));
        assertEquals(3, countInRange(view));

        view.selectYesterday();
        assertEquals(1, countInRange(view));
    }

    @Test
    public void eachRefreshClosesTheCursorItRead() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatisticsView view = new StatisticsView(activity, activity, new Navigator(), new CallInfoScreen(activity, 0));
        final List<Cursor> read = new ArrayList<Cursor>();
        view.database = new DatabaseHelper(activity) {
            @Override
            public Cursor queryWithArgs(String selection, String[] selectionArgs, String orderBy) {
                Cursor cursor = super.queryWithArgs(selection, selectionArgs, orderBy);
                read.add(cursor);
                return cursor;
            }
        };
        view.selectYesterday();
        assertTrue(read.size() > 0);
        for (Cursor cursor : read) {
            assertTrue(cursor.isClosed());
        }
    }

    private static int countInRange(StatisticsView view) {
        Cursor cursor = view.database.queryWithArgs(view.userId, view.accountIds, view.token);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    private static void record(DatabaseHelper db, long time, int callType, int recordType) {
        db.insertRecord(0, 0, "name", "", time, "0100000000", "", "/rec/" + time, "f", 60, 60000L, time,
                time + 60000L, "", 1024, callType, recordType, 0, "", "", 0, "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", time, time);
    }
}
