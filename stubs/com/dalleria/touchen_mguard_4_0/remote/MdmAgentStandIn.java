package com.dalleria.touchen_mguard_4_0.remote;

import android.os.RemoteException;

import com.dalleria.touchen_mguard_4_0.remote.aidl.IMdmMonitor;
import com.dalleria.touchen_mguard_4_0.remote.aidl.IMdmMonitorListener;

import java.util.List;

/**
 * STAND-IN for the device-management agent app (another app, not rebuilt): the monitor it serves
 * to RemoteMDMServiceConn. It answers as an agent a user is logged in to; a device it blocks is
 * reported as rooted (-10), else the agent check completes (0). The office, FIDO and OTP calls,
 * which the app's check doesn't use, answer nothing.
 */
public class MdmAgentStandIn extends IMdmMonitor.Stub {
    private final boolean blocked;

    public MdmAgentStandIn(boolean blocked) {
        this.blocked = blocked;
    }

    public int isLogin() { return 0; }
    public int isRooting() { return blocked ? -10 : 0; }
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
