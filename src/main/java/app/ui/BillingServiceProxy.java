/*
 * Sends each IInAppBillingService call across a Binder as one synchronous transaction on the
 * stored remote binder. Every method follows the same sequence: obtain two Parcels, write the
 * interface descriptor and then the arguments in a fixed order, call transact with a
 * method-specific code, check the reply for a remote exception, read the result, and recycle both
 * parcels in a finally block. The transaction codes run from 1 to 7, one per method. The write
 * order and the reply layout must match what the receiving side reads and writes, or the arguments
 * will be misread.
 */
package app.ui;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import java.util.List;

// Binder proxy that marshals each call into a transaction on the remote billing service.
public class BillingServiceProxy implements IInAppBillingService {
    /**
     * Set once by the constructor and used by every call; a null binder only fails, with a
     * NullPointerException, at the first transact.
     */
    private IBinder remote;

    /**
     * Stores the binder as given, with no null check and no connection attempt.
     */
    public BillingServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        // Returns the same binder every call transacts on, so the framework can tie this proxy
        // back to its remote object.
        return this.remote;
    }

    @Override
    public int H(int number, String first, String second) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The descriptor goes first so the receiving stub can check it before it reads any
            // arguments; every method writes the same string that getInterfaceDescriptor returns.
            data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
            data.writeInt(number);
            data.writeString(first);
            data.writeString(second);
            // With flags 0 the call is two-way and blocks until the reply arrives; a dead remote
            // surfaces here as a RemoteException.
            this.remote.transact(1, data, reply, 0);
            // A remote failure is written as a header at the start of the reply, so this must run
            // before any result is read; it rethrows that failure locally.
            reply.readException();
            return reply.readInt();
        } finally {
            // Runs even when transact or readException throws, so both pooled parcels are always
            // returned; neither may be touched after recycling.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int C(int number, String first, String second) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
            data.writeInt(number);
            data.writeString(first);
            data.writeString(second);
            this.remote.transact(5, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public Bundle H(int number, String first, String second, String third, String fourth) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
            data.writeInt(number);
            data.writeString(first);
            data.writeString(second);
            data.writeString(third);
            data.writeString(fourth);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
            // The reply holds a presence flag and then, only if the flag is nonzero, the Bundle;
            // for example, a flag of 0 returns null without reading further.
            Bundle result = reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public Bundle H(int number, String first, String second, String third) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
            data.writeInt(number);
            data.writeString(first);
            data.writeString(second);
            data.writeString(third);
            this.remote.transact(4, data, reply, 0);
            reply.readException();
            Bundle result = reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public Bundle H(int number, String first, List<String> items, String second, String third, String fourth) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
            data.writeInt(number);
            data.writeString(first);
            data.writeStringList(items);
            data.writeString(second);
            data.writeString(third);
            data.writeString(fourth);
            this.remote.transact(7, data, reply, 0);
            reply.readException();
            Bundle result = reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int G(int number, String first, String second) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
            data.writeInt(number);
            data.writeString(first);
            data.writeString(second);
            this.remote.transact(6, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public Bundle H(int number, String first, String second, Bundle extras) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
            data.writeInt(number);
            data.writeString(first);
            data.writeString(second);
            // Writes 1 followed by the Bundle, or 0 alone for null, so the remote knows whether a
            // Bundle follows.
            if (extras != null) {
                data.writeInt(1);
                extras.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            Bundle result = reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Returns the same descriptor every call writes as its token; if one changes, the other must
     * change with it.
     */
    public String getInterfaceDescriptor() {
        return "com.android.vending.billing.IInAppBillingService";
    }
}
