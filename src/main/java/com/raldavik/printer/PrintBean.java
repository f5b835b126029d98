/*
 * Holds one print job's printer type and its untyped payload object.
 */
package com.raldavik.printer;

public class PrintBean{
    public int type;
    public Object data;
}
