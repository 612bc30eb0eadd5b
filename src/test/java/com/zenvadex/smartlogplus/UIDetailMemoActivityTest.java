package com.zenvadex.smartlogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;

import app.ui.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class UIDetailMemoActivityTest {

    // A call record (type 0) or a meeting record (type 1) of the number, as the recorder stores it.
    static long insertRecord(DatabaseHelper db, int recordType, String filePath, String memo) {
        return db.insertRecord(0L, 0L, "Kim", "2026-12-19 10:00:00", 1000L, "0101234", memo, filePath, "a.m4a", 5,
                5000L, 1000L, 6000L, null, 100, 1, recordType, 0, null, "old title", 1, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, 0L, 0L);
    }

    // The screens bind a real RecorderManagerSvc.
    static void bindRecorder() {
        Application app = RuntimeEnvironment.getApplication();
        RecorderManagerSvc service = Robolectric.buildService(RecorderManagerSvc.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecorderManagerSvc.class),
                service.onBind(new Intent()));
    }

    static String column(DatabaseHelper db, long id, String column) {
        Cursor cursor = db.queryById((int) id);
        cursor.moveToFirst();
        return cursor.getString(cursor.getColumnIndex(column));
    }

    @Test
    public void theConfirmedMemoIsSavedToTheRecord() {
        bindRecorder();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        long id = insertRecord(db, 0, "", "first");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UIDetailMemoActivity.class).putExtra("", String.valueOf(id));
        UIDetailMemoActivity activity = Robolectric.buildActivity(UIDetailMemoActivity.class, intent).setup().get();
        EditText memo = (EditText) activity.findViewById(R.id.edit_memo);
        assertEquals("first", memo.getText().toString());

        memo.setText("call back on Monday");
        activity.findViewById(R.id.save).performClick();
        assertEquals("first", column(db, id, "memo"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("call back on Monday", column(db, id, "memo"));
        assertTrue(activity.isFinishing());
    }
}
