/*
 * The Binder contract between the main process and the pull service, in the same shape as aidl
 * output. A caller wraps the service's IBinder with Stub.asInterface. Each Proxy method writes the
 * interface token and one argument into a Parcel and sends it under a transaction code.
 * Stub.onTransact checks the token, reads the argument back and calls the matching method on the
 * service's implementation. All five calls are setters with no result, yet each waits for the
 * reply so a reported exception can be rethrown.
 */
package com.melteno.shandiangou.push;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 主进程（SDGPushManager）与推送拉取服务（SDGPushPullService）之间的调用接口，写成 aidl 生成代码的形式：
 * <pre>
 * interface SDGPushAidlInterface {
 *     void updateUserPhoneNumber(String phone);
 *     void setRoles(int role);
 *     void setIcon(int iconId);
 *     void setVoices(String voiceJson);
 *     void setPackageName(String packageName);
 * }
 * </pre>
 */
public interface SDGPushAidlInterface extends IInterface {

    void updateUserPhoneNumber(String phone) throws RemoteException;

    void setRoles(int role) throws RemoteException;

    void setIcon(int iconId) throws RemoteException;

    void setVoices(String voiceJson) throws RemoteException;

    void setPackageName(String packageName) throws RemoteException;

    /** 服务端的实现基类 */
    abstract class Stub extends Binder implements SDGPushAidlInterface {
        /**
         * Written by the proxy and checked by the stub on every call; both ends must use the same
         * string or enforceInterface throws a SecurityException.
         */
        private static final String DESCRIPTOR = "com.melteno.shandiangou.push.SDGPushAidlInterface";

        /**
         * The stub's switch and the proxy's calls share these codes, so changing one side means
         * changing both; app codes start at FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_updateUserPhoneNumber = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_setRoles = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setIcon = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_setVoices = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_setPackageName = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface in the same process
            // returns it.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * 同进程时直接返回服务对象，跨进程时返回代理
         */
        public static SDGPushAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process this yields the Stub itself and calls skip parceling; across
            // processes it is null and a Proxy is built.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof SDGPushAidlInterface) {
                return (SDGPushAidlInterface) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query without a token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_updateUserPhoneNumber:
                    // Reads in the order the proxy wrote: token first, then the single argument.
                    data.enforceInterface(DESCRIPTOR);
                    updateUserPhoneNumber(data.readString());
                    // Writes the no-exception marker that Proxy.call's readException expects.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setRoles:
                    data.enforceInterface(DESCRIPTOR);
                    setRoles(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setIcon:
                    data.enforceInterface(DESCRIPTOR);
                    setIcon(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setVoices:
                    data.enforceInterface(DESCRIPTOR);
                    setVoices(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setPackageName:
                    data.enforceInterface(DESCRIPTOR);
                    setPackageName(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes go to Binder, which handles the framework's own codes and
                    // returns false otherwise.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements SDGPushAidlInterface {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Sends exactly one argument, a string when isString is true and otherwise an int,
             * matching what onTransact reads for that code. Flags 0 make the call wait for the
             * reply, readException rethrows an exception the service reported, and both parcels go
             * back to the pool in finally even when transact throws.
             */
            private void call(int code, String stringArg, int intArg, boolean isString) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (isString) {
                        data.writeString(stringArg);
                    } else {
                        data.writeInt(intArg);
                    }
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateUserPhoneNumber(String phone) throws RemoteException {
                // String setters take the string branch; the int argument is an ignored 0.
                call(TRANSACTION_updateUserPhoneNumber, phone, 0, true);
            }

            @Override
            public void setRoles(int role) throws RemoteException {
                // Int setters pass null as the unused string.
                call(TRANSACTION_setRoles, null, role, false);
            }

            @Override
            public void setIcon(int iconId) throws RemoteException {
                call(TRANSACTION_setIcon, null, iconId, false);
            }

            @Override
            public void setVoices(String voiceJson) throws RemoteException {
                call(TRANSACTION_setVoices, voiceJson, 0, true);
            }

            @Override
            public void setPackageName(String packageName) throws RemoteException {
                call(TRANSACTION_setPackageName, packageName, 0, true);
            }
        }
    }
}
