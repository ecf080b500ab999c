/*
 * Defines a one-method Binder interface that fetches a name string across processes. A service
 * subclasses Stub, implements getName and returns the Stub as its binder. A client passes the
 * IBinder it receives to asInterface: in the same process this returns the Stub itself, and in
 * another process it returns a Proxy. Proxy.getName writes the descriptor token and sends
 * TRANSACTION_getName. Stub.onTransact checks that token, calls the real getName, and writes a
 * no-exception marker followed by the string. Proxy reads the reply back in that same order.
 */
package com.fensazo.wxsds;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ProcessConnection extends IInterface {
    String getName() throws RemoteException;

    abstract class Stub extends Binder implements ProcessConnection {

        /**
         * Both sides must use this exact string, because enforceInterface rejects a call whose
         * token differs.
         */
        private static final String DESCRIPTOR = "com.fensazo.wxsds.ProcessConnection";// 描述

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ProcessConnection asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface finds the Stub only when the binder lives in this process, so
            // local calls skip parceling entirely.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ProcessConnection))) {
                return ((ProcessConnection) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION is the system's descriptor query; the answer is the same
                // DESCRIPTOR string.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getName: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _result = this.getName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        static final int TRANSACTION_getName = (IBinder.FIRST_CALL_TRANSACTION + 0);


        private static class Proxy implements ProcessConnection {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getName() throws RemoteException { // 跨进程调用的方法
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getName, _data, _reply, 0);
                    // readException rethrows an exception written on the far side instead of
                    // writeNoException, so it must run before readString.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
