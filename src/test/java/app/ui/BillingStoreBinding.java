package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;

import org.robolectric.RuntimeEnvironment;

/** Test-only: lets a bind to the store's billing service reach the given store answers. */
public final class BillingStoreBinding {
    private BillingStoreBinding() {
    }

    public static void install(IBinder store) {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(InAppBillingService.ACTION_BIND).setPackage(app.getPackageName());
        ComponentName component = new ComponentName(app, InAppBillingService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, component, store);
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = app.getPackageName();
        info.serviceInfo.name = InAppBillingService.class.getName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
    }

    /** Runs the main looper until the condition holds (the helper's queries run on a worker thread). */
    public static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
