package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.ContactsCursorAdapter;
import app.ui.DatabaseHelper;
import app.ui.Logger;
import app.ui.StringXorDecoder2;

// The call history of one number (opened from UIDetailActivity or CallDetailView with a record id): every
// record of the record's phone number, newest first; a row opens that record's detail.
public class UIDetailCallHistoryActivity extends Activity {
    public Logger logger = Logger.getInstance();
    private DatabaseHelper recordStore;
    private Cursor historyCursor;
    private ContactsCursorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_callhistory);
        String recordId = getIntent().getExtras().getString(StringXorDecoder2.xorDecode(""));
        this.recordStore = new DatabaseHelper(this);
        String phoneNumber = UIDetailMemoActivity.readColumn(this.recordStore, recordId, "phone_number");
        ((TextView) findViewById(R.id.name)).setText(UIDetailMemoActivity.readColumn(this.recordStore, recordId, "name"));
        ((TextView) findViewById(R.id.phone)).setText(phoneNumber);
        this.historyCursor = this.recordStore.queryByName(phoneNumber);
        this.adapter = new ContactsCursorAdapter(this, R.layout.list_row, this.historyCursor, getContentResolver(), this);
        ((ListView) findViewById(R.id.list)).setAdapter(this.adapter);
    }

    // A row of the history was tapped: its record's detail.
    public void showCallDetail(long callId) {
        this.logger.log("call history: open " + callId);
        Intent intent = new Intent(this, UIDetailActivity.class);
        intent.putExtra(StringXorDecoder2.xorDecode(""), String.valueOf(callId));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.historyCursor.close();
        this.recordStore.close();
    }
}
