package com.dalleria.touchen_mguard_4_0.remote.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Interface of the mGuard agent's monitor service (bound through the action
 * "com.dalleria.touchen_mguard_4_0.RemoteMDMService"). Results of the calls that take a listener arrive
 * later through IMdmMonitorListener.callBackCompleted.
 */
public interface IMdmMonitor extends IInterface {
	public int isLogin() throws RemoteException;
	public void officeBlock(String packageName, int authorityFlag, IMdmMonitorListener listener) throws RemoteException;
	public void officeLoginCheck(List<String> packageName, IMdmMonitorListener listener) throws RemoteException;
	public void officeLogin(String packageName, IMdmMonitorListener listener) throws RemoteException;
	public void officeLogout(String packageName, IMdmMonitorListener listener) throws RemoteException;
	public int isRooting() throws RemoteException;
	public void getDeviceUserInfo(IMdmMonitorListener listener) throws RemoteException;
	public void checkAgent(IMdmMonitorListener listener) throws RemoteException;
	public int loginDirectly(String id, String pw, IMdmMonitorListener listener) throws RemoteException;
	public int sendOfficeData(String dstPackage, String action, String sendData, String packageList, IMdmMonitorListener listener) throws RemoteException;
	public int getFidoPattern(String pkgName, IMdmMonitorListener listener) throws RemoteException;
	public int getFidoAuthResult(String authKey, String pkgName, IMdmMonitorListener listener) throws RemoteException;
	public int goFidoRegisterActivity(IMdmMonitorListener listener) throws RemoteException;
	public int getOtpValue(IMdmMonitorListener listener) throws RemoteException;

	public static abstract class Stub extends Binder implements IMdmMonitor {
		private static final String DESCRIPTOR = "com.dalleria.touchen_mguard_4_0.remote.aidl.IMdmMonitor";
		static final int TRANSACTION_isLogin = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_officeBlock = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_officeLoginCheck = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_officeLogin = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_officeLogout = IBinder.FIRST_CALL_TRANSACTION + 4;
		static final int TRANSACTION_isRooting = IBinder.FIRST_CALL_TRANSACTION + 5;
		static final int TRANSACTION_getDeviceUserInfo = IBinder.FIRST_CALL_TRANSACTION + 6;
		static final int TRANSACTION_checkAgent = IBinder.FIRST_CALL_TRANSACTION + 7;
		static final int TRANSACTION_loginDirectly = IBinder.FIRST_CALL_TRANSACTION + 8;
		static final int TRANSACTION_sendOfficeData = IBinder.FIRST_CALL_TRANSACTION + 9;
		static final int TRANSACTION_getFidoPattern = IBinder.FIRST_CALL_TRANSACTION + 10;
		static final int TRANSACTION_getFidoAuthResult = IBinder.FIRST_CALL_TRANSACTION + 11;
		static final int TRANSACTION_goFidoRegisterActivity = IBinder.FIRST_CALL_TRANSACTION + 12;
		static final int TRANSACTION_getOtpValue = IBinder.FIRST_CALL_TRANSACTION + 13;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IMdmMonitor asInterface(IBinder obj) {
			if (obj == null)
				return null;

			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);

