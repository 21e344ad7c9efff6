/*
 * Carries an onRecv(cmd, data) call across a Binder. A caller gets an interface from asInterface,
 * and for a binder in another process that is a Proxy. The Proxy writes the token, the int and the
 * byte array into a Parcel and transacts TRANSACTION_onRecv. On the receiving side,
 * Stub.onTransact checks the token, reads the values back in the same order and calls its own
 * onRecv. For a Stub in the same process, asInterface returns the Stub itself, so no Parcel is
 * used.
 */
package com.fentevan.adt;

/** Receiver of the pushed messages of one command id. */
public interface ParserHandler extends android.os.IInterface
{
	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends android.os.Binder implements com.fentevan.adt.ParserHandler
	{
		/**
		 * Token that Proxy writes first and onTransact checks, so both sides must use this same
		 * string.
		 */
		private static final String DESCRIPTOR = "com.fentevan.adt.ParserHandler";
		/** Construct the stub at attach it to the interface. */
		public Stub()
		{
			// Registering this object under DESCRIPTOR is what lets queryLocalInterface in
			// asInterface find it in-process.
			this.attachInterface(this, DESCRIPTOR);
		}
		/**
		 * Cast an IBinder object into an com.fentevan.adt.ParserHandler interface,
		 * generating a proxy if needed.
		 */
		public static com.fentevan.adt.ParserHandler asInterface(android.os.IBinder obj)
		{
			if ((obj==null)) {
				return null;
			}
			// Non-null only when obj is a local Binder attached under DESCRIPTOR; a remote binder
			// yields null and gets a Proxy.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin!=null)&&(iin instanceof com.fentevan.adt.ParserHandler))) {
				return ((com.fentevan.adt.ParserHandler)iin);
			}
			return new com.fentevan.adt.ParserHandler.Stub.Proxy(obj);
		}
		public android.os.IBinder asBinder()
		{
			return this;
		}
		@Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
		{
			switch (code)
			{
			case INTERFACE_TRANSACTION:
			{
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_onRecv:
			{
				// Rejects a Parcel whose leading token is not DESCRIPTOR before any argument is
				// read.
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				// Reads must mirror the write order in Proxy.onRecv: the int first, then the byte
				// array.
				_arg0 = data.readInt();
				byte[] _arg1;
				_arg1 = data.createByteArray();
				this.onRecv(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			}
			// Codes other than the two above go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}
		private static class Proxy implements com.fentevan.adt.ParserHandler
		{
			private android.os.IBinder mRemote;
			Proxy(android.os.IBinder remote)
			{
				mRemote = remote;
			}
			public android.os.IBinder asBinder()
			{
				return mRemote;
			}
			public String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}
			@Override public void onRecv(int cmd, byte[] data) throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(cmd);
					_data.writeByteArray(data);
					// Flags 0 make the call wait for the reply; readException then rethrows an
					// exception the receiving side wrote into it.
					mRemote.transact(Stub.TRANSACTION_onRecv, _data, _reply, 0);
					_reply.readException();
				}
				finally {
					// Parcels from obtain come from a pool, so both are recycled in finally, even
					// when transact throws.
					_reply.recycle();
					_data.recycle();
				}
			}
		}
		/**
		 * onRecv is the first and only user transaction code, at offset 0 from
		 * FIRST_CALL_TRANSACTION.
		 */
		static final int TRANSACTION_onRecv = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
	}
	public void onRecv(int cmd, byte[] data) throws android.os.RemoteException;
}
