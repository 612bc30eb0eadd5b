/*
 * Wraps a bound service connection to the remote monitor: when the system delivers the binder it
 * is turned into an IMdmMonitor and stored in imm, and every request method forwards its call
 * through that field. Requests only reach the service after onServiceConnected has set imm; before
 * that, each method reports -2, and any exception thrown during the remote call becomes -1.
 * Asynchronous replies come back through an IMdmMonitorListener.Stub that the remote side invokes,
 * and each reply is re-posted to the main looper so the caller's listener runs on the UI thread.
 * Some methods also return the remote call's int result directly.
 */
package com.dalleria.touchen_mguard_4_0;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.dalleria.touchen_mguard_4_0.remote.aidl.IMdmMonitor;
import com.dalleria.touchen_mguard_4_0.remote.aidl.IMdmMonitorListener;

import java.util.List;

public class RemoteMDMServiceConn implements ServiceConnection {

    private static final String TAG = RemoteMDMServiceConn.class.getSimpleName();
    /**
     * Receives 0 when the binder arrives and -1 when the service is lost; if it is null,
     * connection events are only logged.
     */
    private MDMAPI.MGuardConnectionListener connectListener;

    /**
     * Package-private and null until onServiceConnected runs; every request method checks it first
     * and maps null to -2.
     */
    IMdmMonitor imm = null;

