package net.melvivio.d3o.service;

import android.os.Handler;
import android.os.Message;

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
                    case 1 :
                        DroidXLibraryService.getUpdateScheduler(service).startScan();
                        break;
                    case 2 :
                        DroidXLibraryService.getUpdateScheduler(service).runUpdate(17, null, true);
                        break;

                    case 3 :
                        DroidXLibraryService.getUpdateScheduler(service).runUpdate(18, null, true);
                        break;
                    case 4 :
                        DroidXLibraryService.getUpdateScheduler(service).runUpdate(18, null, true);
                        break;
                    default :
                        break;
                }
                break;

            case 5 :
                if (DroidXLibraryService.isUpdating(service)) {
                    DXLog.LOGD(DroidXLibraryService.getTag(service), R.decrypt(""));
                    if (DroidXLibraryService.getCallbackListener(service) != null) {
                        GlobalValues.setUpdateResult(8);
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
