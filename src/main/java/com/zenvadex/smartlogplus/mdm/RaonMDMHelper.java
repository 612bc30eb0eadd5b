/*
 * Drives the MDM agent sequence from one shared instance: initialise, check the agent, log in to
 * office mode, and terminate the app when a step fails. The first checkMDM call only initialises
 * the library with a connection listener. When that listener reports success, it calls checkMDM
 * again, which now runs the agent check through AgentCheckListener, and that in turn calls
 * agentCheckSuccess or killApp. killApp sets isForceKill and then either shows a blocking dialog
 * on an activity's UI thread before exiting, or, outside an activity, shows a toast, stops
 * RecorderManagerSvc and kills the process.
 */
package com.zenvadex.smartlogplus.mdm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.dalleria.touchen_mguard_4_0.MDMAPI;
import com.dalleria.touchen_mguard_4_0.MDMResultCode;
import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;

import app.ui.DeviceUtils;
import app.ui.KeyHelperC;
import app.ui.Logger;
import app.ui.NumberFormatter;
import app.ui.OperationResult;
import app.ui.StringDecoder2;
import app.ui.StringXorDecoder;
import app.ui.WindowUtils;

/**
 * Singleton wrapper around the MDM agent library.
 */
public class RaonMDMHelper {

    public static final String SERVER_URL = NumberFormatter.decodeText("");

    /**
     * Created on the first getInstance call; the context passed on later calls is ignored, so the
     * first caller's context is used for dialogs and release.
     */
    public static RaonMDMHelper raonMDMHelper = null;

    private Logger logger = Logger.getInstance();

    public Context context = null;

    private MDMAPI _mdm = null;

    private MDMAPI.MGuardConnectionListener mGuardConnectionListener = null;

    /**
     * Dialog shown before the app is terminated; kept so that it is not shown twice.
     */
    public Dialog killAppDialog = null;

    /**
     * Set as soon as killApp starts, even while the dialog still waits for the user.
     */
    public boolean isForceKill = false;

    /**
     * Logs in to the office after a successful agent check; any result other than -1004 terminates the app.
     */
    final void agentCheckSuccess(String urlLinkMsg) {
        _mdm.RS_MDM_LoginOffice(new MDMAPI.MGuardCallbackListener() {
            @Override
            public void onCompleted(int nResultCode, String _result) {
                if (nResultCode != MDMResultCode.ERR_MDM_ALLEADY_OFFICE_MODE) {
                    RaonMDMHelper.this.killApp(true,
                            StringXorDecoder.decode(""));
                }
            }
        });

    }

    private RaonMDMHelper(Context c) {
        context = c;
    }

    private void initMDM() {
        _mdm = MDMAPI.getInstance();
        mGuardConnectionListener = getMGuardConnectionListener();
        // What happens next depends on the code passed to the connection listener's onComplete.
        _mdm.RS_MDM_Init(context, WindowUtils.xorUnscramble(""), mGuardConnectionListener);
    }

    /**
     * Terminates the application; inside an activity the user is told first with a dialog.
     */
    final void killApp(final boolean forceExit, final String message) {
        isForceKill = true;
        // With no context there is nothing to show a message on, so the process is killed at once.
        if (context == null) {
            android.os.Process.killProcess(android.os.Process.myPid());
        } else if (context instanceof Activity) {
            // the dialog has to be built on the UI thread
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Guards against a second dialog when several failures arrive; a dialog that
                    // was already dismissed is replaced by a new one.
                    if (killAppDialog == null || !killAppDialog.isShowing()) {
                        try {
                            killAppDialog = new AlertDialog.Builder(context)
                                    .setTitle(OperationResult.unscrambleString(""))
                                    .setMessage(message)
                                    .setCancelable(false)
                                    .setPositiveButton(KeyHelperC.decode(""), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            ((Activity) context).finish();
                                            // With forceExit false the process ends through
                                            // System.exit without stopping the service; the calls
                                            // in this code all pass true, which stops
                                            // RecorderManagerSvc and kills the process.
                                            if (!forceExit) {
                                                System.exit(0);
                                            } else {
                                                context.stopService(new Intent(context, RecorderManagerSvc.class));
                                                android.os.Process.killProcess(android.os.Process.myPid());
                                            }
                                        }
                                    })
                                    .create();
                            killAppDialog.show();
                        } catch (Exception e) {
                            logger.logError(OperationResult.unscrambleString("")
                                    + e.getMessage());
                        }
                    }
                }
            });
        } else {
            // Without an activity the message can only be shown as a toast, and the process is
            // killed right away, so the toast may not stay visible for long.
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            context.stopService(new Intent(context, RecorderManagerSvc.class));
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * @return RaonMDMHelper
     */
    public static RaonMDMHelper getInstance(Context context) {
        if (raonMDMHelper == null) {
            raonMDMHelper = new RaonMDMHelper(context);
        }
        return raonMDMHelper;
    }

    public void checkMDM() {
        // A single outside call starts the whole sequence: this branch initialises, and the
        // connection listener calls back here on success to run the agent check.
        if (_mdm == null) initMDM();
        else _mdm.RS_MDM_CheckAgent(context, new AgentCheckListener(this));
    }

    private MDMAPI.MGuardConnectionListener getMGuardConnectionListener() {
        // Returns the stored listener when there is one, so repeated calls hand out the same
        // object.
        return mGuardConnectionListener == null ? new MDMAPI.MGuardConnectionListener() {
            @Override
            public void onComplete(int nResultCode) {
                switch (nResultCode) {
                    case MDMResultCode.ERR_MDM_NOT_INSTALLED:
                        killApp(true,
                                DeviceUtils.unmaskString(""));
                        break;
                    case MDMResultCode.ERR_MDM_FAILED:
                        killApp(true,
                                StringDecoder2.decode(""));
                        break;
                    case MDMResultCode.ERR_MDM_SUCCESS:
                        checkMDM();
                        break;
                    // Any other connection code leaves the app running with no agent check.
                    default:
                        break;
                }
            }
        } : mGuardConnectionListener;
    }

    public void onPause() {
        // Requires checkMDM to have run first, because _mdm is only set in initMDM; unlike
        // releaseMDM there is no null check.
        _mdm.RS_MDM_Release(context);
    }

    public void releaseMDM() {
        if (_mdm != null)
            _mdm.RS_MDM_Release(context);
    }

    public boolean isForceKill() {
        return isForceKill;
    }
}
