/*
 * Static helpers used across the SDK: a launch-intent check for whether a package is installed, a
 * root probe that looks for a fixed set of su paths, a byte-by-byte file copy, an installer launch
 * for an APK stored in the app's files directory, and a null-argument check. installAPK relies on
 * getTargetSdkVersion to choose between a FileProvider content URI and a plain file URI.
 * checkParams logs through getCallerInfo, which reads a fixed stack depth, so it names whoever
 * called checkParams. The class holds no state, so the methods can be called in any order.
 */
package com.dalleria.touchen_mguard_4_0.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.dalleria.touchen_mguard_4_0.MDMResultCode;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Util {

    /**
     * App 설치 여부 확인
     *
     * @param ctx            Activity
     * @param strPackageName package name
     * @return App 설치 여부
     */
    public static boolean isInstalledApp(Context ctx, String strPackageName) {
        // getLaunchIntentForPackage returns null both for a missing package and for one with no
        // launcher activity, so an installed app with no launcher entry also yields false.
        Intent findIntent = ctx.getPackageManager().getLaunchIntentForPackage(strPackageName);
        if (findIntent == null) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 when none of the four paths exist, otherwise MDMResultCode.ERR_MDM_DEVICE_ROOTING;
     * the loop stops at the first path found.
     */
    public static int isRooting() {
        int isRooting = 0;
        String rootingFiles[] = new String[4];
        rootingFiles[0] = "/system/xbin/su";
        rootingFiles[1] = "/system/bin/su";
        rootingFiles[2] = "/system/app/superuser.apk";
        rootingFiles[3] = "/data/data/com.noshufou.android.su";
        for (String file : rootingFiles) {
            File f = new File(file);
            if (f.exists()) {
                isRooting = MDMResultCode.ERR_MDM_DEVICE_ROOTING;
                break;
            }
        }

        return isRooting;
    }

    /**
     * Copies one byte per read and write call through buffered streams. An IOException is only
     * printed, so the caller cannot tell a failed or partial copy from a full one.
     */
    public static void copy(File input, File output) {
        BufferedInputStream in = null;
        BufferedOutputStream out = null;

        try {
            in = new BufferedInputStream(new FileInputStream(input));
            out = new BufferedOutputStream(new FileOutputStream(output));

            int temp;

            while ((temp = in.read()) != -1) {
                out.write(temp);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The input is closed first; the output is flushed inside a try whose finally closes
            // it, so close still runs when flush throws.
            try {
                if (in != null)
                    in.close();
                if (out != null) {
                    try {
                        out.flush();
                    } finally {
                        out.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moguard 파일 설치
     *
     * @param context context
     * @param fileName file name
     * @deprecated
     * now use {@link #installAPK(Context, String ,String)}
     */
    @Deprecated
    public static void installAPK(Context context, String fileName) {
        // Passing null makes the three-argument overload keep its built-in default authority.
        installAPK(context, fileName, null);
    }

    /**
     * Moguard 파일 설치
     *
     * @param context                   Context
     * @param fileName             file name
     * @param authoritiesFileProvider authoritiesFileProvider
     */
    public static void installAPK(Context context, String fileName, final String authoritiesFileProvider) {

        // The name is given without extension, so "agent" resolves to <filesDir>/agent.apk.
        String filePathName = context.getFilesDir().getAbsolutePath() +
                File.separator + fileName + ".apk";
        File apkFile = new File(filePathName);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri urifile;
        // NEW_TASK lets the installer be started from a non-Activity context such as an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        int targetSdk = Util.getTargetSdkVersion(context);

        // A content URI is used only when the app targets API 24 or later and the device also runs
        // N or later; if either is older, the file URI branch runs.
        if (targetSdk >= 24 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            String authoritiesStr = "com.dalleria.touchen_mguard_4_0.provider.MGuardSdkFileProvider";
            // Both a null and an empty argument keep the default authority string.
            if (authoritiesFileProvider != null && authoritiesFileProvider.length() >= 1)
                authoritiesStr = authoritiesFileProvider;

            // The authority must match a FileProvider declared in the manifest whose paths cover
            // the files directory; otherwise getUriForFile throws IllegalArgumentException.
            urifile = FileProvider.getUriForFile(context.getApplicationContext(), authoritiesStr, apkFile);
            // Without this grant the installer could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // The installer reads a file:// URI itself: let it read (not write) the app's own file.
            apkFile.setReadable(true, false);
            urifile = Uri.fromFile(apkFile);
        }

        intent.setDataAndType(urifile, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Stops at the first null and logs its zero-based position: checkParams(a, null, c) logs
     * index:1 and returns false. An empty argument list returns true.
     */
    public static boolean checkParams(Object... objects) {

        int index = 0;

        for (Object param : objects) {
            if (param == null) {
                Log.e("mGuardSDK", getCallerInfo() + ", parameter {index:" + index + "} is null.");
                return false;
            }
            index++;
        }

        return true;
    }

    public static String getCallerInfo() {

        String callerInfo = "";
        // Index 0 is getCallerInfo itself and index 1 is its caller (normally checkParams), so
        // index 2 is the code that called checkParams.
        int depth = 2;

        StackTraceElement[] steArr = new Throwable().fillInStackTrace().getStackTrace();
        if (steArr != null && steArr.length > depth) {
            StackTraceElement ste = steArr[depth];

            String clazzName = ste.getClassName();
            // Strips the package, e.g. "com.a.Foo" becomes "Foo", which gives "Foo.run():42"; a
            // shorter stack leaves the result empty.
            clazzName = clazzName.substring(clazzName.lastIndexOf('.') + 1);
            callerInfo = clazzName + "." + ste.getMethodName() + "():" + ste.getLineNumber();
        }

        return callerInfo;
    }

    /**
     * This is the targetSdkVersion from the app's manifest, not the device's API level.
     */
    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationContext().getApplicationInfo().targetSdkVersion;
    }
}
