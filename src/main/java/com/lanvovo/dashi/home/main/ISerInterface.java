/*
 * Sends one int, long, boolean, float, double and string across processes using the Binder
 * pattern. A client passes the service's IBinder to Stub.asInterface and gets back one of two
 * things: the Stub itself when it lives in the same process, or a Proxy that writes the arguments
 * into a Parcel and calls transact. On the service side, Stub.onTransact reads the values back in
 * the same order and calls the subclass's submitValues. DefaultImpl is a no-op that can be
 * registered once through Stub.setDefaultImpl, and Proxy calls the registered object when a
 * transaction is not handled.
 */
package com.lanvovo.dashi.home.main;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * ISerInterface 是AIDL文件
 */
public interface ISerInterface extends IInterface {

    void submitValues(int i, long l, boolean b, float f, double d, String userId) throws RemoteException;

    /**
     * No-op implementation whose asBinder returns null, so no Binder backs it and it can only be
     * called locally.
     */
    class DefaultImpl implements ISerInterface {

        @Override
        public void submitValues(int i, long l, boolean b, float f, double d, String s) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements ISerInterface {
        private static final String DESCRIPTOR = "com.lanvovo.dashi.home.main.ISerInterface";
        /**
         * The only transaction code, and Proxy.submitValues and onTransact must agree on it.
         */
        static final int TRANSACTION_submitValues = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // returns it directly to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static boolean setDefaultImpl(ISerInterface impl) {
            // Only the first non-null implementation is kept; later calls, and calls with null,
            // return false and change nothing.
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static ISerInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static ISerInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
                if (iin != null && iin instanceof ISerInterface) {
                    return (ISerInterface)iin;
                } else {
                    return new Proxy(binder);
                }
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Interface-descriptor query: the reply carries DESCRIPTOR so the caller can check
                // which interface this Binder serves.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_submitValues:
                    // Rejects parcels whose interface token is not DESCRIPTOR. The reads below
                    // must follow the exact order Proxy.submitValues writes, with the boolean sent
                    // as an int where any non-zero value means true.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    long _arg1 = data.readLong();
                    boolean _arg2 = data.readInt() != 0;
                    float _arg3 = data.readFloat();
                    double _arg4 = data.readDouble();
                    String _arg5 = data.readString();
                    this.submitValues(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ISerInterface {
            public static ISerInterface sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void submitValues(int i, long l, boolean b, float f, double d, String userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(i);
                    _data.writeLong(l);
                    _data.writeInt(b ? 1 : 0);
                    _data.writeFloat(f);
                    _data.writeDouble(d);
                    _data.writeString(userId);
                    // Flags 0 makes this a two-way call that waits for the reply. A false result
                    // means the code was not handled, so the registered default, if any, runs
                    // locally and the reply is never read.
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_submitValues, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().submitValues(i, l, b, f, d, userId);
                        return;
                    }

                    // Rethrows any exception the service side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels came from the pool via obtain and are returned on every path,
                    // including the early return.
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
