// Stand-in for SmartTable (huangyanbin, JitPack only): a text size (px) and colour.
package com.bin.david.form.data.style;

public class FontStyle {

    private final int textSize;
    private final int textColor;

    public FontStyle(int textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }
}
