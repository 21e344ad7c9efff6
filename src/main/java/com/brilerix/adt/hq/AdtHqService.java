/*
 * Defines a two-method Binder interface and the plumbing that carries its calls across processes.
 * A caller turns an IBinder into an AdtHqService with Stub.asInterface. In the same process it
 * gets the local Stub back directly; otherwise it gets a Proxy that writes each call into a Parcel
 * and sends it with transact. On the receiving side Stub.onTransact reads the Parcel back in the
 * same order and dispatches to the concrete onRecv or onDisconnected. Both ends must agree on the
 * descriptor string and the transaction codes, or calls fail.
 */
package com.brilerix.adt.hq;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AdtHqService extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements AdtHqService {
        /**
         * Interface token that every Proxy call writes and that enforceInterface checks in
         * onTransact; a mismatch makes the receiving side reject the call.
         */
        private static final String DESCRIPTOR = "com.brilerix.adt.hq.AdtHqService";
        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.brilerix.adt.hq.AdtHqService interface,
         * generating a proxy if needed.
         */
        public static AdtHqService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the object attached in the constructor only when the
            // binder lives in this process, so local callers skip Parcel marshalling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof AdtHqService))) {
                return ((AdtHqService) iin);
            }
            return new Proxy(obj);
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION: onRecv is +0 and onDisconnected is +1.
         * Proxy and onTransact share these constants, so reordering them changes the wire
         * protocol.
         */
        static final int TRANSACTION_onRecv = (FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onDisconnected = (FIRST_CALL_TRANSACTION + 1);

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onRecv: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // Reads must mirror the writes in Proxy.onRecv: first the int cmdId, then the
                    // byte array.
                    _arg0 = data.readInt();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    this.onRecv(_arg0, _arg1);
                    // Writes an empty exception header, so readException in the Proxy returns
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDisconnected: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onDisconnected();
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements AdtHqService {
            private android.os.IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onRecv(int cmdId, byte[] bytes) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cmdId);
                    _data.writeByteArray(bytes);
                    // Flags 0 makes this a blocking two-way call that waits for the remote
                    // onTransact to fill _reply.
                    mRemote.transact(Stub.TRANSACTION_onRecv, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Parcels are returned to the pool in finally, so they are released even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDisconnected() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onDisconnected, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    void onRecv(int cmdId, byte[] bytes) throws RemoteException;

    void onDisconnected() throws RemoteException;
}
