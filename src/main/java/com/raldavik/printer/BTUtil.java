package com.raldavik.printer;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * Bonding through the hidden BluetoothDevice methods, for systems before KITKAT where they are not
 * public.
 */
public class BTUtil {

    public static boolean createBond(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method createBondMethod = btClass.getMethod("createBond");
        return (Boolean) createBondMethod.invoke(device);
    }

    public static boolean removeBond(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method removeBondMethod = btClass.getMethod("removeBond");
        return (Boolean) removeBondMethod.invoke(device);
    }
}
