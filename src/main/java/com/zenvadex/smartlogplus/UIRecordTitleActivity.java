package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;

import app.ui.DatabaseHelper;
import app.ui.EventHandler;
import app.ui.Logger;
import app.ui.PurchaseData;
import app.ui.RecordServiceConnection;
import app.ui.RecordTitleCancelListener;
import app.ui.RecordTitleClickListener;
import app.ui.RecordTitleRefreshTask;

// The title of one meeting (microphone) record (opened from UIRecordDetailActivity with the record id).
// Save stores the title in the record and sends it to the server for a record that has a file; the server's
// answer (event 4) shows the title stored again. Cancel asks before leaving.
public class UIRecordTitleActivity extends Activity implements EventHandler {
    // DatabaseHelper's columns read here
    static final String COLUMN_TITLE = "label";

    public Logger logger = Logger.getInstance();
    public RecorderManagerSvc recorderService = null;
    public ServiceConnection serviceConnection = new RecordServiceConnection(this);
    private boolean serviceBound = false;
    private DatabaseHelper recordStore;
    private EditText titleEditText;
    private String recordId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_title);
        try {
            bindService(new Intent(this, RecorderManagerSvc.class), this.serviceConnection, Context.BIND_AUTO_CREATE);
            this.serviceBound = true;
        } catch (SecurityException e) {
            this.logger.log("title: bind " + e.getMessage());
        }
        this.recordId = getIntent().getExtras().getString(PurchaseData.decodeString(""));
        this.recordStore = new DatabaseHelper(this);
        this.titleEditText = (EditText) findViewById(R.id.edit_name);
        findViewById(R.id.save).setOnClickListener(new RecordTitleClickListener(this));
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLeave();
            }
        });
        showStoredTitle();
    }

    private void showStoredTitle() {
        String title = UIDetailMemoActivity.readColumn(this.recordStore, this.recordId, COLUMN_TITLE);
        this.titleEditText.setText(title == null ? "" : title);
    }

    private void confirmLeave() {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.memo_ischange))
                .setPositiveButton(getResources().getString(R.string.positive), null)
                .setNegativeButton(getResources().getString(R.string.negative), new RecordTitleCancelListener(this))
                .show();
    }

    private void saveTitle() {
        String title = this.titleEditText.getText().toString();
        String filePath = UIDetailMemoActivity.readColumn(this.recordStore, this.recordId, UIDetailMemoActivity.COLUMN_FILE_PATH);
        String date = UIDetailMemoActivity.readColumn(this.recordStore, this.recordId, "date");
        long dateTime = Long.parseLong(UIDetailMemoActivity.readColumn(this.recordStore, this.recordId, "date_time"));
        long startTime = Long.parseLong(UIDetailMemoActivity.readColumn(this.recordStore, this.recordId, "start_time"));
        this.recordStore.updateTitle(title, date, dateTime, filePath, startTime, 1);
        if (this.recorderService != null && filePath != null && filePath.length() > 0) {
            this.recorderService.getApiModel().updateRecord(filePath, 1, title,
                    UIDetailMemoActivity.readColumn(this.recordStore, this.recordId, UIDetailMemoActivity.COLUMN_CALL_ID), this);
        }
        Toast.makeText(this, getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
        finish();
    }

    public static void onTitleClicked(UIRecordTitleActivity activity) {
        activity.saveTitle();
    }

    public static void updateHistory(UIRecordTitleActivity activity) {
        activity.logger.log("title: server result " + activity.recorderService.getApiModel().getResultCode());
        activity.showStoredTitle();
    }

    @Override
    public void eventhandler(int eventType) {
        runOnUiThread(new RecordTitleRefreshTask(this, eventType));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.recorderService != null) {
            this.recorderService.getApiModel().DelView(this);
        }
        if (this.serviceBound) {
            unbindService(this.serviceConnection);
            this.serviceBound = false;
        }
        this.recordStore.close();
    }
}
