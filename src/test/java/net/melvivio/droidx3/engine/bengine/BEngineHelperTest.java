package net.melvivio.droidx3.engine.bengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.melvivio.droidx3.engine.EngineResultObserver;
import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.engine.ScanResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BEngineHelperTest {

    static class Observer implements EngineResultObserver {
        int initResult = -1;
        boolean scanDone = false;
        List<ScanResult> scanResult;
        public void onInitializeComplete(int resultCode) { initResult = resultCode; }
        public void onUpdateComplete(int result) { }
        public void onMeasureEngineUpdateFilesize(int fileCount, int fileSize) { }
        public void onProgressVirusScan(int current, int totalCount, String currentPath) { }
        public void onScanComplete(List<ScanResult> list) { scanResult = list; scanDone = true; }
        public void onRootingCheckComplete(List<RootingResult> list) { }
        public String getPackagename() { return RuntimeEnvironment.getApplication().getPackageName(); }
    }

    @Test
    public void engineWithoutItsPatternFilesIsNotLoadedAndScansNothing() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Observer observer = new Observer();
        BEngineHelper engine = new BEngineHelper();

        engine.initialize(app, observer);
        shadowOf(Looper.getMainLooper()).idle();
        // the pattern files can't be copied from the assets: DX_INITIALIZE_ERROR_COPY_PATTERNFILES
        assertEquals(102, observer.initResult);

        assertTrue(engine.scanInstalledPackages(true));
        for (int i = 0; i < 500 && !observer.scanDone; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(observer.scanDone);
        assertNull(observer.scanResult);
        // the engine is free again for the next scan
        assertTrue(BEngineHelper.isScanIdle());
    }

    // stopping a started scan cancels that scan: it reports no result
    @Test
    public void stopCancelsTheRunningScan() throws InterruptedException {
        Observer observer = new Observer();
        BEngineHelper engine = new BEngineHelper();
        engine.initialize(RuntimeEnvironment.getApplication(), observer);
        shadowOf(Looper.getMainLooper()).idle();
        try {
            assertTrue(engine.scanAllFiles());
            assertTrue(engine.actionStop());
            for (int i = 0; i < 500 && !BEngineHelper.isScanIdle(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(BEngineHelper.isScanIdle());
            assertFalse(observer.scanDone);
        } finally {
            BEngineHelper.setScanState(0);
        }
    }

    @Test
    public void initializationWaitsWhileAScanTaskRuns() {
        Observer observer = new Observer();
        BEngineHelper engine = new BEngineHelper();
        BEngineHelper.bRunningAsynctask = true;
        try {
            engine.initialize(RuntimeEnvironment.getApplication(), observer);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(-1, observer.initResult);
        } finally {
            BEngineHelper.bRunningAsynctask = false;
        }
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals(102, observer.initResult);
    }
}
