package net.melvivio.d3o.service;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.core.R;
import net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService;

@SuppressLint("HandlerLeak")
public class ServiceHandler2 extends Handler {
    public final DroidXLibraryService service;

    private ServiceHandler2(DroidXLibraryService service) {
        this.service = service;
    }

    public ServiceHandler2(DroidXLibraryService service, HandlerAccess access) {
        this(service);
    }


    @Override
    public void handleMessage (Message msg) {
        Bundle bundle = msg.getData();

        switch(bundle.getInt(Constants.DX_ACTION)) {
            case 0:
                DXLog.LOGD(DroidXLibraryService.getTag(service), R.decrypt(""));
                if( GlobalValues.getIntroView() ) DroidXLibraryService.showIntroDialog(service);
                service.receiverInit();
                break;
            case 1:
                DXLog.LOGD(DroidXLibraryService.getTag(service), UiRegistry.decodeString(""));

                GlobalValues.initMalwareStore(1);
                GlobalValues.initMalwareStore(2);
                GlobalValues.initMalwareStore(3);
                DroidXLibraryService.getUpdateScheduler(service).scheduleRefresh();
                break;
            case 2:
                DXLog.LOGD(DroidXLibraryService.getTag(service), R.decrypt(""));

                DroidXLibraryService.setUpdating(service, true);

                String filePath = bundle.getString(UiRegistry.decodeString(""));
                if(filePath != null && filePath.length() > 0) DroidXLibraryService.getPolicy(service).Load(filePath);
                else DroidXLibraryService.getPolicy(service).Load();

                GlobalValues.initUpdateCheck();
                break;
            case 3:
                DXLog.LOGD(DroidXLibraryService.getTag(service), R.decrypt(""));

                int res = DroidXLibraryService.getPolicy(service).getPolicyResult();
                if( res > 0 ) GlobalValues.setUpdateResult(res);

                if( DroidXLibraryService.isUpdating(service) )
                {
                    if( DroidXLibraryService.getPolicyPreferences(service).getPolicyExpired() )
                    {
                        if( DroidXLibraryService.getCallbackListener(service) != null )
                            DroidXLibraryService.getCallbackListener(service).callbackUpdate( res );

                        DroidXLibraryService.setUpdating(service, false);
                    }
                    // Policy loaded successfully and the engine needs updating
                    else if( DroidXLibraryService.getPolicyPreferences(service).getPolicyEngineUpdate(1) &&
                            res == 0 )
                    {
                        DroidXLibraryService.getUpdateScheduler(service).startEngineUpdate();
                    }
                    else
                    {
                        if( DroidXLibraryService.getCallbackListener(service) != null )
                            DroidXLibraryService.getCallbackListener(service).callbackUpdate( res );

                        DroidXLibraryService.setUpdating(service, false);
                    }
                }
                break;
            case 4:
                DXLog.LOGD(DroidXLibraryService.getTag(service), UiRegistry.decodeString(""));

                int engineRes = bundle.getInt(Constants.DX_ENGINE_UPDATE);
                if( DroidXLibraryService.isUpdating(service) ) {
                    if( DroidXLibraryService.getCallbackListener(service) != null ) {
                        if( GlobalValues.getUpdateResult() == 0 && engineRes != 0 )
                            GlobalValues.setUpdateResult(7);

                        DroidXLibraryService.getCallbackListener(service).callbackUpdate(GlobalValues.getUpdateResult());

                        DroidXLibraryService.setUpdating(service, false);
                    }
                }
                break;

            case 16:
                DXLog.LOGD(DroidXLibraryService.getTag(service), R.decrypt(""));

                if( DroidXLibraryService.getPolicyPreferences(service).getPolicyExpired() ) {
                    if( DroidXLibraryService.getCallbackListener(service) != null ) {
                        DroidXLibraryService.getCallbackListener(service).callbackRoot(false);
                        DroidXLibraryService.getCallbackListener(service).callbackRoot(0);
                    }
                }
                else DroidXLibraryService.getUpdateScheduler(service).cancelParentCheckAlarm();
                break;
            case 17:
                DXLog.LOGD(DroidXLibraryService.getTag(service), UiRegistry.decodeString(""));

                if( DroidXLibraryService.getPolicyPreferences(service).getPolicyExpired() ) {
                    if( DroidXLibraryService.getCallbackListener(service) != null ) {
                        DroidXLibraryService.getCallbackListener(service).updateProgress(100, "");

                        if( GlobalValues.isbDefaultRemoveDialogMode() )
                            DroidXLibraryService.getCallbackListener(service).callbackMalware(0);
                        else
                            DroidXLibraryService.getCallbackListener(service).callbackMalwareResult(1, 1, new HashMap<>());
                    }
                }
                else DroidXLibraryService.getUpdateScheduler(service).startScan(bundle.getInt(Constants.DX_ACTION), null, false);
                break;
            case 18:
                DXLog.LOGD(DroidXLibraryService.getTag(service), R.decrypt(""));

                if( DroidXLibraryService.getPolicyPreferences(service).getPolicyExpired() ) {
                    if( DroidXLibraryService.getCallbackListener(service) != null ) {
                        DroidXLibraryService.getCallbackListener(service).updateProgress(100, "");

                        if( GlobalValues.isbDefaultRemoveDialogMode() )
                            DroidXLibraryService.getCallbackListener(service).callbackMalware(0);
                        else
                            DroidXLibraryService.getCallbackListener(service).callbackMalwareResult(1, 1, new HashMap<>());
                    }
                }
                else DroidXLibraryService.getUpdateScheduler(service).startScan(bundle.getInt(Constants.DX_ACTION), null, false);
                break;
            case 64:
                DXLog.LOGD(DroidXLibraryService.getTag(service), UiRegistry.decodeString(""));

                if( DroidXLibraryService.getPolicyPreferences(service).getPolicyExpired() ) {
                    if( DroidXLibraryService.getCallbackListener(service) != null ) {
                        if( GlobalValues.isbDefaultRemoveDialogMode() )
                            DroidXLibraryService.getCallbackListener(service).callbackMalware(0);
                        else
                            DroidXLibraryService.getCallbackListener(service).callbackMalwareResult(1, 1, new HashMap<>());
                    }
                }
                else {
                    String packageName = bundle.getString(Constants.DX_PACKAGE_NAME).replace(R.decrypt(""), "");

                    GlobalValues.initMalwareStore(3);
                    DroidXLibraryService.getUpdateScheduler(service).startScan(bundle.getInt(Constants.DX_ACTION), packageName, false);
                }
                break;

            case 32:
                DXLog.LOGD(DroidXLibraryService.getTag(service), UiRegistry.decodeString(""));

                boolean packageRemoveType = bundle.getBoolean(Constants.DX_MALWARE_REMOVE_TYPE);
                DroidXLibraryService.requestUninstall(service, packageRemoveType);
                break;
            case 33:
                DXLog.LOGD(DroidXLibraryService.getTag(service), R.decrypt(""));

                boolean fileSystemRemoveType = bundle.getBoolean(Constants.DX_MALWARE_REMOVE_TYPE);
                DroidXLibraryService.requestRemoveFileDialog(service, fileSystemRemoveType);
                break;
            case 48:
                DXLog.LOGD(DroidXLibraryService.getTag(service), UiRegistry.decodeString(""));

                boolean isRemoved = bundle.getBoolean(Constants.DX_MALWARE_REMOVE_TYPE);
                int nMalwareSize = ( isRemoved ) ? GlobalValues.getMalwareStore(1).size() : GlobalValues.getMalwareStore(3).size();

                if( DroidXLibraryService.getCallbackListener(service) != null ) {
                    switch( DroidXLibraryService.getResultType(service) ) {
                        case 1:
                            DroidXLibraryService.getCallbackListener(service).callbackMalware(nMalwareSize);
                            DroidXLibraryService.triggerRefresh(service);
                            break;
                        case 2:
                            DroidXLibraryService.getCallbackListener(service).callbackRealTimeMalware(nMalwareSize);
                            DroidXLibraryService.getUpdateScheduler(service).finishScan();
                            break;
                        case 3:
                            DroidXLibraryService.getCallbackListener(service).callbackDetailMalware(nMalwareSize);
                            DroidXLibraryService.getUpdateScheduler(service).finishScan();
                            break;
                    }
                }
                break;
            case 49:
                DXLog.LOGD(DroidXLibraryService.getTag(service), R.decrypt(""));

                boolean isRemoveFileSystem = bundle.getBoolean(Constants.DX_MALWARE_REMOVE_TYPE);
                int nFSMalwareSize = ( isRemoveFileSystem ) ? GlobalValues.getMalwareStore(2).size() : GlobalValues.getMalwareStore(4).size();

                if( DroidXLibraryService.getCallbackListener(service) != null ) {
                    switch( DroidXLibraryService.getResultType(service) ) {
                        case 1:
                            DroidXLibraryService.getCallbackListener(service).callbackMalware(nFSMalwareSize);
                            DroidXLibraryService.triggerRefresh(service);
                            break;
                        case 2:
                            DroidXLibraryService.getCallbackListener(service).callbackRealTimeMalware(nFSMalwareSize);
                            DroidXLibraryService.getUpdateScheduler(service).finishScan();
                            break;
                        case 3:
                            DroidXLibraryService.getCallbackListener(service).callbackDetailMalware(nFSMalwareSize);
                            DroidXLibraryService.getUpdateScheduler(service).finishScan();
                            break;
                    }
                }
                break;

            case 65:
                DXLog.LOGD(DroidXLibraryService.getTag(service), UiRegistry.decodeString(""));

                if( DroidXLibraryService.getPolicyPreferences(service).getPolicyExpired() ) {
                    if( DroidXLibraryService.getCallbackListener(service) != null ) {
                        if (GlobalValues.isbDefaultRemoveDialogMode())
                            DroidXLibraryService.getCallbackListener(service).callbackMalware(0);
                        else
                            DroidXLibraryService.getCallbackListener(service).callbackMalwareResult(1, 1, new HashMap<>());
                    }
                }
                else {
                    String scanFilePath = bundle.getString(Constants.DX_FILE_PATH);
                    GlobalValues.initMalwareStore(4);
                    DroidXLibraryService.getUpdateScheduler(service).startScan(bundle.getInt(Constants.DX_ACTION), scanFilePath, false);
                }
                break;
            case 19:
                DXLog.LOGD(DroidXLibraryService.getTag(service), UiRegistry.decodeString(""));

                if( DroidXLibraryService.getPolicyPreferences(service).getPolicyExpired() ) {
                    if( DroidXLibraryService.getCallbackListener(service) != null ) {
                        if( GlobalValues.isbDefaultRemoveDialogMode() )
                            DroidXLibraryService.getCallbackListener(service).callbackMalware(0);
                        else
                            DroidXLibraryService.getCallbackListener(service).callbackMalwareResult(1, 1, new HashMap<>());
                    }
                }
                else {
                    String scanFilePath = bundle.getString(Constants.DX_FILE_PATH);
                    GlobalValues.initMalwareStore(3);
                    DroidXLibraryService.getUpdateScheduler(service).startScan(bundle.getInt(Constants.DX_ACTION), scanFilePath, false);
                }
                break;

            case 80:
                DXLog.LOGD(DroidXLibraryService.getTag(service), R.decrypt(""));

                int nFlagResult = bundle.getInt(UiRegistry.decodeString(""));
                int nUploadCount = bundle.getInt(R.decrypt(""));
                boolean bUploaded = bundle.getBoolean(Constants.DX_MALWARE_REMOVE_TYPE);

                DroidXLibraryService.forwardMalwareResult(service, bUploaded, nFlagResult, nUploadCount);
                break;
            case 8:
                int initResult = bundle.getInt(Constants.DX_INIT_COMPLETE_RESULT_CODE);
                if( initResult == 0 )
                    initResult = DroidXLibraryService.getPermissionFlags(service);

                if( DroidXLibraryService.getCallbackListener(service) != null )
                    DroidXLibraryService.getCallbackListener(service).callbackInit( initResult );
                break;
        }


        super.handleMessage(msg);
    }
}
