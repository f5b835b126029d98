/*
 * Device, type, data and listener are set by the caller. prepareSocket, write and the close
 * methods run under the object's lock, so a connect, a print and a close never use the socket at
 * the same time. A print copies type and data into a PrintBean before its thread starts. It reuses
 * the open socket while that socket still points at the current device, and it closes the socket
 * after any connect or write failure so the next call reconnects.
 */
package com.raldavik.printer;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

/**
 * Holds the Bluetooth (SPP) socket to one printer and sends it the bytes a PrintDataMaker builds.
 * Connecting and sending run on a worker thread; the result code reaches the listener on the main
 * thread: SUCCESS (0), or one of the ERROR_ codes.
 */
public class PrintExecutor {

    public static final int SUCCESS = 0;
    public static final int ERROR_CONNECT = -1;
    public static final int ERROR_WRITE = -2;
    public static final int ERROR_NO_DATA = -3;

    /**
     * The standard Serial Port Profile service UUID, used to open the RFCOMM socket.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Bound to the main looper, so listener calls run on the UI thread whichever worker thread
     * posts them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BluetoothDevice device;
    private BluetoothSocket socket;
    private OutputStream outputStream;
    private int type;
    private Object data;
    private OnPrintResultListener onPrintResultListener;

    public interface OnPrintResultListener {
        void onResult(int code);
    }

    public PrintExecutor(BluetoothDevice device, int type) {
        this.device = device;
        this.type = type;
    }

    public void setDevice(BluetoothDevice device) {
        // Only a change to a different address closes the old socket. The close runs on its own
        // thread because it waits for the lock that a running connect or print may hold.
        if (this.device != null && device != null && !this.device.getAddress().equals(device.getAddress())) {
            final String oldAddress = this.device.getAddress();
            new Thread("PrintExecutor-close") {
                @Override
                public void run() {
                    // Closes only if the socket still points at the old address, so a socket
                    // opened for the new device in the meantime stays open.
                    closeSocketFor(oldAddress);
                }
            }.start();
        }
        this.device = device;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setOnPrintResultListener(OnPrintResultListener listener) {
        this.onPrintResultListener = listener;
    }

    public synchronized boolean isSocketPrepared() {
        // Also compares addresses, so after setDevice the next prepareSocket reconnects to the new
        // printer.
        return socket != null && outputStream != null && socket.isConnected()
                && device != null && device.getAddress().equals(socket.getRemoteDevice().getAddress());
    }

    /**
     * Opens the socket in the background and reports SUCCESS or ERROR_CONNECT.
     */
    public void connect() {
        new Thread("PrintExecutor-connect") {
            @Override
            public void run() {
                postResult(prepareSocket() ? SUCCESS : ERROR_CONNECT);
            }
        }.start();
    }

    /**
     * Connects if needed, then sends every byte array that printDataMaker builds for the current
     * type and data.
     */
    public void doPrinterRequestAsync(final PrintDataMaker printDataMaker) {
        // Type and data are copied now, so a setType or setData call made while the thread runs
        // does not change this print.
        final PrintBean bean = new PrintBean();
        bean.type = type;
        bean.data = data;
        new Thread("PrintExecutor-print") {
            @Override
            public void run() {
                if (!prepareSocket()) {
                    postResult(ERROR_CONNECT);
                    return;
                }
                // A null maker is treated like one that built nothing, and gives ERROR_NO_DATA.
                List<byte[]> printData = printDataMaker == null ? null : printDataMaker.getPrintData(bean);
                if (printData == null || printData.isEmpty()) {
                    postResult(ERROR_NO_DATA);
                    return;
                }
                postResult(write(printData) ? SUCCESS : ERROR_WRITE);
            }
        }.start();
    }

    public synchronized void closeSocket() {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                // already closed
            }
            outputStream = null;
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
            socket = null;
        }
    }

    private synchronized void closeSocketFor(String address) {
        if (socket != null && address.equals(socket.getRemoteDevice().getAddress())) {
            closeSocket();
        }
    }

    private synchronized boolean prepareSocket() {
        if (isSocketPrepared()) {
            return true;
        }
        // A stale or half-open socket is closed before a new one is made.
        closeSocket();
        if (device == null) {
            return false;
        }
        try {
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            // connect blocks this worker, still holding the lock, until the link is up or fails.
            socket.connect();
            outputStream = socket.getOutputStream();
            return true;
        } catch (IOException e) {
            // Drops the socket that failed to connect, so isSocketPrepared stays false.
            closeSocket();
            return false;
        }
    }

    private synchronized boolean write(List<byte[]> printData) {
        if (outputStream == null) {
            return false;
        }
        try {
            for (byte[] bytes : printData) {
                outputStream.write(bytes);
            }
            outputStream.flush();
            return true;
        } catch (IOException e) {
            // A failed write closes the socket, so the next print opens a fresh one.
            closeSocket();
            return false;
        }
    }

    private void postResult(final int code) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the post runs, so one set after the call still gets
                // the code. With no listener the code is dropped.
                if (onPrintResultListener != null) {
                    onPrintResultListener.onResult(code);
                }
            }
        });
    }
}
