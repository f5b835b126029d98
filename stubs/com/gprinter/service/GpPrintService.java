// Stand-in for the Gprinter SDK (a vendor jar, not served by any registry): the print service. This stand-in has no printer driver, so its binder answers that no printer
// is connected: connect status 0 (none), printer status 0x01 (offline), and FAILED / PORT_IS_NOT_OPEN for
// opening a port and printing.
package com.gprinter.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;

public class GpPrintService extends Service {

    /** getPrinterConnectStatus: nothing connected. */
    private static final int STATE_NONE = 0;
    /** queryPrinterStatus bit: printer offline. */
    private static final int STATE_OFFLINE = 0x01;

    private final GpService.Stub binder = new GpService.Stub() {
        @Override
        public int openPort(int printerId, int portType, String deviceName, int portNumber) {
            return GpCom.ERROR_CODE.FAILED.ordinal();
        }

        @Override
        public int getPrinterConnectStatus(int printerId) {
            return STATE_NONE;
        }

        @Override
        public int queryPrinterStatus(int printerId, int timeout) {
            return STATE_OFFLINE;
        }

        @Override
        public int sendEscCommand(int printerId, String b64) {
            return GpCom.ERROR_CODE.PORT_IS_NOT_OPEN.ordinal();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
