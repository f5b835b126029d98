package com.raldavik.printer;

/**
 * 58mm paper: 32 characters, 384 dots a line.
 */
public class PrinterWriter58mm extends PrinterWriter {

    @Override
    public int getLineWidth() {
        return 32;
    }

    @Override
    public int getDrawableMaxWidth() {
        return 384;
    }
}
