// Stand-in for the Gprinter SDK (a vendor jar, not served by any registry): the print service. It drives no real
// port: a Bluetooth port (type 4) opened on a device address counts as one connected printer that answers it is
// ready. As the SDK's service does, it broadcasts "action.connect.status" (extras "connect.status", "printer.id")
// with the connect state: 3 connected, then 5 a valid printer. Before a port is open it answers connect status 0
// (none) and printer status 0x01 (offline); sending to a closed port answers PORT_IS_NOT_OPEN. The commands sent to
// an open port are logged on stdout as the stand-in server logs its calls: "[stub] GpService.sendEscCommand biz=BASE64".
package com.gprinter.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;

public class GpPrintService extends Service {

    /** getPrinterConnectStatus: nothing connected. */
    private static final int STATE_NONE = 0;
    /** getPrinterConnectStatus and the broadcast: the port is connected. */
    private static final int STATE_CONNECTED = 3;
    /** The broadcast: the connected device answered as a printer. */
    private static final int STATE_VALID_PRINTER = 5;
    /** queryPrinterStatus bit: printer offline. */
    private static final int STATE_OFFLINE = 0x01;
    private static final int PORT_BLUETOOTH = 4;

    /** The address each printer id's port is open on (a single printer id 0 is enough for the app). */
    private String openAddress;

    private final GpService.Stub binder = new GpService.Stub() {
        @Override
        public int openPort(int printerId, int portType, String deviceName, int portNumber) {
            if (openAddress != null) {
                return GpCom.ERROR_CODE.DEVICE_ALREADY_OPEN.ordinal();
            }
            if (portType != PORT_BLUETOOTH || deviceName == null || deviceName.length() == 0) {
                return GpCom.ERROR_CODE.FAILED.ordinal();
            }
            openAddress = deviceName;
            sendBroadcast(new Intent("action.connect.status").putExtra("connect.status", STATE_CONNECTED)
                    .putExtra("printer.id", printerId));
            sendBroadcast(new Intent("action.connect.status").putExtra("connect.status", STATE_VALID_PRINTER)
                    .putExtra("printer.id", printerId));
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }

        @Override
        public int getPrinterConnectStatus(int printerId) {
            return openAddress != null ? STATE_CONNECTED : STATE_NONE;
        }

        @Override
        public int queryPrinterStatus(int printerId, int timeout) {
            return openAddress != null ? 0 : STATE_OFFLINE;
        }

        @Override
        public int sendEscCommand(int printerId, String b64) {
            if (openAddress == null) {
                return GpCom.ERROR_CODE.PORT_IS_NOT_OPEN.ordinal();
            }
            System.out.println("[stub] GpService.sendEscCommand biz=" + b64.replaceAll("\\s", ""));
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
