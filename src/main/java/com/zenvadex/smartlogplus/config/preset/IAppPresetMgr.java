/*
 * Defines a Binder IPC contract with one call that returns an AppPreset, together with the stub
 * and proxy that carry it between processes. A client turns an IBinder into the interface with
 * asInterface. In the same process it gets the local object directly; otherwise it gets a Proxy
 * that writes the interface token, sends the transaction and reads back a presence flag followed
 * by the parcelled preset. On the service side, onTransact checks the token, calls the
 * implementation's getAppPreset and writes the same flag and data, so both sides must keep the
 * same write and read order.
 */
package com.zenvadex.smartlogplus.config.preset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IAppPresetMgr extends IInterface
{
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IAppPresetMgr
    {
        private static final String DESCRIPTOR = "com.zenvadex.smartlogplus.config.preset.IAppPresetMgr";
        /**
         * The proxy sends this code and onTransact matches on it, so both must use the same value;
         * it is the first code open to user calls.
         */
        public static final int TRANSACTION_getAppPreset = IBinder.FIRST_CALL_TRANSACTION + 0;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.zenvadex.smartlogplus.config.preset.IAppPresetMgr interface,
         * generating a proxy if needed.
         */
        public static com.zenvadex.smartlogplus.config.preset.IAppPresetMgr asInterface(android.os.IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            // queryLocalInterface returns an object only when a stub registered under DESCRIPTOR
            // lives in this process, which avoids a needless parcel round trip.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof com.zenvadex.smartlogplus.config.preset.IAppPresetMgr))) {
                return ((com.zenvadex.smartlogplus.config.preset.IAppPresetMgr)iin);
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            switch (code)
            {
                // Lets the framework ask which interface this binder implements; the reply is just
                // the descriptor string.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getAppPreset:
                {
                    // Rejects a call whose interface token does not equal DESCRIPTOR by throwing a
                    // SecurityException, before any work is done.
                    data.enforceInterface(DESCRIPTOR);
                    com.zenvadex.smartlogplus.config.preset.AppPreset _result = this.getAppPreset();
                    reply.writeNoException();
                    // The int marker tells the proxy whether parcel data follows; a null result
                    // writes only 0, and a present one writes 1 and then the preset's fields.
                    if ((_result!=null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            // Codes not handled here fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.zenvadex.smartlogplus.config.preset.IAppPresetMgr
        {
            private android.os.IBinder remote;

            public Proxy(android.os.IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder()
            {
                return remote;
            }

            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
            public com.zenvadex.smartlogplus.config.preset.AppPreset getAppPreset() throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                com.zenvadex.smartlogplus.config.preset.AppPreset _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getAppPreset, _data, _reply, 0);
                    // Rethrows an exception the service wrote into the reply before anything else
                    // is read, so a failed call never yields a half-read result.
                    _reply.readException();
                    if ((0!=_reply.readInt())) {
                        _result = com.zenvadex.smartlogplus.config.preset.AppPreset.CREATOR.createFromParcel(_reply);
                    }
                    else {
                        _result = null;
                    }
                }
                finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // reading throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * May return null when the service has no preset; a failed cross-process call surfaces as
     * RemoteException.
     */
    public com.zenvadex.smartlogplus.config.preset.AppPreset getAppPreset() throws android.os.RemoteException;
}
