package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.ComponentName;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.library.RecordDataManager;

import app.ui.DatabaseHelper;
import app.ui.Logger;
import app.ui.SurveyListAdapter;

/**
 * Call matching after a call (enterprise editions, UIMainActivity.openCustomPopup): the customer the call
 * was about and the recordings of the calls with that number; the chosen recording (its play icon plays
 * it) gets the call's information and the popup closes.
 */
public class UICustomPopupActivity extends Activity implements MediaPlayer.OnCompletionListener {
    public Logger logger = Logger.getInstance();
    public RecorderManagerSvc recorderService = null;
    private SurveyListAdapter adapter;
    private DatabaseHelper db;
    private int selectedPosition = -1;
    private int playingPosition = -1;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            recorderService = ((RecorderManagerSvc.ServiceBinder) service).getService();
            adapter.setRecorderService(recorderService);
            if (recorderService.getAudioPlaybackHelper() == null) {
                recorderService.setAudioPlaybackHelper(new app.ui.RecordingPlayer(UICustomPopupActivity.this));
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            recorderService = null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui02_activity_custom_callmatching);
        ((TextView) findViewById(R.id.customer_info_name_text)).setText(RecordDataManager.getTag2(this));
        ((TextView) findViewById(R.id.customer_info_phone_text)).setText(RecordDataManager.getTag3(this));
        ((TextView) findViewById(R.id.customer_info_type_text)).setText(RecordDataManager.getTag4(this));
        this.db = new DatabaseHelper(this);
        Cursor cursor = this.db.queryWhere(RecordDataManager.getTag9(this));
        this.adapter = new SurveyListAdapter(this, cursor, R.layout.ui02_custom_callmatching_list_row);
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(this.adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection();
            }
        });
        bindService(new Intent(this, RecorderManagerSvc.class), this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void confirmSelection() {
        if (this.selectedPosition < 0 || this.recorderService == null) {
            return;
        }
        Cursor cursor = this.adapter.getCursor();
        cursor.moveToPosition(this.selectedPosition);
        long id = cursor.getLong(cursor.getColumnIndex("_id"));
        this.recorderService.getDataModel().recordUpdate(false, 0, id, this);
        finish();
    }

    @Override
    public void onDestroy() {
        if (this.recorderService != null && this.recorderService.getAudioPlaybackHelper() != null) {
            this.recorderService.getAudioPlaybackHelper().stop();
            this.recorderService.setAudioPlaybackHelper(null);
        }
        unbindService(this.serviceConnection);
        Cursor cursor = this.adapter.getCursor();
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        this.db.close();
        super.onDestroy();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.playingPosition = -1;
        if (this.recorderService != null && this.recorderService.getAudioPlaybackHelper() != null) {
            this.recorderService.getAudioPlaybackHelper().stop();
        }
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public int getPlayingPosition() {
        return this.playingPosition;
    }

    public void setPlayingPosition(int position) {
        this.playingPosition = position;
    }
}
