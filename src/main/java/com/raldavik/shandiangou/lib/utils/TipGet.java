/*
 * Supplies tip amount choices: whole amounts "0" to "30", and a fixed list of "0" and "0.5".
 * getLeftAmountList stores the sublist it returns, so getSelectAmount can map a later index back
 * into it.
 */
package com.raldavik.shandiangou.lib.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TipGet {

    private static TipGet instance;

    private String[] currentLeftAmountArray;

    private String[] leftAmountArray;

    public static TipGet getInstance() {
        if (instance == null) {
            instance = new TipGet();
        }
        return instance;
    }

    private TipGet() {
        init();
    }

    private void init() {
        if (leftAmountArray == null) {
            leftAmountArray = new String[31];
        }
        for (int i = 0; i < 31; i++) {
            leftAmountArray[i] = i + "";
        }
    }

    public List<String> getLeftAmountList(double currentTip) {
        if (leftAmountArray == null) {
            return null;
        }
        // The list starts at currentTip rounded half up, so 2.5 gives "3" through "30". Values
        // from 30.5 up to below 31.5 give an empty list, and larger values make copyOfRange throw.
        currentLeftAmountArray = Arrays.copyOfRange(leftAmountArray, (int) Math.floor(currentTip + 0.5),
                leftAmountArray.length);
        return Arrays.asList(currentLeftAmountArray);
    }

    public String getSelectAmount(int selectIndex) {
        if (currentLeftAmountArray == null || currentLeftAmountArray.length < 1) {
            return null;
        }
        // selectIndex is an index into the list last returned by getLeftAmountList, not an amount.
        return currentLeftAmountArray[selectIndex];
    }

    public List<String> getRightAmountList() {
        List<String> list = new ArrayList<>();
        list.add("0");
        list.add("0.5");
        return list;
    }

}
