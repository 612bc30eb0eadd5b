/*
 * Receives the result of the MDM agent check started by RaonMDMHelper.checkMDM and hands it back
 * to that helper. Each listed error code makes the helper terminate the app with a forced exit and
 * a message for that code. Success passes the result string to agentCheckSuccess, which goes on to
 * the office login. Codes not in the switch are ignored, so for them the app neither stops nor
 * continues the login.
 */
package com.zenvadex.smartlogplus.mdm;

import com.dalleria.touchen_mguard_4_0.MDMAPI;
import com.dalleria.touchen_mguard_4_0.MDMResultCode;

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
            case MDMResultCode.ERR_MDM_NOT_INSTALLED:
                helper.killApp(true,
                        DebugStrings.getErrorMessage(""));
                break;
            case MDMResultCode.ERR_MDM_NOT_LOGIN:
                helper.killApp(true,
                        XorStringDecoder.xorDecode(""));
                break;
            case MDMResultCode.ERR_MDM_DEVICE_ROOTING:
                helper.killApp(true,
                        DebugStrings.getErrorMessage(""));
                break;
            case MDMResultCode.ERR_MDM_AGENT_NOT_LAST_VERSION:
                helper.killApp(true,
                        XorStringDecoder.xorDecode(""));
                break;
            case MDMResultCode.ERR_MDM_FIND_HACKED_APP:
                helper.killApp(true,
                        DebugStrings.getErrorMessage(""));
                break;
            case MDMResultCode.ERR_MDM_SUCCESS:
                helper.agentCheckSuccess(_result);
                break;
        }
    }

    public AgentCheckListener(RaonMDMHelper helper) {
        this.helper = helper;
    }
}
