package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvadex.smartlogplus.DataModel.RecorderDataModel;
import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.dialog.RecordFinishDialog;
import com.zenvadex.smartlogplus.library.RecordDataManager;
import com.zenvadex.smartlogplus.library.RecorderManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

import app.ui.DatabaseHelper;
import app.ui.FileCipher;
import app.ui.Logger;
import app.ui.MeetingRecordServiceConnection;
import app.ui.RecordStartCallback;
import app.ui.RecordTimerTask;

/**
 * Meeting recording of the old UI (UIMainActivity.openRecordActivity): the record button starts and
 * stops a microphone recording through the recorder service; the finished recording is encrypted and,
 * once RecordFinishDialog gives it a title, saved as a records-database row (record type 1).
 */
public class UIRecordActivity extends Activity {
    public Logger logger = Logger.getInstance();
    public RecorderManagerSvc recorderService = null;
    public ServiceConnection serviceConnection = new MeetingRecordServiceConnection(this);
    public final Handler handler = new Handler(new RecordStartCallback(this));
    private TextView statusView;
    private int countdown = 0;
    private Timer timer = null;
    private boolean recording = false;
    private String filePath = null;
    private long startTime = 0;
    private long endTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        this.statusView = (TextView) findViewById(R.id.title);
        findViewById(R.id.record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleRecording();
            }
        });
        bindService(new Intent(this, RecorderManagerSvc.class), this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        if (this.recording) {
            stopRecording();
            setRecordName(getString(R.string.untitled_record));
        }
        unbindService(this.serviceConnection);
        super.onDestroy();
    }

    public static TextView getStatusView(UIRecordActivity activity) {
        return activity.statusView;
    }

    public static int getCountdown(UIRecordActivity activity) {
        return activity.countdown;
    }

    public static int advanceCountdown(UIRecordActivity activity) {
        return activity.countdown++;
    }

    public void toggleRecording() {
        if (this.recorderService == null) {
            return;
        }
        if (this.recording) {
            stopRecording();
            new RecordFinishDialog(this, this).show();
        } else {
            startRecording();
        }
    }

    private void startRecording() {
        RecorderManager manager = this.recorderService.getRecordmanagerInstance();
        if (this.recorderService.isCallRecording() || manager.isRecording()) {
            Toast.makeText(this, getString(R.string.message_current_call_recording_error), Toast.LENGTH_LONG).show();
            return;
        }
        this.filePath = manager.setMicRecord();
        if (!manager.startRecording(RecorderManager.TYPE_MIC)) {
            RecorderDataModel.ChangeNotiStatus(this, 7);
            return;
        }
        RecorderDataModel.ChangeNotiStatus(this, 6);
        RecordDataManager.setFilePath(this, this.filePath);
        RecordDataManager.setMediaRecordType(this, RecorderManager.TYPE_MIC);
        RecordDataManager.setRecordNow(this, true);
        this.recording = true;
        this.startTime = System.currentTimeMillis();
        this.countdown = 0;
        this.timer = new Timer();
        this.timer.schedule(new RecordTimerTask(this), 0, 1000L);
    }

    private void stopRecording() {
        this.recording = false;
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        boolean stopped = this.recorderService.getRecordmanagerInstance().stopRecording();
        RecorderDataModel.ChangeNotiStatus(this, stopped ? 8 : 9);
        RecordDataManager.setRecordNow(this, false);
        this.endTime = System.currentTimeMillis();
        String encrypted = FileCipher.encryptFile(this, this.filePath, null);
        if (encrypted != null) {
            this.filePath = encrypted;
        }
        this.statusView.setText(getString(R.string.record_normal));
    }

    /** Saves the finished recording under the title RecordFinishDialog gives it. */
    public void setRecordName(String name) {
        File file = new File(this.filePath);
        long millis = this.endTime - this.startTime;
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(this.startTime));
        DatabaseHelper db = new DatabaseHelper(this);
        db.insertRecord(0L, 0L, null, date, this.startTime, null, null, this.filePath, file.getName(), (int) (millis / 1000),
                millis, this.startTime, this.endTime, null, (int) file.length(), 0, RecorderManager.TYPE_MIC, 0, "", name, 1,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, 0L);
        db.close();
    }

    /** Throws the finished recording away. */
    public void cancelRecord() {
        if (this.filePath != null) {
            new File(this.filePath).delete();
        }
    }
}
