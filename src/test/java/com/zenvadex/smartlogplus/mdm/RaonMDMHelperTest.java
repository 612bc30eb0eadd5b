package com.zenvadex.smartlogplus.mdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dalleria.touchen_mguard_4_0.remote.MdmAgentStandIn;
import com.zenvadex.smartlogplus.Svc.DataManagerSvc;
import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class RaonMDMHelperTest {
    private static final String AGENT = "com.dalleria.touchen_mguard_4_0";

    private Application app;
    private Service caller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        caller = Robolectric.buildService(RecorderManagerSvc.class).create().get();
        RaonMDMHelper.raonMDMHelper = null;
        ShadowProcess.clearKilledProcesses();
    }

    private void assertRecorderStoppedAndAppKilled() {
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(new ComponentName(app, RecorderManagerSvc.class), stopped.getComponent());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void checkStopsTheRecorderWhenTheAgentBlocksTheDevice() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(AGENT);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = AGENT;
        info.activityInfo.name = AGENT + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, info);
        Intent bind = new Intent().setAction(AGENT + ".RemoteMDMService").setPackage(AGENT);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(AGENT, AGENT + ".RemoteMDMService"), new MdmAgentStandIn(true));

        RaonMDMHelper.getInstance(caller).checkMDM();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        assertRecorderStoppedAndAppKilled();
    }

    @Test
    public void theRecordersPollRunsTheCheckThatStopsTheRecorderWhenTheAgentIsNotInstalled() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(AppPreset.KEY_PRESET, "general,mdmPreset").commit();
        new AppPreset(app).load();
        shadowOf(Looper.getMainLooper()).idle(); // the recorder's poll starts the housekeeping service
        Intent started = shadowOf(app).getNextStartedService();
        while (!started.getComponent().getClassName().equals(DataManagerSvc.class.getName())) {
            started = shadowOf(app).getNextStartedService();
        }
        Robolectric.setupService(DataManagerSvc.class).onHandleIntent(started);
        shadowOf(Looper.getMainLooper()).idle();

        assertRecorderStoppedAndAppKilled();
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove(AppPreset.KEY_PRESET).commit();
        AppPreset.reload();
    }
}
