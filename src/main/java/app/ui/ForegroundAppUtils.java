package app.ui;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import com.zenvadex.smartlogplus.model.ResBillInAppKey;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class ForegroundAppUtils
{
    public static Logger logger;

    static {
        ForegroundAppUtils.logger = Logger.getInstance();
    }

    public static String getForegroundPackage(Context context) {
        String s = ResBillInAppKey.decode("");
        if (Build.VERSION.SDK_INT > 23) {
            final UsageStatsManager usageStatsManager = (UsageStatsManager)context.getSystemService(RegistryStore.decodeString(""));
            final long currentTimeMillis = System.currentTimeMillis();
            final List<UsageStats> queryUsageStats = usageStatsManager.queryUsageStats(0, currentTimeMillis - 1000000L, currentTimeMillis);
            if (queryUsageStats != null && queryUsageStats.size() > 0) {
                final SortedMap<Long, UsageStats> tm = new TreeMap<Long, UsageStats>();
                for (final UsageStats usageStats : queryUsageStats) {
                    tm.put(usageStats.getLastTimeUsed(), usageStats);
                }
                if (tm != null && !tm.isEmpty()) {
                    s = tm.get(tm.lastKey()).getPackageName();
                }
            }
        }
        else {
            s = ((ActivityManager.RunningAppProcessInfo)((ActivityManager)context.getSystemService(ResBillInAppKey.decode(""))).getRunningAppProcesses().get(0)).processName;
        }
        ForegroundAppUtils.logger.log(RegistryStore.decodeString("") + s);
        return s;
    }

    public static void storeCurrentPackage(final Context context) {
        ForegroundAppUtils.logger.log(ResBillInAppKey.decode(""));
        PreferenceStore.setStringPreference(context, RegistryStore.decodeString(""), getCurrentPackage(context));
    }

    public static String getCurrentPackage(final Context context) {
        ForegroundAppUtils.logger.log(RegistryStore.decodeString(""));
        final ActivityManager activityManager = (ActivityManager)context.getSystemService(ResBillInAppKey.decode(""));
        String s = context.getPackageName();
        if (Build.VERSION.SDK_INT > 20) {
            if (activityManager.getRunningAppProcesses() != null && activityManager.getRunningAppProcesses().size() > 0) {
                s = activityManager.getRunningAppProcesses().get(0).processName;
            }
        }
        else if (activityManager.getRunningTasks(1) != null && activityManager.getRunningTasks(1).size() > 0) {
            s = activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
        }
        return s;
    }

    public static boolean isSystemApp(final Context context) {
        final boolean b = false;
        final PackageManager packageManager = context.getPackageManager();
        final String packageName = context.getPackageName();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        }
        catch (PackageManager.NameNotFoundException ex) {
            Toast.makeText(context, ResBillInAppKey.decode("") + packageName, 0).show();
            ex.printStackTrace();
        }
        if (applicationInfo != null) {
            // flag 0x2 is ApplicationInfo.FLAG_DEBUGGABLE
            if ((applicationInfo.flags & 0x2) != 0x0) {
                ForegroundAppUtils.logger.log(RegistryStore.decodeString(""));
                return true;
            }
            ForegroundAppUtils.logger.log(ResBillInAppKey.decode(""));
        }
        ForegroundAppUtils.logger.log(RegistryStore.decodeString(""));
        return b;
    }

    public static String getTopPackage(final Context context) {
        return ((ActivityManager)context.getSystemService(ResBillInAppKey.decode(""))).getRunningTasks(1).get(0).topActivity.getPackageName();
    }
}
