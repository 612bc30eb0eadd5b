package com.zenvadex.smartlogplus.mdm;

import com.dalleria.touchen_mguard_4_0.MDMAPI;

import app.ui.DebugStrings;
import app.ui.XorStringDecoder;

/**
 * Handles the agent check result: error codes terminate the app, 0 continues with the login.
 */
public class AgentCheckListener implements MDMAPI.MGuardCallbackListener {
    public final RaonMDMHelper helper;

    @Override
    public void onCompleted(int nResultCode, String _result) {
        switch (nResultCode) {
            case -100:
                helper.killApp(true,
                        DebugStrings.getErrorMessage(""));
                break;
            case -101:
                helper.killApp(true,
                        XorStringDecoder.xorDecode(""));
                break;
            case -10:
                helper.killApp(true,
                        DebugStrings.getErrorMessage(""));
                break;
            case -103:
                helper.killApp(true,
                        XorStringDecoder.xorDecode(""));
                break;
            case -14:
                helper.killApp(true,
                        DebugStrings.getErrorMessage(""));
                break;
            case 0:
                helper.agentCheckSuccess(_result);
                break;
        }
    }

    public AgentCheckListener(RaonMDMHelper helper) {
        this.helper = helper;
    }
}
