/*
 * Defines a Binder IPC contract for routing command-tagged byte payloads to handlers. Callers
 * register or unregister a ParserHandler for an integer command, push payloads with onRecv, and
 * signal onDisconnected. Stub is the receiving side: it unpacks each incoming Parcel by
 * transaction code and calls the matching method on itself. Proxy is the calling side: it packs
 * the arguments into a Parcel in the same order, sends it through the remote binder, and rethrows
 * any exception the reply carries. asInterface decides which of the two a caller gets.
 */
package com.fentevan.adt;

/** Service.  This object defines the calls that can be made on it. */
public interface ParserService extends android.os.IInterface
{
	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends android.os.Binder implements com.fentevan.adt.ParserService
	{
		/**
		 * Interface token written first in every request and checked by enforceInterface on
		 * receipt, so both sides must use the same string or calls are rejected.
		 */
		private static final String DESCRIPTOR = "com.fentevan.adt.ParserService";
		/** Construct the stub at attach it to the interface. */
		public Stub()
		{
			// Records this object under DESCRIPTOR, which lets queryLocalInterface in asInterface
			// hand it back directly to callers in the same process.
			this.attachInterface(this, DESCRIPTOR);
		}
		/**
		 * Cast an IBinder object into an com.fentevan.adt.ParserService interface,
		 * generating a proxy if needed.
		 */
		public static com.fentevan.adt.ParserService asInterface(android.os.IBinder obj)
		{
			if ((obj==null)) {
				return null;
			}
			// In the same process this returns the Stub itself, so calls skip marshalling. Across
			// processes it returns null and the binder is wrapped in a Proxy.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin!=null)&&(iin instanceof com.fentevan.adt.ParserService))) {
				return ((com.fentevan.adt.ParserService)iin);
			}
			return new com.fentevan.adt.ParserService.Stub.Proxy(obj);
		}
		public android.os.IBinder asBinder()
		{
			return this;
		}
		/**
		 * Dispatches one incoming call by its transaction code. Each case reads arguments in
		 * exactly the order Proxy wrote them, then writes the no-exception marker that Proxy's
		 * readException consumes. Returning true marks the code as handled.
		 */
		@Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
		{
			switch (code)
			{
			// A descriptor query is answered with the interface name and has no interface token
			// check.
			case INTERFACE_TRANSACTION:
			{
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_registerParserHandler:
			{
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				_arg0 = data.readInt();
				com.fentevan.adt.ParserHandler _arg1;
				// Proxy sends null for a null handler, so asInterface yields null and the
				// implementation can receive a null handler.
				_arg1 = com.fentevan.adt.ParserHandler.Stub.asInterface(data.readStrongBinder());
				this.registerParserHandler(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_unregisterParserHandler:
			{
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				_arg0 = data.readInt();
				com.fentevan.adt.ParserHandler _arg1;
				_arg1 = com.fentevan.adt.ParserHandler.Stub.asInterface(data.readStrongBinder());
				this.unregisterParserHandler(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onRecv:
			{
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				_arg0 = data.readInt();
				byte[] _arg1;
				// Reads the length-prefixed array that writeByteArray produced; a null array sent
				// by the caller arrives as null.
				_arg1 = data.createByteArray();
				this.onRecv(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onDisconnected:
			{
				data.enforceInterface(DESCRIPTOR);
				this.onDisconnected();
				reply.writeNoException();
				return true;
			}
			}
			// Codes not listed above go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}
		/**
		 * Wraps a remote binder. Every call passes flags 0, so it is synchronous and blocks until
		 * the remote onTransact returns.
		 */
		private static class Proxy implements com.fentevan.adt.ParserService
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
			@Override public void registerParserHandler(int cmd, com.fentevan.adt.ParserHandler handler) throws android.os.RemoteException
			{
				// Parcels come from a shared pool, and the finally block returns both of them even
				// when transact or readException throws.
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(cmd);
					// The handler travels as its binder so the receiving side can call back into
					// it.
					_data.writeStrongBinder((((handler!=null))?(handler.asBinder()):(null)));
					mRemote.transact(Stub.TRANSACTION_registerParserHandler, _data, _reply, 0);
					// Rethrows any exception that the remote side recorded in the reply.
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			@Override public void unregisterParserHandler(int cmd, com.fentevan.adt.ParserHandler handler) throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(cmd);
					_data.writeStrongBinder((((handler!=null))?(handler.asBinder()):(null)));
					mRemote.transact(Stub.TRANSACTION_unregisterParserHandler, _data, _reply, 0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			@Override public void onRecv(int cmd, byte[] req) throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(cmd);
					_data.writeByteArray(req);
					mRemote.transact(Stub.TRANSACTION_onRecv, _data, _reply, 0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			@Override public void onDisconnected() throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_onDisconnected, _data, _reply, 0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
		/**
		 * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order. Stub and Proxy share
		 * these constants, so reordering them changes the wire format between sides built
		 * separately.
		 */
		static final int TRANSACTION_registerParserHandler = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_unregisterParserHandler = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_onRecv = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_onDisconnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
	}
	public void registerParserHandler(int cmd, com.fentevan.adt.ParserHandler handler) throws android.os.RemoteException;
	public void unregisterParserHandler(int cmd, com.fentevan.adt.ParserHandler handler) throws android.os.RemoteException;
	public void onRecv(int cmd, byte[] req) throws android.os.RemoteException;
	public void onDisconnected() throws android.os.RemoteException;
}
