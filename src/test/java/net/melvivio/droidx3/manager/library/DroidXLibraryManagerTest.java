package net.melvivio.droidx3.manager.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.ui.ExitHost;
import net.melvivio.droidx3.library.com.zenvadex.smartlogsys.DroidXLibraryService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DroidXLibraryManagerTest {

    @Test
    public void updateRunsTheRootingCheckAndTheScanThroughTheCallbacks() {
        Application app = RuntimeEnvironment.getApplication();
        DroidXLibraryService service = Robolectric.buildService(DroidXLibraryService.class).create().get();
        Intent intent = new Intent(app, DroidXLibraryService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, DroidXLibraryService.class), service.onBind(intent));
        final List<String> calls = new ArrayList<String>();
        ExitHost host = new ExitHost(app) {
            @Override public void callbackUpdate(int status) { calls.add("update " + status); super.callbackUpdate(status); }
            @Override public void callbackRoot(int status) { calls.add("root " + status); super.callbackRoot(status); }
            @Override public void updateProgress(int progress, String name) { calls.add("progress " + progress); }
            @Override public void callbackMalware(int status) { calls.add("malware " + status); }
        };
        DroidXLibraryManager manager = DroidXLibraryManager.getInstance();

        manager.runUpdate(); // not bound yet: nothing is sent
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, calls.size());

        manager.init(app, host);
        shadowOf(Looper.getMainLooper()).idle();
        manager.runUpdate();
        shadowOf(Looper.getMainLooper()).idle();

        // no policy server (offline, 1); the policy for this package is expired, so the check and
        // the scan answer at once: not rooted, nothing found
        assertEquals("[update 1, root 0, progress 100, malware 0]", calls.toString());
        manager.stopService();
    }
}
