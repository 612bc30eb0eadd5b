/*
 * Runs service work on the handler's thread, keyed by message code. Code 0 starts work chosen by
 * the detail scan option, and code 5 marks a still-running update as finished with a max-time-over
 * result. Every code, including unknown ones, ends in the base Handler's handleMessage.
 */
package net.melvivio.d3o.service;

import android.os.Handler;
import android.os.Message;

import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.core.R;
import net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService;

public class ServiceHandler extends Handler {

    public final DroidXLibraryService service;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0 :
                // detail scan 옵션에 따라 스캔 또는 업데이트 실행
                switch (GlobalValues.getDetailScanOption()) {
                    // With no detail scan option a plain scan starts. The package option runs an
                    // update with the malware scan action, and both the SD card and the all
                    // options use the SD card scan action.
                    case Constants.DX_DETAIL_SCAN_NONE :
                        DroidXLibraryService.getUpdateScheduler(service).startScan();
                        break;
                    case Constants.DX_DETAIL_SCAN_PACKAGE :
                        DroidXLibraryService.getUpdateScheduler(service).runUpdate(Constants.DX_ACTION_MALWARE_SCAN, null, true);
                        break;

                    case Constants.DX_DETAIL_SCAN_SDCARD :
                        DroidXLibraryService.getUpdateScheduler(service).runUpdate(Constants.DX_ACTION_SDCARD_SCAN, null, true);
                        break;
                    case Constants.DX_DETAIL_SCAN_ALL :
                        DroidXLibraryService.getUpdateScheduler(service).runUpdate(Constants.DX_ACTION_SDCARD_SCAN, null, true);
                        break;
                    default :
                        break;
                }
                break;

            case 5 :
                if (DroidXLibraryService.isUpdating(service)) {
                    DXLog.LOGD(DroidXLibraryService.getTag(service), R.decrypt(""));
                    // The update result is recorded in GlobalValues and reported only when a
                    // listener exists, but the updating flag is cleared either way, so a later
                    // code 5 message does nothing.
                    if (DroidXLibraryService.getCallbackListener(service) != null) {
                        GlobalValues.setUpdateResult(Constants.DX_UPDATE_ERROR_MAX_TIME_OVER);
                        DroidXLibraryService.getCallbackListener(service).callbackUpdate(GlobalValues.getUpdateResult());
                    }
                    DroidXLibraryService.setUpdating(service, false);
                }
                break;
        }
        super.handleMessage(msg);
    }

    public ServiceHandler(DroidXLibraryService service) {
        super();
        this.service = service;
    }

}
