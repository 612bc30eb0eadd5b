/*
 * Turns module callbacks into Bundles tagged with a DX_ACTION code, the same codes ServiceHandler2
 * switches on, and passes them to the DroidXLibraryService singleton's sendMessage. Whenever
 * getInstance returns null the event is dropped, with nothing kept for a later retry. The
 * remaining callbacks build a version line for a TextView, decide whether a package counts as
 * matched for policy expiry, or return null where a URL value is asked for.
 */
package net.melvivio.d3o.service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import net.melvivio.droidx3.ModuleConstants;
import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.core.R;
import net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService;
import net.melvivio.droidx3.moduleinterface.ServiceCallback;

public class ServiceCallbackImpl implements ServiceCallback {

    @Override
    public void onPolicyUpdatePolicyComplete(String filePath) {

        // With no instance available the completion is simply lost; the caller gets no signal
        // either way.
        DroidXLibraryService svc = DroidXLibraryService.getInstance();
        if( svc != null ) {
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.DX_ACTION, Constants.DX_ACTION_UPDATE_POLICY_COMPLETE);
            svc.sendMessage(bundle);
        }
    }

    @Override
    public void onActivityNotificationInfoOnCreate(Activity info, TextView textView, ImageView imageView,
                                                   final ImageButton removeButton) {
    }

    @Override
    public void onActivityNotificationInfoGetInfo(Context context, String info,
                                                  String infoDate, TextView textView) {
        // The text is built in a fixed order: a decoded prefix, the release version, a separator,
        // the build version, another decoded piece, then a mode-dependent label followed by info.
        String strInfo   = UiRegistry.decodeString("");;
        String sReleaseV = ModuleConstants.DroidXReleaseVersion;
        String sBuildV   = ModuleConstants.DroidXBuildVersion;

        strInfo += sReleaseV;
        strInfo += R.decrypt("");
        strInfo += sBuildV;
        strInfo += UiRegistry.decodeString("");

        // Only the label in front of info depends on the update mode; info is appended in both
        // branches, and a null info is appended as the text "null" by string concatenation.
        if(GlobalValues.getUpdateMode() == Constants.DX_UPDATE_MODE_PATTERN) {
            strInfo += R.decrypt("");
            strInfo += info;
        }
        else {
            strInfo += UiRegistry.decodeString("");
            strInfo += info;
        }
        textView.setText(strInfo);
    }

    @Override
    public void onDialogRemoveFileRemoveNextFile(boolean removeType) {
        // The boolean is carried under DX_MALWARE_REMOVE_TYPE; the handler uses it to choose which
        // file store's size to report.
        DroidXLibraryService svc = DroidXLibraryService.getInstance();
        if( svc != null ) {
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.DX_ACTION, Constants.DX_ACTION_REMOVE_FILE_RESULT);
            bundle.putBoolean(Constants.DX_MALWARE_REMOVE_TYPE, removeType);
            svc.sendMessage(bundle);
        }
    }

    @Override
    public void onDialogUninstallRemoveNextAppFinished(boolean removeType, String packageName) {
        // Same shape as the file result, but tagged as a package result, so the handler counts the
        // package or receiver-package store instead.
        DroidXLibraryService svc = DroidXLibraryService.getInstance();
        if( svc != null ) {
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.DX_ACTION, Constants.DX_ACTION_REMOVE_PACKAGE_RESULT);
            bundle.putBoolean(Constants.DX_MALWARE_REMOVE_TYPE, removeType);
            svc.sendMessage(bundle);
        }
    }

    @Override
    public String[] onBEngineHelperInitializeSetUrl() {
        return null;
    }

    @Override
    public void onSDCardMountedReceiverOnReceive(Context context, Bundle bundle,
                                                 String filePath) {
        // A new Bundle is sent holding only the mount action and the path; the handler then scans
        // that path.
        DroidXLibraryService svc = DroidXLibraryService.getInstance();
        if( svc != null ) {
            Bundle newBundle = new Bundle();
            newBundle.putInt(Constants.DX_ACTION, Constants.DX_ACTION_SDCARD_MOUNT);
            newBundle.putString(Constants.DX_FILE_PATH, filePath);
            svc.sendMessage( newBundle );
        }
    }

    @Override
    public void onPackageInstallReceiverOnReceive(Context context, Bundle bundle) {
        // The broadcast's own Bundle is passed on as it is, so the handler dispatches on whatever
        // DX_ACTION entry it already carries.
        DroidXLibraryService svc = DroidXLibraryService.getInstance();

        if( svc != null ) svc.sendMessage(bundle);
    }

    @Override
    public boolean onPolicySPGetPolicyExpiredPackageMachedValue(Context context,
                                                                boolean bValue) {
        // When bValue is already true it is returned unchanged. When it is false, the result
        // becomes true if the package name equals a fixed decoded name, or if a class named by
        // prefix, package name and suffix can be loaded; otherwise it stays false.
        if( !bValue ) {
            if( context.getPackageName().equals( R.decrypt("") ))
                return true;

            try
            {
                // Class.forName serves as an existence probe here; loading also runs that class's
                // static initializers. A ClassNotFoundException leaves bValue false and only logs
                // a warning.
                Class.forName(UiRegistry.decodeString("") + context.getPackageName() + R.decrypt(""));
                bValue = true;
            }
            catch (ClassNotFoundException e)
            {
                DXLog.LOGW(UiRegistry.decodeString(""), e.getMessage());
            }
        }

        return bValue;
    }

    @Override
    public String onPolicyLoadGetUrlPrefixValue() {
        return null;
    }
}
