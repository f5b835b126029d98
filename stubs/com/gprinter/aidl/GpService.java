// Stand-in for the Gprinter SDK (a vendor jar, not served by any registry): the print service's AIDL interface, written out as aidl would generate it (Stub and Proxy).
package com.gprinter.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Declares four printer calls that each return an int, plus the Binder plumbing behind them.
 * Stub.asInterface returns the local object when the service is in the same process and otherwise
 * wraps the binder in a Proxy. Proxy.call writes the interface token and then the arguments in
 * order, an Integer as an int and anything else as a String, transacts, rethrows any remote
 * exception and reads back one int. Stub.onTransact picks the method by transaction code, reads
 * the arguments back in that same order, and writes the int result.
 */
public interface GpService extends IInterface {

    int openPort(int printerId, int portType, String deviceName, int portNumber) throws RemoteException;

    int getPrinterConnectStatus(int printerId) throws RemoteException;

    int queryPrinterStatus(int printerId, int timeout) throws RemoteException;

    int sendEscCommand(int printerId, String b64) throws RemoteException;

    abstract class Stub extends Binder implements GpService {

        private static final String DESCRIPTOR = "com.gprinter.aidl.GpService";
        static final int TRANSACTION_openPort = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getPrinterConnectStatus = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_queryPrinterStatus = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_sendEscCommand = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static GpService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof GpService) {
                return (GpService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int result;
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_openPort:
                    data.enforceInterface(DESCRIPTOR);
                    result = openPort(data.readInt(), data.readInt(), data.readString(), data.readInt());
                    break;
                case TRANSACTION_getPrinterConnectStatus:
                    data.enforceInterface(DESCRIPTOR);
                    result = getPrinterConnectStatus(data.readInt());
                    break;
                case TRANSACTION_queryPrinterStatus:
                    data.enforceInterface(DESCRIPTOR);
                    result = queryPrinterStatus(data.readInt(), data.readInt());
                    break;
                case TRANSACTION_sendEscCommand:
                    data.enforceInterface(DESCRIPTOR);
                    result = sendEscCommand(data.readInt(), data.readString());
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        private static class Proxy implements GpService {

            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private int call(int code, Object... args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    for (Object arg : args) {
                        if (arg instanceof Integer) {
                            data.writeInt((Integer) arg);
                        } else {
                            data.writeString((String) arg);
                        }
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int openPort(int printerId, int portType, String deviceName, int portNumber)
                    throws RemoteException {
                return call(TRANSACTION_openPort, printerId, portType, deviceName, portNumber);
            }

            @Override
            public int getPrinterConnectStatus(int printerId) throws RemoteException {
                return call(TRANSACTION_getPrinterConnectStatus, printerId);
            }

            @Override
            public int queryPrinterStatus(int printerId, int timeout) throws RemoteException {
                return call(TRANSACTION_queryPrinterStatus, printerId, timeout);
            }

            @Override
            public int sendEscCommand(int printerId, String b64) throws RemoteException {
                return call(TRANSACTION_sendEscCommand, printerId, b64);
            }
        }
    }
}
