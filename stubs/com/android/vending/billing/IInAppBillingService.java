// Stand-in for the Play store's in-app billing AIDL interface (the Play billing library can't be had):
// the calls the app makes on the store's billing service, under the names its BillingServiceProxy
// implements, with the binder plumbing (Stub/asInterface) an AIDL compiler would generate.
// Transaction codes and argument order are those BillingServiceProxy writes.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IInAppBillingService extends IInterface {

    /** isBillingSupported(apiVersion, packageName, type) */
    int H(int apiVersion, String packageName, String type) throws RemoteException;

    /** getSkuDetails(apiVersion, packageName, type, skusBundle) */
    Bundle H(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    /** getBuyIntent(apiVersion, packageName, sku, type, developerPayload) */
    Bundle H(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    /** getPurchases(apiVersion, packageName, type, continuationToken) */
    Bundle H(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    /** consumePurchase(apiVersion, packageName, purchaseToken) */
    int C(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    /** stub(apiVersion, packageName, type) */
    int G(int apiVersion, String packageName, String type) throws RemoteException;

    /** getBuyIntentToReplaceSkus(apiVersion, packageName, oldSkus, newSku, type, developerPayload) */
    Bundle H(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type,
             String developerPayload) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {
        private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IInAppBillingService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IInAppBillingService) {
                return (IInAppBillingService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < 1 || code > 7) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            int apiVersion = data.readInt();
            String packageName = data.readString();
            switch (code) {
                case 1:
                    writeInt(reply, H(apiVersion, packageName, data.readString()));
                    return true;
                case 2: {
                    String type = data.readString();
                    Bundle skus = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    writeBundle(reply, H(apiVersion, packageName, type, skus));
                    return true;
                }
                case 3:
                    writeBundle(reply, H(apiVersion, packageName, data.readString(), data.readString(), data.readString()));
                    return true;
                case 4:
                    writeBundle(reply, H(apiVersion, packageName, data.readString(), data.readString()));
                    return true;
                case 5:
                    writeInt(reply, C(apiVersion, packageName, data.readString()));
                    return true;
                case 6:
                    writeInt(reply, G(apiVersion, packageName, data.readString()));
                    return true;
                default: {
                    List<String> oldSkus = data.createStringArrayList();
                    writeBundle(reply, H(apiVersion, packageName, oldSkus, data.readString(), data.readString(), data.readString()));
                    return true;
                }
            }
        }

        private static void writeInt(Parcel reply, int value) {
            reply.writeNoException();
            reply.writeInt(value);
        }

        private static void writeBundle(Parcel reply, Bundle value) {
            reply.writeNoException();
            if (value != null) {
                reply.writeInt(1);
                value.writeToParcel(reply, 0);
            } else {
                reply.writeInt(0);
            }
        }

        /** Client side for a binder in another process: same codes and argument order as onTransact. */
        private static class Proxy implements IInAppBillingService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            private Parcel start(int apiVersion, String packageName) {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(apiVersion);
                data.writeString(packageName);
                return data;
            }

            private static int readInt(Parcel reply) {
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            private static Bundle readBundle(Parcel reply) {
                try {
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int H(int apiVersion, String packageName, String type) throws RemoteException {
                Parcel data = start(apiVersion, packageName);
                data.writeString(type);
                return readInt(call(1, data));
            }

            @Override
            public Bundle H(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException {
                Parcel data = start(apiVersion, packageName);
                data.writeString(type);
                if (skusBundle != null) {
                    data.writeInt(1);
                    skusBundle.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                return readBundle(call(2, data));
            }

            @Override
            public Bundle H(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException {
                Parcel data = start(apiVersion, packageName);
                data.writeString(sku);
                data.writeString(type);
                data.writeString(developerPayload);
                return readBundle(call(3, data));
            }

            @Override
            public Bundle H(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException {
                Parcel data = start(apiVersion, packageName);
                data.writeString(type);
                data.writeString(continuationToken);
                return readBundle(call(4, data));
            }

            @Override
            public int C(int apiVersion, String packageName, String purchaseToken) throws RemoteException {
                Parcel data = start(apiVersion, packageName);
                data.writeString(purchaseToken);
                return readInt(call(5, data));
            }

            @Override
            public int G(int apiVersion, String packageName, String type) throws RemoteException {
                Parcel data = start(apiVersion, packageName);
                data.writeString(type);
                return readInt(call(6, data));
            }

            @Override
            public Bundle H(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type,
                            String developerPayload) throws RemoteException {
                Parcel data = start(apiVersion, packageName);
                data.writeStringList(oldSkus);
                data.writeString(newSku);
                data.writeString(type);
                data.writeString(developerPayload);
                return readBundle(call(7, data));
            }
        }
    }
}