			if (iin != null && iin instanceof IMdmMonitor)
				return (IMdmMonitor) iin;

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
				case TRANSACTION_isLogin: {
					data.enforceInterface(DESCRIPTOR);
					int _result = this.isLogin();
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				case TRANSACTION_officeBlock: {
					data.enforceInterface(DESCRIPTOR);
					String packageName = data.readString();
					int authorityFlag = data.readInt();
					IMdmMonitorListener listener = IMdmMonitorListener.Stub.asInterface(data.readStrongBinder());
					this.officeBlock(packageName, authorityFlag, listener);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_officeLoginCheck: {
					data.enforceInterface(DESCRIPTOR);
					List<String> packageName = data.createStringArrayList();
					IMdmMonitorListener listener = IMdmMonitorListener.Stub.asInterface(data.readStrongBinder());
					this.officeLoginCheck(packageName, listener);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_officeLogin: {
					data.enforceInterface(DESCRIPTOR);
					String packageName = data.readString();
					IMdmMonitorListener listener = IMdmMonitorListener.Stub.asInterface(data.readStrongBinder());
					this.officeLogin(packageName, listener);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_officeLogout: {
					data.enforceInterface(DESCRIPTOR);
					String packageName = data.readString();
					IMdmMonitorListener listener = IMdmMonitorListener.Stub.asInterface(data.readStrongBinder());
					this.officeLogout(packageName, listener);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_isRooting: {
					data.enforceInterface(DESCRIPTOR);
					int _result = this.isRooting();
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				case TRANSACTION_getDeviceUserInfo: {
					data.enforceInterface(DESCRIPTOR);
					IMdmMonitorListener listener = IMdmMonitorListener.Stub.asInterface(data.readStrongBinder());
					this.getDeviceUserInfo(listener);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_checkAgent: {
					data.enforceInterface(DESCRIPTOR);
					IMdmMonitorListener listener = IMdmMonitorListener.Stub.asInterface(data.readStrongBinder());
					this.checkAgent(listener);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_loginDirectly: {
					data.enforceInterface(DESCRIPTOR);
					String id = data.readString();
					String pw = data.readString();
					IMdmMonitorListener listener = IMdmMonitorListener.Stub.asInterface(data.readStrongBinder());
					int _result = this.loginDirectly(id, pw, listener);
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				case TRANSACTION_sendOfficeData: {
					data.enforceInterface(DESCRIPTOR);
					String dstPackage = data.readString();
					String action = data.readString();
					String sendData = data.readString();
					String packageList = data.readString();
					IMdmMonitorListener listener = IMdmMonitorListener.Stub.asInterface(data.readStrongBinder());
					int _result = this.sendOfficeData(dstPackage, action, sendData, packageList, listener);
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				case TRANSACTION_getFidoPattern: {
					data.enforceInterface(DESCRIPTOR);
					String pkgName = data.readString();
					IMdmMonitorListener listener = IMdmMonitorListener.Stub.asInterface(data.readStrongBinder());
					int _result = this.getFidoPattern(pkgName, listener);
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				case TRANSACTION_getFidoAuthResult: {
					data.enforceInterface(DESCRIPTOR);
					String authKey = data.readString();
					String pkgName = data.readString();
					IMdmMonitorListener listener = IMdmMonitorListener.Stub.asInterface(data.readStrongBinder());
					int _result = this.getFidoAuthResult(authKey, pkgName, listener);
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				case TRANSACTION_goFidoRegisterActivity: {
					data.enforceInterface(DESCRIPTOR);
					IMdmMonitorListener listener = IMdmMonitorListener.Stub.asInterface(data.readStrongBinder());
					int _result = this.goFidoRegisterActivity(listener);
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				case TRANSACTION_getOtpValue: {
					data.enforceInterface(DESCRIPTOR);
					IMdmMonitorListener listener = IMdmMonitorListener.Stub.asInterface(data.readStrongBinder());
					int _result = this.getOtpValue(listener);
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
			}

			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IMdmMonitor {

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
			public int isLogin() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_isLogin, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void officeBlock(String packageName, int authorityFlag, IMdmMonitorListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(packageName);
					_data.writeInt(authorityFlag);
					_data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					mRemote.transact(Stub.TRANSACTION_officeBlock, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void officeLoginCheck(List<String> packageName, IMdmMonitorListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStringList(packageName);
					_data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					mRemote.transact(Stub.TRANSACTION_officeLoginCheck, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void officeLogin(String packageName, IMdmMonitorListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(packageName);
					_data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					mRemote.transact(Stub.TRANSACTION_officeLogin, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void officeLogout(String packageName, IMdmMonitorListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(packageName);
					_data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					mRemote.transact(Stub.TRANSACTION_officeLogout, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int isRooting() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_isRooting, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void getDeviceUserInfo(IMdmMonitorListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					mRemote.transact(Stub.TRANSACTION_getDeviceUserInfo, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void checkAgent(IMdmMonitorListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					mRemote.transact(Stub.TRANSACTION_checkAgent, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int loginDirectly(String id, String pw, IMdmMonitorListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(id);
					_data.writeString(pw);
					_data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					mRemote.transact(Stub.TRANSACTION_loginDirectly, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int sendOfficeData(String dstPackage, String action, String sendData, String packageList, IMdmMonitorListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(dstPackage);
					_data.writeString(action);
					_data.writeString(sendData);
					_data.writeString(packageList);
					_data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					mRemote.transact(Stub.TRANSACTION_sendOfficeData, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int getFidoPattern(String pkgName, IMdmMonitorListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(pkgName);
					_data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					mRemote.transact(Stub.TRANSACTION_getFidoPattern, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int getFidoAuthResult(String authKey, String pkgName, IMdmMonitorListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(authKey);
					_data.writeString(pkgName);
					_data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					mRemote.transact(Stub.TRANSACTION_getFidoAuthResult, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int goFidoRegisterActivity(IMdmMonitorListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					mRemote.transact(Stub.TRANSACTION_goFidoRegisterActivity, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int getOtpValue(IMdmMonitorListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					mRemote.transact(Stub.TRANSACTION_getOtpValue, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}