    public RemoteMDMServiceConn(MDMAPI.MGuardConnectionListener listener) {
        connectListener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // asInterface returns the service object itself when it lives in this process; otherwise
        // it returns a proxy that marshals each call across the binder.
        imm = IMdmMonitor.Stub.asInterface(service);
        Log.d(TAG, "onServiceConnected...");
        if( connectListener != null ) {
            // imm is assigned before this call, so requests made from inside onComplete already
            // see a connected proxy.
            connectListener.onComplete(0);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d(TAG, "onServiceDisconnected...");
        if( connectListener != null ) {
            // -1 tells the caller the remote service process has gone away.
            connectListener.onComplete(-1);
        }
    }

    /**
     * Synchronous query that returns the remote isLogin value unchanged. It returns -2 when no
     * binder is held and -1 when the call throws, for example a RemoteException after the service
     * process dies. The value is logged before it is returned.
     */
    protected int getLoginStat() {
        int logInState;

        try {
            if (imm != null) {
                logInState = imm.isLogin();
            } else {
                logInState = -2;
            }

        } catch (Exception e) {
            e.printStackTrace();
            logInState = -1;
        }

        Log.d(TAG, "logInState: " + logInState);
        return logInState;
    }

    /**
     * The block result is not a return value; it arrives later through callBackCompleted. The -2
     * and -1 failure paths call the listener at once on the calling thread, while a real remote
     * reply reaches it on the main thread.
     */
    protected void officeBlock(String packageName, int authorityFlag, final MDMAPI.MGuardCallbackListener listener) {
        try {
            if (imm != null) {

                imm.officeBlock(packageName, authorityFlag, new IMdmMonitorListener.Stub() {
                    @Override
                    public void callBackCompleted(int error, String info) throws RemoteException {
                        // With a null listener, the remote reply is dropped after it arrives.
                        if (listener != null) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable(){
                                @Override
                                public void run() {
                                    listener.onCompleted(error, info);
                                }
                            });
                        }
                    }
                });

            } else {
                listener.onCompleted(-2, "");
            }

        } catch (Exception e) {
            e.printStackTrace();
            listener.onCompleted(-1, "");
        }
    }

    /**
     * Follows the same flow as officeBlock, but sends the whole list of package names in one
     * remote call and gets a single reply for the list.
     */
    protected void officeLoginCheck(List<String> packageName, final MDMAPI.MGuardCallbackListener listener) {
        try {
            if (imm != null) {

                imm.officeLoginCheck(packageName, new IMdmMonitorListener.Stub() {
                    @Override
                    public void callBackCompleted(int error, String info) throws RemoteException {
                        if (listener != null) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable(){
                                @Override
                                public void run() {
                                    listener.onCompleted(error, info);
                                }
                            });
                        }
                    }
                });

            } else {
                listener.onCompleted(-2, "");
            }

        } catch (Exception e) {
            e.printStackTrace();
            listener.onCompleted(-1, "");
        }
    }

    /**
     * Asks the service to log in for packageName. The immediate -2 and -1 results and the
     * main-thread reply work as in officeBlock.
     */
    protected void officeLogin(String packageName, final MDMAPI.MGuardCallbackListener listener) {
        try {
            if (imm != null) {

                imm.officeLogin(packageName, new IMdmMonitorListener.Stub() {
                    @Override
                    public void callBackCompleted(int error, String info) throws RemoteException {
                        if (listener != null) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable(){
                                @Override
                                public void run() {
                                    listener.onCompleted(error, info);
                                }
                            });
                        }
                    }
                });

            } else {
                listener.onCompleted(-2, "");
            }

        } catch (Exception e) {
            e.printStackTrace();
            listener.onCompleted(-1, "");
        }
    }

    /**
     * Mirror of officeLogin for logging out, with the same failure codes and the same main-thread
     * delivery.
     */
    protected void officeLogout(String packageName, final MDMAPI.MGuardCallbackListener listener) {
        try {
            if (imm != null) {

                imm.officeLogout(packageName, new IMdmMonitorListener.Stub() {
                    @Override
                    public void callBackCompleted(int error, String info) throws RemoteException {
                        if (listener != null) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable(){
                                @Override
                                public void run() {
                                    listener.onCompleted(error, info);
                                }
                            });
                        }
                    }
                });

            } else {
                listener.onCompleted(-2, "");
            }

        } catch (Exception e) {
            e.printStackTrace();
            listener.onCompleted(-1, "");
        }
    }

    /**
     * Synchronous like getLoginStat: it returns the remote value, -2 when unbound, or -1 when the
     * call throws. Unlike getLoginStat, it does not log the result.
     */
    protected int isRooting() {
        int result;

        try {
            if( imm != null ) {
                result = imm.isRooting();
            } else {
                result = -2;
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        }
        return result;
    }

    /**
     * Takes no input. The user info comes back only in the listener's info string, with the error
     * code beside it.
     */
    protected void getDeviceUserInfo(final MDMAPI.MGuardCallbackListener listener) {
        try {
            if (imm != null) {

                imm.getDeviceUserInfo(new IMdmMonitorListener.Stub() {
                    @Override
                    public void callBackCompleted(int error, String info) throws RemoteException {
                        if (listener != null) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable(){
                                @Override
                                public void run() {
                                    listener.onCompleted(error, info);
                                }
                            });
                        }
                    }
                });

            } else {
                listener.onCompleted(-2, "");
            }

        } catch (Exception e) {
            e.printStackTrace();
            listener.onCompleted(-1, "");
        }
    }

    /**
     * Same request-and-callback pattern as getDeviceUserInfo, with no arguments sent to the
     * service.
     */
    protected void checkAgent(final MDMAPI.MGuardCallbackListener listener) {

        try {
            if (imm != null) {

                imm.checkAgent(new IMdmMonitorListener.Stub() {
                    @Override
                    public void callBackCompleted(int error, String info) throws RemoteException {
                        if (listener != null) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable(){
                                @Override
                                public void run() {
                                    listener.onCompleted(error, info);
                                }
                            });
                        }
                    }
                });

            } else {
                listener.onCompleted(-2, "");
            }

        } catch (Exception e) {
            e.printStackTrace();
            listener.onCompleted(-1, "");
        }
    }

    /**
     * Uses both styles at once. The int from the remote loginDirectly is returned immediately, and
     * a later outcome arrives through the listener on the main thread. On the -2 and -1 paths the
     * value is only returned and the listener is not called.
     */
    protected int loginDirectly(String id, String pw, final MDMAPI.MGuardCallbackListener listener) {
        int result;

        try {
            if( imm != null ) {

                result = imm.loginDirectly(id, pw, new IMdmMonitorListener.Stub() {
                    @Override
                    public void callBackCompleted(final int error, final String info) throws RemoteException {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable(){
                            @Override
                            public void run() {
                                listener.onCompleted(error, info);
                            }
                        });
                    }
                });

            } else {
                result = -2;
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        }

        return result;
    }

    /**
     * Sends four strings to sendOfficeData: destination package, action, payload and package list.
     * It returns that call's int at once and relays the later reply through the main looper, as
     * loginDirectly does.
     */
    protected int officeSendData(String dstPackage, String action, String sendData, String packageList, final MDMAPI.MGuardCallbackListener listener) {
        int result;

        try {
            if( imm != null ) {

                result = imm.sendOfficeData(dstPackage, action, sendData, packageList, new IMdmMonitorListener.Stub() {
                    @Override
                    public void callBackCompleted(final int error, final String info) throws RemoteException {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable(){
                            @Override
                            public void run() {
                                listener.onCompleted(error, info);
                            }
                        });
                    }
                });

            } else {
                result = -2;
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        }

        return result;
    }

    /**
     * Same return-plus-callback pattern as loginDirectly, carrying only the package name.
     */
    protected int getFidoPattern(String pkgName, final MDMAPI.MGuardCallbackListener listener) {
        int result;

        try {
            if( imm != null ) {

                result = imm.getFidoPattern(pkgName, new IMdmMonitorListener.Stub() {
                    @Override
                    public void callBackCompleted(final int error, final String info) throws RemoteException {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable(){
                            @Override
                            public void run() {
                                listener.onCompleted(error, info);
                            }
                        });
                    }
                });

            } else {
                result = -2;
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        }

        return result;
    }

    /**
     * Sends the auth key and package name. The immediate int and the later callback are handled as
     * in loginDirectly.
     */
    protected int getFidoAuthResult(String authKey, String pkgName, final MDMAPI.MGuardCallbackListener listener) {
        int result;

        try {
            if( imm != null ) {

                result = imm.getFidoAuthResult(authKey, pkgName, new IMdmMonitorListener.Stub() {
                    @Override
                    public void callBackCompleted(final int error, final String info) throws RemoteException {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable(){
                            @Override
                            public void run() {
                                listener.onCompleted(error, info);
                            }
                        });
                    }
                });

            } else {
                result = -2;
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        }

        return result;
    }

    protected int goFidoRegister(final MDMAPI.MGuardCallbackListener listener) {
        // Starting at -2 covers the unbound case without an else branch. When imm is set, the
        // value is replaced by the remote call's result.
        int result = -2;

        try {
            if( imm != null ) {

                result = imm.goFidoRegisterActivity(new IMdmMonitorListener.Stub() {
                    @Override
                    public void callBackCompleted(final int error, final String info) throws RemoteException {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable(){
                            @Override
                            public void run() {
                                listener.onCompleted(error, info);
                            }
                        });
                    }
                });

            }

        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        }

        return result;
    }

    /**
     * Same shape as goFidoRegister, with -2 as the default when unbound. The remote method it
     * calls is getOtpValue.
     */
    protected int getOtpConfig(final MDMAPI.MGuardCallbackListener listener) {
        int result = -2;

        try {
            if( imm != null ) {

                result = imm.getOtpValue(new IMdmMonitorListener.Stub() {
                    @Override
                    public void callBackCompleted(final int error, final String info) throws RemoteException {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable(){
                            @Override
                            public void run() {
                                listener.onCompleted(error, info);
                            }
                        });
                    }
                });

            }

        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        }

        return result;
    }

    /**
     * Checks only whether imm has been set; no remote call is made.
     */
    public boolean isConnected() {
        return (imm != null);
    }

}
