/*
 * Lets the user pick a paired Bluetooth device as the printer and opens it through GpPrintService.
 * onCreate fills the list from bonded devices, binds the service and registers for status
 * broadcasts. A tap saves the address and calls openPort. Each broadcast, and each new service
 * connection, rereads the printer's connection state into the status line. mGpService is null
 * until binding completes and again after a disconnect, and both methods that use it check for
 * this. onDestroy unregisters the receiver and unbinds the service.
 */
package com.taldalin.app.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;
import com.gprinter.service.GpPrintService;
import com.taldalin.app.manager.MyPrintManager;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Printer settings: lists the paired Bluetooth devices; tapping one keeps its address in
 * MyPrintManager (the order screens print to it) and opens printer 0 on it through the print
 * service. The status line follows the service's connection broadcasts.
 */
public class PrinterSettingActivity extends Activity {

    /**
     * Only intents with this action make the receiver refresh the status.
     */
    public static final String ACTION_CONNECT_STATUS = "action.connect.status";
    /**
     * Port type of a Bluetooth printer for GpService.openPort.
     */
    private static final int PORT_BLUETOOTH = 4;
    /**
     * Printer index passed to every service call on this screen.
     */
    private static final int PRINTER_ID = 0;

    private TextView mStatusTextView;
    /**
     * Filled in the same order as the names shown in the list, so a list position picks the
     * matching device.
     */
    private final List<BluetoothDevice> mDevices = new ArrayList<>();
    private GpService mGpService;
    private PrinterServiceConnection conn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_setting);
        mStatusTextView = (TextView) findViewById(R.id.printer_setting_status);
        findViewById(R.id.printer_setting_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        List<String> names = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter, or with Bluetooth off, the list stays empty and only the status text
        // explains why.
        if (adapter == null) {
            mStatusTextView.setText("本机不支持蓝牙");
        } else if (!adapter.isEnabled()) {
            mStatusTextView.setText("请先打开蓝牙并配对打印机");
        } else {
            // Only devices that are already bonded are offered; this screen starts no discovery.
            Set<BluetoothDevice> bonded = adapter.getBondedDevices();
            if (bonded != null) {
                for (BluetoothDevice device : bonded) {
                    mDevices.add(device);
                    names.add(device.getName() + "\n" + device.getAddress());
                }
            }
            mStatusTextView.setText(mDevices.isEmpty() ? "没有已配对的蓝牙设备" : "请选择打印机");
        }
        ListView listView = (ListView) findViewById(R.id.printer_setting_devices);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                connectPrinter(mDevices.get(position).getAddress());
            }
        });

        conn = new PrinterServiceConnection();
        // BIND_AUTO_CREATE starts the service if it is not running; mGpService stays null until
        // onServiceConnected.
        bindService(new Intent(this, GpPrintService.class), conn, Context.BIND_AUTO_CREATE);
        registerReceiver(mStatusReceiver, new IntentFilter(ACTION_CONNECT_STATUS));
    }

    private void connectPrinter(String mac) {
        // Saved before the service check, so the address is kept even when the port cannot be
        // opened.
        MyPrintManager.getInstance().mac = mac;
        if (mGpService == null) {
            Toast.makeText(this, "打印服务未启动", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The int returned by openPort is turned into an ERROR_CODE by its position in
            // values().
            GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[mGpService.openPort(PRINTER_ID, PORT_BLUETOOTH, mac, 0)];
            // A port that is already open counts as success; the final state is shown once later
            // status broadcasts arrive.
            if (r != GpCom.ERROR_CODE.SUCCESS && r != GpCom.ERROR_CODE.DEVICE_ALREADY_OPEN) {
                Toast.makeText(this, GpCom.getErrorText(r), Toast.LENGTH_SHORT).show();
            } else {
                mStatusTextView.setText("正在连接打印机");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void refreshStatus() {
        if (mGpService == null) {
            return;
        }
        try {
            int status = mGpService.getPrinterConnectStatus(PRINTER_ID);
            // Only 3 and 0 change the text, to connected and not connected; any other value leaves
            // the previous text.
            if (status == 3) {
                mStatusTextView.setText("已连接打印机");
            } else if (status == 0) {
                mStatusTextView.setText("未连接打印机");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private final BroadcastReceiver mStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_CONNECT_STATUS.equals(intent.getAction())) {
                refreshStatus();
            }
        }
    };

    class PrinterServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mGpService = GpService.Stub.asInterface(service);
            // Refreshes immediately so the line shows a connection that existed before this screen
            // opened.
            refreshStatus();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After the connection is lost, a tap shows the toast instead of calling the lost
            // binder.
            mGpService = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreate. The binding is released only when
        // onCreate reached the point of creating conn.
        unregisterReceiver(mStatusReceiver);
        if (conn != null) {
            unbindService(conn);
        }
    }
}
