package net.melvivio.d3o.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.ExitHost;
import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.library.com.zenvadex.smartlogsys.DroidXLibraryService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanObserverTest {

    // with the remove dialog on, a scan the engine couldn't finish is told through the callback,
    // and the caller learns that it was told, so it shows no removal view as well
    @Test
    public void failedScanToldThroughTheCallbackIsReportedAsTold() {
        DroidXLibraryService service = Robolectric.setupService(DroidXLibraryService.class);
        final List<Integer> told = new ArrayList<Integer>();
        service.setDXCallbackListener(new ExitHost(RuntimeEnvironment.getApplication()) {
            @Override public void callbackMalware(int status) { told.add(status); }
        });
        ScanResult failed = new ScanResult();
        failed.setType(ScanResult.TYPE_ERROR_UNKNOWN);

        boolean wasTold = new ScanObserver(service, Constants.DX_ENGINE_TYPE_BE)
                .checkResults(Collections.singletonList(failed), Constants.DX_MALWARE_TYPE_PACKAGE);
        assertTrue(wasTold);
        assertEquals("[-1]", told.toString());
    }
}
