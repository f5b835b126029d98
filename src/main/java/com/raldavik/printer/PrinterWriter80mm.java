package com.raldavik.printer;

/**
 * 80mm paper: 48 characters, 576 dots a line.
 */
public class PrinterWriter80mm extends PrinterWriter {

    @Override
    public int getLineWidth() {
        return 48;
    }

    @Override
    public int getDrawableMaxWidth() {
        return 576;
    }
}
