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

import app.ui.RecordMemoClearListener;
import app.ui.DatabaseHelper;
import app.ui.EventHandler;
import app.ui.Logger;
import app.ui.PurchaseData;
import app.ui.RecordMemoCancelListener;
import app.ui.RecordMemoClickListener;
import app.ui.RecordMemoServiceConnection;

// The memo of one meeting (microphone) record (opened from UIRecordDetailActivity with the record id).
// Save stores the memo in the record and sends it to the server for a record that has a file; cancel asks
// before leaving and then drops what was typed.
public class UIRecordMemoActivity extends Activity implements EventHandler {
    public Logger logger = Logger.getInstance();
    public RecorderManagerSvc recorderService = null;
    public ServiceConnection serviceConnection = new RecordMemoServiceConnection(this);
    private boolean serviceBound = false;
    private DatabaseHelper recordStore;
    private EditText memoView;
    private String recordId;
    private String storedMemo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_memo);
        try {
            bindService(new Intent(this, RecorderManagerSvc.class), this.serviceConnection, Context.BIND_AUTO_CREATE);
            this.serviceBound = true;
        } catch (SecurityException e) {
            this.logger.log("record memo: bind " + e.getMessage());
        }
        this.recordId = getIntent().getExtras().getString(PurchaseData.decodeString(""));
        this.recordStore = new DatabaseHelper(this);
        this.memoView = (EditText) findViewById(R.id.edit_memo);
        findViewById(R.id.delete).setOnClickListener(new RecordMemoClearListener(this));
        findViewById(R.id.save).setOnClickListener(new RecordMemoClickListener(this));
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLeave();
            }
        });
        this.storedMemo = UIDetailMemoActivity.readColumn(this.recordStore, this.recordId, UIDetailMemoActivity.COLUMN_MEMO);
        this.memoView.setText(this.storedMemo == null ? "" : this.storedMemo);
    }

    private void confirmLeave() {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.memo_ischange))
                .setPositiveButton(getResources().getString(R.string.positive), null)
                .setNegativeButton(getResources().getString(R.string.negative), new RecordMemoCancelListener(this))
                .show();
    }

    private void saveMemo() {
        String memo = this.memoView.getText().toString();
        this.recordStore.saveCount(memo, Integer.parseInt(this.recordId));
        String filePath = UIDetailMemoActivity.readColumn(this.recordStore, this.recordId, UIDetailMemoActivity.COLUMN_FILE_PATH);
        if (this.recorderService != null && filePath != null && filePath.length() > 0) {
            this.recorderService.getApiModel().updateRecord(filePath, 1, memo,
                    UIDetailMemoActivity.readColumn(this.recordStore, this.recordId, UIDetailMemoActivity.COLUMN_CALL_ID), this);
        }
        Toast.makeText(this, getResources().getString(R.string.memo_success), Toast.LENGTH_SHORT).show();
        finish();
    }

    public static void handleMemoClick(UIRecordMemoActivity activity) {
        activity.saveMemo();
    }

    public static void discardMemo(UIRecordMemoActivity activity) {
        activity.memoView.setText(activity.storedMemo == null ? "" : activity.storedMemo);
    }

    public static EditText getMemoView(UIRecordMemoActivity activity) {
        return activity.memoView;
    }

    @Override
    public void eventhandler(int eventType) {
        this.logger.log("record memo: event " + eventType);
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
