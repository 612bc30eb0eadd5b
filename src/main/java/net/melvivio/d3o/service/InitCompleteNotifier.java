/*
 * Turns an init callback into a Bundle message tagged as init-complete, carrying the result code,
 * and forwards it to the library service's handler.
 */
package net.melvivio.d3o.service;

import android.os.Bundle;

import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService;

public class InitCompleteNotifier implements InitCallback {

    public final DroidXLibraryService service;

    @Override
    public void onInitResult(int resultCode) {
        //
        // DroidX 초기화부터 메시지를 보내서 콜백을 받도록 한다.
        //
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.DX_ACTION, Constants.DX_ACTION_INIT_COMPLETE);
        // The result code is passed through unchanged, for the receiver to read under
        // DX_INIT_COMPLETE_RESULT_CODE.
        bundle.putInt(Constants.DX_INIT_COMPLETE_RESULT_CODE, resultCode);
        DroidXLibraryService.forwardToHandler(service, bundle);
    }

    public InitCompleteNotifier(DroidXLibraryService service) {
        this.service = service;
    }

}
