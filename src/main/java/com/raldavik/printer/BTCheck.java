/*
 * Wraps the device's default Bluetooth adapter in one shared instance that checks whether
 * Bluetooth exists and is on, turns it on, scans for devices, bonds, connects and sends print
 * jobs. Calls that finish later report back through one BroadcastReceiver registered at
 * construction. It routes discovery, adapter-state and bond-state broadcasts to whichever scan,
 * state and bond listeners were last stored by scanDevices, turnOnBlueTooth and createBond.
 * Connecting and printing go through one lazily created PrintExecutor that is pointed at the
 * requested device before each use. release() unregisters the receiver, closes the socket and lets
 * getInstance build a fresh instance.
 */
package com.raldavik.printer;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import java.util.Set;

/**
 * 检测蓝牙状态
 * 是否支持
 * 是否开启
 * 是否可以被搜索
 * 是否可以被连接
 *
 */
public class BTCheck {

    /**
     * Passed to onResult by connect, checkAndConnect and every printData overload when the adapter
     * is missing or switched off, instead of attempting a connection.
     */
    public static final int ERROR_DISCONNECTED = -100; // 蓝牙未开启
    /**
     * Reported only by checkAndConnect, when the executor's socket is already prepared for the
     * requested device.
     */
    public static final int SUCCESS = 0; // 连接成功

    /**
     * Process-wide instance; release() clears it so the next getInstance call builds a new one.
     */
    private static BTCheck instance;

    private final BluetoothAdapter bluetoothAdapter;
    /**
     * Holds the application context, so the static instance keeps no reference to the caller's
     * activity, and the receiver is registered and unregistered on the same context.
     */
    private Context mContext;

    /**
     * Each listener slot keeps only the most recently stored listener and is never cleared, so the
     * receiver keeps notifying it for every later broadcast until another call replaces it.
     */
    private OnBTStateChangedListener onBTStateChangedListener;
    private OnBondStateListener onBondStateListener;
    private OnScanDevicesListener onScanDevicesListener;

    /**
     * Shared by connect, checkAndConnect and every printData overload; it is created on first use
     * and then re-aimed with setDevice, so they all work through the same executor.
     */
    private PrintExecutor executor;

    /**
     * Creates the instance on the first call; later calls return it unchanged and ignore the
     * context passed in.
     */
    public static BTCheck getInstance(Context context) {
        if (instance == null) {
            instance = new BTCheck(context);
        }
        return instance;
    }

    /**
     * The receiver field initializer runs before this constructor body, so registerReceiver()
     * already has a non-null receiver to register.
     */
    private BTCheck(Context context) {
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mContext = context.getApplicationContext();
        registerReceiver();
    }

    /**
     * getDefaultAdapter() returns null on devices without Bluetooth, which is what this check
     * detects.
     */
    private boolean isSupportBlueTooth() {
        if (bluetoothAdapter != null) {
            return true;
        }
        return false;
    }

