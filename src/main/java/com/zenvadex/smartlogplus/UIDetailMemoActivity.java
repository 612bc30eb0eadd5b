package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;

import app.ui.ClearMemoListener;
import app.ui.DatabaseHelper;
import app.ui.EventHandler;
import app.ui.Logger;
import app.ui.MemoDiscardListener;
import app.ui.MemoDetailClickListener;
import app.ui.MemoDialogClickListener;
import app.ui.MemoRefreshTask;
import app.ui.MemoServiceConnection;

// The memo of one call record (old UI; opened from UIDetailActivity with the record id). Save asks to confirm,
// stores the memo in the record and sends it to the server for a record that has a file; the server's answer
// (event 3) shows the memo stored again.
public class UIDetailMemoActivity extends Activity implements EventHandler {
    // DatabaseHelper's columns read here
    static final String COLUMN_MEMO = "memo";
    static final String COLUMN_FILE_PATH = "file_path";
    static final String COLUMN_CALL_ID = "call_id";

    public Logger logger = Logger.getInstance();
    public RecorderManagerSvc service = null;
    public ServiceConnection serviceConnection = new MemoServiceConnection(this);
    private boolean serviceBound = false;
    private DatabaseHelper recordStore;
    private EditText memoEditText;
    private String recordId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_memo);
        try {
            bindService(new Intent(this, RecorderManagerSvc.class), this.serviceConnection, Context.BIND_AUTO_CREATE);
            this.serviceBound = true;
        } catch (SecurityException e) {
            this.logger.log("memo: bind " + e.getMessage());
        }
        this.recordId = getIntent().getExtras().getString(app.ui.StringXorDecoder2.xorDecode(""));
        this.recordStore = new DatabaseHelper(this);
        this.memoEditText = (EditText) findViewById(R.id.edit_memo);
        findViewById(R.id.delete).setOnClickListener(new ClearMemoListener(this));
        findViewById(R.id.save).setOnClickListener(new MemoDetailClickListener(this));
        showStoredMemo();
    }

    static String readColumn(DatabaseHelper store, String id, String column) {
        Cursor cursor = store.queryById(Integer.parseInt(id));
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(column)) : null;
        } finally {
            cursor.close();
        }
    }

    private void showStoredMemo() {
        String memo = readColumn(this.recordStore, this.recordId, COLUMN_MEMO);
        this.memoEditText.setText(memo == null ? "" : memo);
    }

    private void confirmSave() {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.memo_ischange))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.positive), new MemoDialogClickListener(this))
                .setNegativeButton(getResources().getString(R.string.negative), new MemoDiscardListener(this))
                .show();
    }

    private void saveMemo() {
        String memo = this.memoEditText.getText().toString();
        this.recordStore.saveCount(memo, Integer.parseInt(this.recordId));
        String filePath = readColumn(this.recordStore, this.recordId, COLUMN_FILE_PATH);
        if (this.service != null && filePath != null && filePath.length() > 0) {
            this.service.getApiModel().updateRecord(filePath, 1, memo,
                    readColumn(this.recordStore, this.recordId, COLUMN_CALL_ID), this);
        }
        Toast.makeText(this, getResources().getString(R.string.memo_success), Toast.LENGTH_SHORT).show();
    }

    public static void onMemoClick(UIDetailMemoActivity activity) {
        activity.confirmSave();
    }

    public static void onMemoDialogConfirm(UIDetailMemoActivity activity) {
        activity.saveMemo();
    }

    public static void refreshMemo(UIDetailMemoActivity activity) {
        activity.logger.log("memo: server result " + activity.service.getApiModel().getResultCode());
        activity.showStoredMemo();
    }

    public static EditText getMemoEditText(UIDetailMemoActivity activity) {
        return activity.memoEditText;
    }

    @Override
    public void eventhandler(int eventType) {
        runOnUiThread(new MemoRefreshTask(this, eventType));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.service != null) {
            this.service.getApiModel().DelView(this);
        }
        if (this.serviceBound) {
            unbindService(this.serviceConnection);
            this.serviceBound = false;
        }
        this.recordStore.close();
    }
}
