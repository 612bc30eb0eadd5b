package com.dalleria.touchen_mguard_4_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.dalleria.touchen_mguard_4_0.utils.DownloadProcessor;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MDMAPITest {
    private static final String AGENT = "com.dalleria.touchen_mguard_4_0";

    @Test
    public void goToLoginOpensTheAgentAndReportsSuccess() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(AGENT);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = AGENT;
        info.activityInfo.name = AGENT + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, info);
        MDMAPI mdm = MDMAPI.getInstance();
        mdm.RS_MDM_Init(app, "", status -> { });

        assertEquals(0, mdm.RS_MDM_GOMDMLogin(app));
        assertEquals(AGENT + ".Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        mdm.RS_MDM_Release(app);
    }

    // installs the agent from a server answering with the given status; returns what the listener heard
    private static String installAgent(Activity activity, int status) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, 3);
            exchange.getResponseBody().write("apk".getBytes());
            exchange.close();
        });
        server.start();
        MDMAPI mdm = MDMAPI.getInstance();
        mdm.RS_MDM_Init(activity, "http://127.0.0.1:" + server.getAddress().getPort(), activity.getPackageName(), s -> { });
        StringBuilder heard = new StringBuilder();
        mdm.RS_MDM_InstallAgent(activity, new MDMAPI.FileDownloadProgressListener() {
            public void onCompleted() { heard.append("completed"); }
            public void onFailed() { heard.append("failed"); }
        });
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof DownloadProcessor) t.join(10000);
        }
        server.stop(0);
        mdm.RS_MDM_Release(activity);
        return heard.toString();
    }

    // the agent APK is downloaded into the app's own files and the installer is handed that file
    @Test
    public void agentApkIsInstalledFromTheAppsOwnFiles() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("completed", installAgent(activity, 200));
        assertTrue(new File(activity.getFilesDir(), "mGuard.apk").isFile());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("apk", new String(activity.getContentResolver().openInputStream(install.getData()).readAllBytes()));
    }

    // a download the server refuses is reported as failed only, and no install starts
    @Test
    public void refusedAgentDownloadStartsNoInstall() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("failed", installAgent(activity, 404));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