    /**
     * True only when the adapter exists and is switched on; every connect and print entry point
     * gates on this.
     */
    public boolean checkBTState(){
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()){
            return true;
        }
        return false;
    }

    /**
     * 开始前检查蓝牙状态
     * @param listener
     * @return
     */
    public boolean checkBlueTooth(OnBTStateChangedListener listener) {
        // Three outcomes: unsupported returns false without calling the listener; supported but
        // off calls onStateChanged(false) and returns false; on calls onStateChanged(true) and
        // returns true.
        if (isSupportBlueTooth()) {
            if (checkBTState()) {
                if (listener != null) {
                    listener.onStateChanged(true);
                }
                return true;
            }else{
                if (listener != null) {
                    listener.onStateChanged(false);
                }
            }
        }
        return false;
    }

    /**
     * 返回开启蓝牙前请先检查是否开启，在连接前请先检查是否可以被搜索，以及搜索状态
     * @param listener
     */
    public void turnOnBlueTooth(Context context, OnBTStateChangedListener listener) {
        boolean turnOn = false;
        // enable() only starts switching the adapter on, so true means the request was accepted,
        // not that the adapter is on yet; the state broadcast arrives later.
        boolean enable = bluetoothAdapter.isEnabled();
        if (!enable) {
            turnOn = bluetoothAdapter.enable();
        } else { //已经开启
            turnOn = true;
        }
        // The listener is stored when the adapter is not yet on, so the receiver can report the
        // outcome of turning on or of the system dialog through ACTION_STATE_CHANGED.
        if (!turnOn) {//开启失败，弹框让用户开启
            onBTStateChangedListener = listener;
            showSystemTurnOnBluetoothDialog(context);
        } else { // 开启成功，回调
            if (!enable) {
                onBTStateChangedListener = listener;
            } else if (listener != null) {
                listener.onStateChanged(true);
            }
        }
    }

    private void registerReceiver(){
        // One filter gathers discovery, device-found, adapter-state and bond-state broadcasts for
        // the single receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        mContext.registerReceiver(receiver, intentFilter);
    }

    private void unRegisterReceiver(){
        mContext.unregisterReceiver(receiver);
    }

    /**
     * Returns null, not an empty set, when the adapter is missing or off, so callers must check
     * for null.
     */
    public Set<BluetoothDevice> getBondedDevices(){
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            return bluetoothAdapter.getBondedDevices();
        }
        return null;
    }

    /**
     * 扫描设备
     */
    public void scanDevices(OnScanDevicesListener listener) {
        // A null listener stops here, so no scan runs without somewhere to send results.
        if (listener == null ) {
            return;
        }
        onScanDevicesListener = listener;
        // 开始扫描之前确认手机蓝牙状态
        if (checkBlueTooth(onScanDevicesListener)) {
            // A running discovery is cancelled first so startDiscovery begins a fresh one; results
            // arrive through the receiver as onStart, onFounded and onFinish.
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
            bluetoothAdapter.startDiscovery();
        }
    }

    public void cancelScanDevices(){
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void createBond(String deviceAddr, OnBondStateListener listener) {
        // When Bluetooth is off or missing, this returns without calling onStart; the off case has
        // already reported onStateChanged(false).
        if (!checkBlueTooth(listener)){
            return;
        }
        // Stored before bonding starts so the ACTION_BOND_STATE_CHANGED branch can report progress
        // and the final state.
        onBondStateListener = listener;
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddr);
        if (listener != null) {
            listener.onStart();
        }
        int bondState = device.getBondState();
        // Only BOND_NONE starts a bond; BOND_BONDED reports at once, and BOND_BONDING does nothing
        // here because the receiver reports its outcome.
        if (BluetoothDevice.BOND_NONE == bondState) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                device.createBond();
            }else{
                try {
                    // Below KitKat the bond is started through BTUtil; any exception it throws is
                    // reported as onError.
                    BTUtil.createBond(device.getClass(), device);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }
        } else if (BluetoothDevice.BOND_BONDED == bondState){
            if (listener != null) {
                listener.onBonded(device.getName(), device.getAddress());
            }
        }
    }

    public boolean removeBond(String deviceAddr, OnBondStateListener listener){
        // The result is only the returned flag; an exception from BTUtil yields false.
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddr);
        boolean success  = false;
        try {
            success = BTUtil.removeBond(device.getClass(), device);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    public boolean disConnect(){
        // Closes the executor's socket if an executor was ever created; returns true in every
        // case.
        if (executor != null) {
            executor.closeSocket();
        }
        return true;
    }

    public boolean isConnected(){
        // False until an executor exists; after that it reflects whether the executor's socket is
        // prepared.
        if (executor != null) {
            return executor.isSocketPrepared();
        }
        return false;
    }

    public void connect(String deviceAddr, ConnectListener connectListener){
        // onStart fires before the state check, so with Bluetooth off the listener sees onStart
        // followed by onResult(ERROR_DISCONNECTED).
        if (connectListener != null){
            connectListener.onStart();
        }
        if (!checkBTState()){
            if (connectListener != null) {
                connectListener.onResult(ERROR_DISCONNECTED);
            }
        }else {
            BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(deviceAddr);
            if (bluetoothDevice != null) {
                // Discovery is cancelled before connecting; the outcome arrives through the
                // executor's result listener, which ConnectListener extends.
                cancelScanDevices();
                if (executor == null) {
                    executor = new PrintExecutor(bluetoothDevice, android.R.attr.type);
                }
                executor.setOnPrintResultListener(connectListener);
                executor.setDevice(bluetoothDevice);
                executor.connect();
            }
        }
    }

    public void checkAndConnect(String deviceAddr, PrintExecutor.OnPrintResultListener printResultListener){
        // Unlike connect, this reuses an existing connection: if the socket is already prepared
        // for this device it reports SUCCESS without reconnecting.
        if (!checkBTState()){
            if (printResultListener != null) {
                printResultListener.onResult(ERROR_DISCONNECTED);
            }
        }else {
            BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(deviceAddr);
            if (bluetoothDevice != null) {
                if (executor == null) {
                    executor = new PrintExecutor(bluetoothDevice, android.R.attr.type);
                }
                // Set first, so a socket still open to another printer does not count as connected.
                executor.setDevice(bluetoothDevice);
                if (executor.isSocketPrepared()){
                    if (printResultListener != null) {
                        printResultListener.onResult(SUCCESS);
                    }
                    return;
                }
                cancelScanDevices();
                executor.setOnPrintResultListener(printResultListener);
                executor.connect();
            }
        }
    }

    /**
     * 一次性连接,打印数据的连接与发送印数据的发送执行在一次子线程中完成
     * @param bluetoothDevice
     * @param printDataMaker
     * @param printResultListener
     */
    public void printData(BluetoothDevice bluetoothDevice, Object data, PrintDataMaker printDataMaker, PrintExecutor.OnPrintResultListener printResultListener){
        // Uses printer type 58 when the caller gives none.
        printData(bluetoothDevice, 58, data, printDataMaker, printResultListener);
    }
    /**
     * 一次性连接,打印数据的连接与发送印数据的发送执行在一次子线程中完成
     * @param bluetoothDevice
     * @param type
     * @param data
     * @param printDataMaker
     * @param printResultListener
     */
    public void printData(BluetoothDevice bluetoothDevice, int type, Object data, PrintDataMaker printDataMaker, PrintExecutor.OnPrintResultListener printResultListener){
        // Connection and sending happen in one asynchronous request. Device, type and data are set
        // on every call, even when the executor already exists, because it is constructed only
        // once with the first job's device and type.
        if (!checkBTState()){
            if (printResultListener != null) {
                printResultListener.onResult(ERROR_DISCONNECTED);
            }
        }else {
            cancelScanDevices();
            if (executor == null) {
                executor = new PrintExecutor(bluetoothDevice, type);
            }
            executor.setOnPrintResultListener(printResultListener);
            executor.setDevice(bluetoothDevice);
            executor.setType(type);
            executor.setData(data);
            executor.doPrinterRequestAsync(printDataMaker);
        }
    }

    /**
     * 一次性连接,打印数据的连接与发送印数据的发送执行在一次子线程中完成
     * @param bluetoothMac
     * @param data
     * @param printDataMaker
     * @param printResultListener
     */
    public void printData(String bluetoothMac, Object data, PrintDataMaker printDataMaker, PrintExecutor.OnPrintResultListener printResultListener){
        // Same default type 58 as the device-based overload.
        printData(bluetoothMac, 58, data, printDataMaker, printResultListener);
    }

    /**
     * 一次性连接,打印数据的连接与发送印数据的发送执行在一次子线程中完成
     * @param bluetoothMac
     * @param type 打印机类型
     * @param data
     * @param printDataMaker
     * @param printResultListener
     */
    public void printData(String bluetoothMac, int type, Object data, PrintDataMaker printDataMaker, PrintExecutor.OnPrintResultListener printResultListener){
        // A null or empty address returns without any callback, so the listener hears nothing.
        if (TextUtils.isEmpty(bluetoothMac)){
            return;
        }
        if (!checkBTState()){
            if (printResultListener != null) {
                printResultListener.onResult(ERROR_DISCONNECTED);
            }
        }else {
            // Resolves the address to a device, then follows the same steps as the device-based
            // overload.
            BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(bluetoothMac);
            if (bluetoothDevice != null) {
                cancelScanDevices();
                if (executor == null) {
                    executor = new PrintExecutor(bluetoothDevice, type);
                }
                executor.setOnPrintResultListener(printResultListener);
                executor.setDevice(bluetoothDevice);
                executor.setType(type);
                executor.setData(data);
                executor.doPrinterRequestAsync(printDataMaker);
            }
        }
    }

    private void showSystemTurnOnBluetoothDialog(Context context) {
        // 回到系统蓝牙开启界面，让用户自己选择是否开启蓝牙
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The final action is ACTION_REQUEST_DISCOVERABLE, since setAction replaces the action
        // given to the constructor; the extra asks for 120 seconds of visibility.
        intent.setAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);// 设置蓝牙的可见性
        intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 120);// 设置蓝牙可见性的时间
        context.startActivity(intent);
    }

    public void release(){
        // Undoes the constructor's registration, closes any socket and stops discovery; clearing
        // instance afterwards makes the next getInstance build a new object with its own receiver.
        unRegisterReceiver();
        if (executor != null){
            executor.closeSocket();
        }
        if (checkBTState()){
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
        }
        instance = null;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // 开始扫描
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                if (onScanDevicesListener != null){
                    onScanDevicesListener.onStart();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED
                    .equals(action)) { // 扫描结束，扫描完毕
                if (onScanDevicesListener != null){
                    onScanDevicesListener.onFinish();
                }
                // Discovery has normally stopped by the time this broadcast arrives; the cancel
                // only acts if a discovery is still running.
                if (bluetoothAdapter != null) {
                    if (bluetoothAdapter.isDiscovering()) {
                        bluetoothAdapter.cancelDiscovery();
                    }
                }
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // 从Intent中获取设备, 将名称和MAC回调给监听器
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (bluetoothDevice != null) {
                    // Only major class 0, IMAGING or UNCATEGORIZED is passed on, so found devices
                    // of any other major class never reach the listener.
                    int majorDeviceClass = bluetoothDevice.getBluetoothClass().getMajorDeviceClass();
                    if (0 == majorDeviceClass || BluetoothClass.Device.Major.IMAGING == majorDeviceClass || BluetoothClass.Device.Major.UNCATEGORIZED == majorDeviceClass ){
                        if (onScanDevicesListener != null){
                            onScanDevicesListener.onFounded(bluetoothDevice.getName(), bluetoothDevice.getAddress());
                        }
                    }
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) { // 蓝牙开关状态
                int currentState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
                int lastState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, Integer.MIN_VALUE);
                // TURNING_ON and TURNING_OFF are transient and ignored; only settled states notify
                // listeners, with the value read from isEnabled() rather than from the extra.
                if (BluetoothAdapter.STATE_TURNING_ON == currentState || BluetoothAdapter.STATE_TURNING_OFF == currentState){
                }else{
                    if (onBTStateChangedListener != null){
                        onBTStateChangedListener.onStateChanged(bluetoothAdapter.isEnabled());
                    }
                    if (onScanDevicesListener != null){
                        onScanDevicesListener.onStateChanged(bluetoothAdapter.isEnabled());
                    }
                    // When the adapter has gone off while a socket was prepared, the socket is
                    // closed.
                    if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled() && isConnected()){
                        disConnect();
                    }
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Reports for whatever device the broadcast names, not only the one passed to
                // createBond, because no address is compared.
                if (onBondStateListener != null) {
                    if (bluetoothDevice != null) {
                        int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, 0);
                        if (bondState == BluetoothDevice.BOND_BONDED) {
                            onBondStateListener.onBonded(bluetoothDevice.getName(), bluetoothDevice.getAddress());
                        } else if (bondState == BluetoothDevice.BOND_BONDING) {
                            onBondStateListener.onBonding(bluetoothDevice.getName());
                        } else if (bondState == BluetoothDevice.BOND_NONE) {
                            onBondStateListener.onNoBond(bluetoothDevice.getName());
                        }
                    } else {
                        // A bond broadcast with no device extra is reported as onError.
                        onBondStateListener.onError();
                    }
                }
            }
        }

    };

    public interface OnBTStateChangedListener {
        void onStateChanged(boolean isOpen);
    }

    /**
     * Extends the state listener because createBond passes it to checkBlueTooth, which reports the
     * adapter being off through onStateChanged.
     */
    public interface OnBondStateListener extends OnBTStateChangedListener{
        void onStart();
        void onBonded(String name, String address);
        void onBonding(String name);
        void onNoBond(String name);
        void onError();
    }

    /**
     * Adds onStart, which connect calls before anything else; results come through the inherited
     * onResult.
     */
    public interface ConnectListener extends PrintExecutor.OnPrintResultListener{
        void onStart();
    }

    /**
     * Also a state listener: scanDevices reports the adapter state through it, and the receiver
     * calls onStateChanged on each settled adapter-state change.
     */
    public interface OnScanDevicesListener extends OnBTStateChangedListener{
        void onFounded(String name, String address);
        void onStart();
        void onFinish();
    }
}
