/*
 * Runs the service's work one message at a time: it reads the DX_ACTION int from each message's
 * data Bundle and carries out the matching step, such as init, policy and engine update, scans,
 * removal requests and their results, result-list forwarding and init completion. Service state is
 * reached only through static DroidXLibraryService accessors and the shared GlobalValues malware
 * stores and update result. Most scan-type cases share one rule: if the policy has expired, the
 * listener gets an empty result at once and no scan starts. An update spans three messages: UPDATE
 * sets the updating flag and loads the policy, UPDATE_POLICY_COMPLETE either reports or starts the
 * engine update, and UPDATE_ENGINE_COMPLETE reports. Construction goes through Handler's
 * no-argument constructor, so messages run on the Looper of the thread that created the handler.
 */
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
    /**
     * The service instance handed to every static DroidXLibraryService accessor below; it is fixed
     * for the handler's lifetime.
     */
    public final DroidXLibraryService service;

    private ServiceHandler2(DroidXLibraryService service) {
        this.service = service;
    }

    public ServiceHandler2(DroidXLibraryService service, HandlerAccess access) {
        this(service);
    }


    @Override
    public void handleMessage (Message msg) {
        // Message.getData creates an empty Bundle when none was set, so a bare message reads
        // DX_ACTION as 0.
        Bundle bundle = msg.getData();

        switch(bundle.getInt(Constants.DX_ACTION)) {
            case Constants.DX_ACTION_SYSTEM_INIT:
                DXLog.LOGD(DroidXLibraryService.getTag(service), R.decrypt(""));
                // The intro dialog, when enabled, is requested before the receivers are
                // initialized.
                if( GlobalValues.getIntroView() ) DroidXLibraryService.showIntroDialog(service);
                service.receiverInit();
                break;
            case Constants.DX_ACTION_INIT:
                DXLog.LOGD(DroidXLibraryService.getTag(service), UiRegistry.decodeString(""));

                // The package, file and receiver-package stores are reset before the refresh is
                // scheduled; the receiver-file store is left untouched here.
                GlobalValues.initMalwareStore(Constants.DX_MALWARE_TYPE_PACKAGE);
                GlobalValues.initMalwareStore(Constants.DX_MALWARE_TYPE_FILE);
                GlobalValues.initMalwareStore(Constants.DX_MALWARE_TYPE_RECEIVER_PACKAGE);
                DroidXLibraryService.getUpdateScheduler(service).scheduleRefresh();
                break;
            case Constants.DX_ACTION_UPDATE:
                DXLog.LOGD(DroidXLibraryService.getTag(service), R.decrypt(""));

                // The flag must be set before loading, because the completion case reports to the
                // listener only while it is true; without the flag that case records a positive
                // result and nothing more.
                DroidXLibraryService.setUpdating(service, true);

                String filePath = bundle.getString(UiRegistry.decodeString(""));
                // A null or empty path falls back to the no-argument Load.
                if(filePath != null && filePath.length() > 0) DroidXLibraryService.getPolicy(service).Load(filePath);
                else DroidXLibraryService.getPolicy(service).Load();

                GlobalValues.initUpdateCheck();
                break;
            case Constants.DX_ACTION_UPDATE_POLICY_COMPLETE:
                DXLog.LOGD(DroidXLibraryService.getTag(service), R.decrypt(""));

                int res = DroidXLibraryService.getPolicy(service).getPolicyResult();
                // Only positive results are stored: for example, res 3 sets the update result to
                // 3, while res 0 leaves the value already stored.
                if( res > 0 ) GlobalValues.setUpdateResult(res);

                // There are three outcomes: an expired policy reports res and ends the update; a
                // needed engine update with res 0 starts it and keeps the flag set; anything else
                // reports res and ends the update.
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
                        // The updating flag stays true here so that UPDATE_ENGINE_COMPLETE can
                        // report the final result.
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
            case Constants.DX_ACTION_UPDATE_ENGINE_COMPLETE:
                DXLog.LOGD(DroidXLibraryService.getTag(service), UiRegistry.decodeString(""));

                int engineRes = bundle.getInt(Constants.DX_ENGINE_UPDATE);
                if( DroidXLibraryService.isUpdating(service) ) {
                    if( DroidXLibraryService.getCallbackListener(service) != null ) {
                        // An engine failure overrides only a clean policy result: stored 0 with
                        // engineRes 5 becomes DX_UPDATE_ERROR_ENGINE, while a stored 3 stays 3
                        // whatever engineRes is.
                        if( GlobalValues.getUpdateResult() == 0 && engineRes != 0 )
                            GlobalValues.setUpdateResult(Constants.DX_UPDATE_ERROR_ENGINE);

                        DroidXLibraryService.getCallbackListener(service).callbackUpdate(GlobalValues.getUpdateResult());

                        DroidXLibraryService.setUpdating(service, false);
                    }
                }
                break;

            case Constants.DX_ACTION_ROOT_CHECK:
                DXLog.LOGD(DroidXLibraryService.getTag(service), R.decrypt(""));

                // With an expired policy the listener gets both callbackRoot overloads, false and
                // 0; otherwise the only action taken is to cancel the parent check alarm.
                if( DroidXLibraryService.getPolicyPreferences(service).getPolicyExpired() ) {
                    if( DroidXLibraryService.getCallbackListener(service) != null ) {
                        DroidXLibraryService.getCallbackListener(service).callbackRoot(false);
                        DroidXLibraryService.getCallbackListener(service).callbackRoot(0);
                    }
                }
                else DroidXLibraryService.getUpdateScheduler(service).cancelParentCheckAlarm();
                break;
            case Constants.DX_ACTION_MALWARE_SCAN:
                DXLog.LOGD(DroidXLibraryService.getTag(service), UiRegistry.decodeString(""));

                // With an expired policy, progress is pushed to 100 and then either a zero malware
                // count or an empty result map is reported, depending on the default remove-dialog
                // mode.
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
            // Same handling as the malware scan case; only the action code passed to startScan
            // differs.
            case Constants.DX_ACTION_SDCARD_SCAN:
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
            case Constants.DX_ACTION_NEW_PACKAGE:
                DXLog.LOGD(DroidXLibraryService.getTag(service), UiRegistry.decodeString(""));

                // Unlike the scan cases, an expired policy reports the empty result here without
                // first pushing progress to 100.
                if( DroidXLibraryService.getPolicyPreferences(service).getPolicyExpired() ) {
                    if( DroidXLibraryService.getCallbackListener(service) != null ) {
                        if( GlobalValues.isbDefaultRemoveDialogMode() )
                            DroidXLibraryService.getCallbackListener(service).callbackMalware(0);
                        else
                            DroidXLibraryService.getCallbackListener(service).callbackMalwareResult(1, 1, new HashMap<>());
                    }
                }
                else {
                    // DX_PACKAGE_NAME must be present: getString would return null and replace
                    // would throw a NullPointerException. Every occurrence of the decoded fragment
                    // is stripped from the name.
                    String packageName = bundle.getString(Constants.DX_PACKAGE_NAME).replace(R.decrypt(""), "");

                    // The receiver-package store is cleared so that the scan of this single
                    // package starts from an empty store.
                    GlobalValues.initMalwareStore(Constants.DX_MALWARE_TYPE_RECEIVER_PACKAGE);
                    DroidXLibraryService.getUpdateScheduler(service).startScan(bundle.getInt(Constants.DX_ACTION), packageName, false);
                }
                break;

            case Constants.DX_ACTION_REMOVE_PACKAGE:
                DXLog.LOGD(DroidXLibraryService.getTag(service), UiRegistry.decodeString(""));

                boolean packageRemoveType = bundle.getBoolean(Constants.DX_MALWARE_REMOVE_TYPE);
                // The remove-type flag is passed through unchanged to the uninstall request.
                DroidXLibraryService.requestUninstall(service, packageRemoveType);
                break;
            case Constants.DX_ACTION_REMOVE_FILE:
                DXLog.LOGD(DroidXLibraryService.getTag(service), R.decrypt(""));

                boolean fileSystemRemoveType = bundle.getBoolean(Constants.DX_MALWARE_REMOVE_TYPE);
                DroidXLibraryService.requestRemoveFileDialog(service, fileSystemRemoveType);
                break;
            case Constants.DX_ACTION_REMOVE_PACKAGE_RESULT:
                DXLog.LOGD(DroidXLibraryService.getTag(service), UiRegistry.decodeString(""));

                boolean isRemoved = bundle.getBoolean(Constants.DX_MALWARE_REMOVE_TYPE);
                // The flag picks which store is counted: true reports the package store size and
                // false the receiver-package store size. For example, true with 2 stored packages
                // reports 2.
                int nMalwareSize = ( isRemoved ) ? GlobalValues.getMalwareStore(Constants.DX_MALWARE_TYPE_PACKAGE).size() : GlobalValues.getMalwareStore(Constants.DX_MALWARE_TYPE_RECEIVER_PACKAGE).size();

                if( DroidXLibraryService.getCallbackListener(service) != null ) {
                    // Result type 1 reports through callbackMalware and triggers a refresh; types
                    // 2 and 3 report through the real-time or detail callback and then finish the
                    // scan; any other value reports nothing.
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
            case Constants.DX_ACTION_REMOVE_FILE_RESULT:
                DXLog.LOGD(DroidXLibraryService.getTag(service), R.decrypt(""));

                boolean isRemoveFileSystem = bundle.getBoolean(Constants.DX_MALWARE_REMOVE_TYPE);
                // The same selection applies to files: true counts the file store and false the
                // receiver-file store, then the same result-type dispatch follows.
                int nFSMalwareSize = ( isRemoveFileSystem ) ? GlobalValues.getMalwareStore(Constants.DX_MALWARE_TYPE_FILE).size() : GlobalValues.getMalwareStore(Constants.DX_MALWARE_TYPE_RECEIVER_FILE).size();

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

            case Constants.DX_ACTION_SDCARD_MOUNT:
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
                    // The receiver-file store is reset before the mounted path is scanned.
                    String scanFilePath = bundle.getString(Constants.DX_FILE_PATH);
                    GlobalValues.initMalwareStore(Constants.DX_MALWARE_TYPE_RECEIVER_FILE);
                    DroidXLibraryService.getUpdateScheduler(service).startScan(bundle.getInt(Constants.DX_ACTION), scanFilePath, false);
                }
                break;
            case Constants.DX_ACTION_SDCARD_CUSTOM_SCAN:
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
                    // The receiver-package store is reset before the given path is scanned.
                    String scanFilePath = bundle.getString(Constants.DX_FILE_PATH);
                    GlobalValues.initMalwareStore(Constants.DX_MALWARE_TYPE_RECEIVER_PACKAGE);
                    DroidXLibraryService.getUpdateScheduler(service).startScan(bundle.getInt(Constants.DX_ACTION), scanFilePath, false);
                }
                break;

            case Constants.DX_ACTION_SEND_RESULTLIST:
                DXLog.LOGD(DroidXLibraryService.getTag(service), R.decrypt(""));

                // The flag and upload count are read under decoded keys, and the remove-type key
                // is reused for the uploaded flag; all three go on to forwardMalwareResult.
                int nFlagResult = bundle.getInt(UiRegistry.decodeString(""));
                int nUploadCount = bundle.getInt(R.decrypt(""));
                boolean bUploaded = bundle.getBoolean(Constants.DX_MALWARE_REMOVE_TYPE);

                DroidXLibraryService.forwardMalwareResult(service, bUploaded, nFlagResult, nUploadCount);
                break;
            case Constants.DX_ACTION_INIT_COMPLETE:
                int initResult = bundle.getInt(Constants.DX_INIT_COMPLETE_RESULT_CODE);
                // A zero result code is replaced by the service's permission flags, and any
                // non-zero code is passed through as it is; this case writes no log entry.
                if( initResult == 0 )
                    initResult = DroidXLibraryService.getPermissionFlags(service);

                if( DroidXLibraryService.getCallbackListener(service) != null )
                    DroidXLibraryService.getCallbackListener(service).callbackInit( initResult );
                break;
        }


        // Handler's base handleMessage does nothing, so this call adds no behavior; unmatched
        // action codes reach it with no other effect.
        super.handleMessage(msg);
    }
}
