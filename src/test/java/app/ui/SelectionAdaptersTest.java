package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Select-all in the list adapters: every row's id stays selected. Sorting by name takes rows without a name.
@RunWith(RobolectricTestRunner.class)
public class SelectionAdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // One blank-named column, as the adapters read it, holding each row's id.
    private static MatrixCursor rows(int... ids) {
        MatrixCursor cursor = new MatrixCursor(new String[]{""});
        for (int id : ids) {
            cursor.addRow(new Object[]{String.valueOf(id)});
        }
        return cursor;
    }

    @Test
    public void callLogAdapterSelectAllKeepsTheSelection() {
        CallLogAdapter adapter = new CallLogAdapter(context, 0, rows(7, 8, 9), context.getContentResolver(), null);
        adapter.selectAll(true);
        assertArrayEquals(new int[]{7, 8, 9}, adapter.getSelectedIds());
    }

    @Test
    public void callLogAdapterSortedByNameTakesCallsWithoutAName() {
        CallLogAdapter adapter = new CallLogAdapter(context, 0, rows(7), context.getContentResolver(), null);
        MatrixCursor unnamed = new MatrixCursor(new String[]{""});
        unnamed.addRow(new Object[]{null});
        unnamed.addRow(new Object[]{""});
        int level = LogLevels.currentLevel;
        LogLevels.currentLevel = 2;
        try {
            adapter.swapCursor(unnamed);
        } finally {
            LogLevels.currentLevel = level;
        }
        assertEquals(2, adapter.getCount());
    }

    @Test
    public void callLogAdapter2SelectsAllRowsOfALargerNewCursor() {
        CallLogAdapter2 adapter = new CallLogAdapter2(context, 0, rows(7), context.getContentResolver(), null, 1, 0);
        adapter.changeCursor(rows(7, 8, 9));
        adapter.setAllSelected(true);
        assertArrayEquals(new int[]{7, 8, 9}, adapter.getSelectedIds());
    }

    @Test
    public void contactsCursorAdapterSelectAllKeepsTheSelection() {
        ContactsCursorAdapter adapter = new ContactsCursorAdapter(context, 0, rows(7, 8, 9), context.getContentResolver(), null);
        adapter.selectAll(true);
        assertArrayEquals(new int[]{7, 8, 9}, adapter.getIds());
    }

    @Test
    public void recordListAdapterCheckAllKeepsTheSelection() {
        RecordListAdapter adapter = new RecordListAdapter(context, 0, rows(7, 8, 9), context.getContentResolver(), null);
        adapter.checkAll(true);
        assertArrayEquals(new int[]{7, 8, 9}, adapter.getIds());
    }

    @Test
    public void recordingListAdapterSetAllCheckedKeepsTheSelection() {
        RecordingListAdapter adapter = new RecordingListAdapter(context, 0, rows(7, 8, 9), context.getContentResolver(), null);
        adapter.setAllChecked(true);
        assertArrayEquals(new int[]{7, 8, 9}, adapter.getSelectedIds());
    }
}
