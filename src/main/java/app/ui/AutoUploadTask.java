package app.ui;

import android.content.Intent;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.Svc.SysAutoUploadSvc;
import com.zenvadex.smartlogplus.library.RecordDataManager;
import com.zenvadex.smartlogplus.model.ResSmartlogSvr;

public class AutoUploadTask implements Runnable {
    public final SysAutoUploadSvc service;

    public AutoUploadTask(SysAutoUploadSvc service) {
        this.service = service;
    }

    @Override
    public void run() {
        Intent intent = new Intent(SysAutoUploadSvc.getAppContext(), RecorderManagerSvc.class);
        SysAutoUploadSvc.logger.debug(ResSmartlogSvr.decode(""));
        if (SysAutoUploadSvc.getAppContext() != null) {
            DatabaseHelper db = new DatabaseHelper(SysAutoUploadSvc.getAppContext());
            if (db != null) {
                SysAutoUploadSvc.stopped = false;
                SysAutoUploadSvc.paused = false;
                SysAutoUploadSvc.uploadLimit = -1;
                SysAutoUploadSvc.uploadCount = -1;
                SysAutoUploadSvc.failCount = -1;
                boolean bindRequested = false;
                while (true) {
                    if (!SysAutoUploadSvc.stopped) {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException ex) {
                            SysAutoUploadSvc.stopped = true;
                            StringBuilder sb = new StringBuilder();
                            SysAutoUploadSvc.logger.debug(sb.insert(0, TextPattern.decode("")).append(ex.getMessage()).toString());
                        }
                        if (SysAutoUploadSvc.getRecorderService() == null && !bindRequested) {
                            try {
                                this.service.bindService(intent, this.service.recorderConnection, 1);
                                this.service.serviceBound = true;
                                SysAutoUploadSvc.logger.debug(ResSmartlogSvr.decode(""));
                                bindRequested = true;
                            } catch (SecurityException ex) {
                                StringBuilder sb2 = new StringBuilder();
                                SysAutoUploadSvc.logger.debug(sb2.insert(0, TextPattern.decode("")).append(ex.getMessage()).toString());
                                SysAutoUploadSvc.setRecorderService(null);
                                bindRequested = false;
                            }
                        }
                        if (SysAutoUploadSvc.paused) {
                            SysAutoUploadSvc.logger.debug(ResSmartlogSvr.decode(""));
                            continue;
                        }
                        if (SysAutoUploadSvc.getRecorderService() == null) {
                            SysAutoUploadSvc.logger.debug(TextPattern.decode(""));
                            continue;
                        }
                        if (SysAutoUploadSvc.uploading) {
                            SysAutoUploadSvc.logger.debug(ResSmartlogSvr.decode(""));
                            bindRequested = false;
                            continue;
                        }
                        if (SysAutoUploadSvc.uploadLimit > 0 && SysAutoUploadSvc.uploadCount >= SysAutoUploadSvc.uploadLimit) {
                            StringBuilder sb3 = new StringBuilder();
                            SysAutoUploadSvc.logger.debug(sb3.insert(0, TextPattern.decode("")).append(SysAutoUploadSvc.uploadLimit).toString());
                            // upload limit reached
                            break;
                        }
                        else {
                            if (RecordDataManager.getRecordNow(SysAutoUploadSvc.getAppContext())) {
                                bindRequested = false;
                                continue;
                            }
                            if (db.hasLatestId()) {
                                int recordId;
                                if (SysAutoUploadSvc.uploadLimit < 0) {
                                    this.service.initUploadLimit(db, SysAutoUploadSvc.getAppContext());
                                }
                                recordId = db.findFirstValidId();
                                if (recordId < 0) {
                                    StringBuilder sb4 = new StringBuilder();
                                    SysAutoUploadSvc.logger.debug(sb4.insert(0, TextPattern.decode("")).append(recordId).append(ResSmartlogSvr.decode("")).toString());
                                        ++SysAutoUploadSvc.uploadCount;
                                        ++SysAutoUploadSvc.failCount;
                                        SysAutoUploadSvc.onRecordNotFound(SysAutoUploadSvc.getAppContext());
                                        bindRequested = false;
                                        continue;
                                }
                                StringBuilder sb5 = new StringBuilder();
                                SysAutoUploadSvc.logger.debug(sb5.insert(0, TextPattern.decode("")).append(recordId).append(ResSmartlogSvr.decode("")).toString());
                                String path = db.findValidPath(recordId);
                                if (path != null && path.length() > 0) {
                                    if (SysAutoUploadSvc.getRecorderService() == null) {
                                        SysAutoUploadSvc.logger.debug(ResSmartlogSvr.decode(""));
                                        bindRequested = false;
                                        continue;
                                    }
                                    if (SysAutoUploadSvc.getRecorderService() == null) {
                                        bindRequested = false;
                                        continue;
                                    }
                                    SysAutoUploadSvc.logger.debug(TextPattern.decode(""));
                                    SysAutoUploadSvc.uploadRecord(this.service, recordId);
                                    ++SysAutoUploadSvc.uploadCount;
                                    SysAutoUploadSvc.logger.debug(ResSmartlogSvr.decode(""));
                                    bindRequested = false;
                                }
                                else {
                                    SysAutoUploadSvc.logger.debug(TextPattern.decode(""));
                                    bindRequested = false;
                                }
                            }
                            else {
                                SysAutoUploadSvc.logger.debug(ResSmartlogSvr.decode(""));
                                SysAutoUploadSvc.stopped = true;
                            }
                        }
                    }
                    else {
                        break;
                    }
                }
                if (db != null) {
                    db.close();
                }
                SysAutoUploadSvc.logger.debug(TextPattern.decode(""));
            }
            else {
                SysAutoUploadSvc.logger.debug(ResSmartlogSvr.decode(""));
            }
        }
        else {
            SysAutoUploadSvc.logger.debug(TextPattern.decode(""));
        }
    }
}
