package com.zenvadex.smartlogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class UIRecordTitleActivityTest {

    @Test
    public void theTitleIsSavedToTheMeetingRecord() {
        UIDetailMemoActivityTest.bindRecorder();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        long id = UIDetailMemoActivityTest.insertRecord(db, 1, "", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UIRecordTitleActivity.class).putExtra("", String.valueOf(id));
        UIRecordTitleActivity activity = Robolectric.buildActivity(UIRecordTitleActivity.class, intent).setup().get();
        EditText title = (EditText) activity.findViewById(R.id.edit_name);
        assertEquals("old title", title.getText().toString());

        title.setText("Weekly review");
        activity.findViewById(R.id.save).performClick();

        assertEquals("Weekly review", UIDetailMemoActivityTest.column(db, id, "label"));
        assertTrue(activity.isFinishing());
    }
}
