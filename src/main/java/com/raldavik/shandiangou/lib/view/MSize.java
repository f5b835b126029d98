/*
 * Mutable width and height pair with a readable toString; CropImage uses it to hold bitmap
 * dimensions.
 */
package com.raldavik.shandiangou.lib.view;

public class MSize
{
    public MSize(int cx, int cy)
    {
        width = cx;
        height = cy;
    }
    @Override
    public String toString() {
        return "MSize: width = " + width + " height= " + height;
    }

    public int width;
    public int height;
}
