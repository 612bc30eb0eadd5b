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
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.dalleria.touchen_mguard_4_0.remote.aidl.IMdmMonitor;
import com.dalleria.touchen_mguard_4_0.remote.aidl.IMdmMonitorListener;
import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;

import java.util.List;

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

    /** Stand-in for the management agent app's monitor service (tests only): a logged-in agent on a device it blocks as rooted. */
    static class BlockingAgent extends IMdmMonitor.Stub {
        public int isLogin() { return 0; }
        boolean asked = false;
        public int isRooting() { asked = true; return -10; }
        public void checkAgent(IMdmMonitorListener l) throws RemoteException { l.callBackCompleted(0, ""); }
        public void officeBlock(String p, int f, IMdmMonitorListener l) { }
        public void officeLoginCheck(List<String> p, IMdmMonitorListener l) { }
        public void officeLogin(String p, IMdmMonitorListener l) { }
        public void officeLogout(String p, IMdmMonitorListener l) { }
        public void getDeviceUserInfo(IMdmMonitorListener l) { }
        public int loginDirectly(String id, String pw, IMdmMonitorListener l) { return 0; }
        public int sendOfficeData(String d, String a, String s, String p, IMdmMonitorListener l) { return 0; }
        public int getFidoPattern(String p, IMdmMonitorListener l) { return 0; }
        public int getFidoAuthResult(String k, String p, IMdmMonitorListener l) { return 0; }
        public int goFidoRegisterActivity(IMdmMonitorListener l) { return 0; }
        public int getOtpValue(IMdmMonitorListener l) { return 0; }
    }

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
        BlockingAgent agent = new BlockingAgent();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(AGENT, AGENT + ".RemoteMDMService"), agent);

        RaonMDMHelper.getInstance(caller).checkMDM();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(agent.asked);
        assertRecorderStoppedAndAppKilled();
    }

    @Test
    public void checkStopsTheRecorderWhenTheAgentIsNotInstalled() {
        RaonMDMHelper.getInstance(caller).checkMDM();
        shadowOf(Looper.getMainLooper()).idle();

        assertRecorderStoppedAndAppKilled();
    }
}
