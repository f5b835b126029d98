// Stand-in for SmartTable (huangyanbin, JitPack only): what a cell format is told about the cell being drawn.
package com.bin.david.form.data;

public class CellInfo<T> {

    /** Row index in the table's data list. */
    public int row;
    /** The text shown in the cell. */
    public String value;
}
