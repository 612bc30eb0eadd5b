/*
 * Defines the one-method callback the remote monitor uses to return an error code and an info
 * string, built in the usual AIDL binder form. Stub is the receiving side: a local subclass
 * registers itself under DESCRIPTOR, and onTransact unpacks incoming calls into callBackCompleted.
 * Proxy is the sending side, used when asInterface receives a binder from another process, and it
 * writes the same fields in the same order.
 */
package com.dalleria.touchen_mguard_4_0.remote.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMdmMonitorListener extends IInterface {

	public void callBackCompleted(int error, String info) throws RemoteException;

	public static abstract class Stub extends Binder implements IMdmMonitorListener {
		private static final String DESCRIPTOR = "com.dalleria.touchen_mguard_4_0.remote.aidl.IMdmMonitorListener";

		static final int TRANSACTION_callBackCompleted = IBinder.FIRST_CALL_TRANSACTION;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IMdmMonitorListener asInterface(IBinder obj) {
			if (obj == null)
				return null;

			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);

			if (iin != null && iin instanceof IMdmMonitorListener)
				return (IMdmMonitorListener) iin;

			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				// Reads in the order Proxy writes: interface token, then the int, then the string.
				// Changing either side alone would misread the parcel.
				case TRANSACTION_callBackCompleted: {
					data.enforceInterface(DESCRIPTOR);
					int error = data.readInt();
					String info = data.readString();

					this.callBackCompleted(error, info);

					reply.writeNoException();
					return true;
				}
			}

			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IMdmMonitorListener {

			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void callBackCompleted(int error, String info) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(error);
					_data.writeString(info);

					// Flag 0 makes this a blocking call that waits for the reply, so readException
					// can rethrow any exception raised on the remote side.
					mRemote.transact(Stub.TRANSACTION_callBackCompleted, _data, _reply, 0);
					_reply.readException();

				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}
