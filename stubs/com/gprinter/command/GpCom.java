// Stand-in for the Gprinter SDK (a vendor jar, not served by any registry): result codes of the print service. The service answers with ERROR_CODE ordinals, and callers turn
// them back with values()[code], so SUCCESS must stay first (0).
package com.gprinter.command;

public class GpCom {

    public enum ERROR_CODE {
        SUCCESS,
        FAILED,
        DEVICE_ALREADY_OPEN,
        PORT_IS_NOT_OPEN
    }

    public static String getErrorText(ERROR_CODE code) {
        switch (code) {
            case SUCCESS:
                return "成功";
            case FAILED:
                return "失败";
            case DEVICE_ALREADY_OPEN:
                return "设备已打开";
            case PORT_IS_NOT_OPEN:
                return "端口未打开";
            default:
                return code.name();
        }
    }
}
