/*
 * Runnable for a RegisterGcmTask that logs a message and then starts GCM registration for the
 * task's host.
 */
package app.ui;

public class StatusRunnable implements Runnable {
    public final RegisterGcmTask owner;

    @Override
    public void run() {
        GcmRegistrar.getLogger().info(IntRange.xorString(""));
        GcmRegistrar.startRegistration(owner.host);

    }

    public StatusRunnable(RegisterGcmTask registerGcmTask) {
        this.owner = registerGcmTask;
    }
}
