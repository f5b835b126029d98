// Stand-in for SmartTable (huangyanbin, JitPack only): how a SmartTable draws.
package com.bin.david.form.core;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;

public class TableConfig {

    FontStyle columnTitleStyle = new FontStyle(30, 0xff636363);
    FontStyle contentStyle = new FontStyle(30, 0xff636363);
    FontStyle tableTitleStyle = new FontStyle(34, 0xff636363);
    boolean showTableTitle = true;
    boolean showXSequence = true;
    boolean showYSequence = true;
    boolean fixedYSequence;
    ICellBackgroundFormat<CellInfo> contentCellBackgroundFormat;

    public TableConfig setColumnTitleStyle(FontStyle columnTitleStyle) {
        this.columnTitleStyle = columnTitleStyle;
        return this;
    }

    public TableConfig setContentStyle(FontStyle contentStyle) {
        this.contentStyle = contentStyle;
        return this;
    }

    public TableConfig setTableTitleStyle(FontStyle tableTitleStyle) {
        this.tableTitleStyle = tableTitleStyle;
        return this;
    }

    public TableConfig setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
        return this;
    }

    /** The row of column letters (A, B, ...) above the column titles. */
    public TableConfig setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
        return this;
    }

    /** The column of row numbers at the left. */
    public TableConfig setShowYSequence(boolean showYSequence) {
        this.showYSequence = showYSequence;
        return this;
    }

    /** Keeps the row numbers at the left edge when the table scrolls sideways. */
    public TableConfig setFixedYSequence(boolean fixedYSequence) {
        this.fixedYSequence = fixedYSequence;
        return this;
    }

    public TableConfig setContentCellBackgroundFormat(ICellBackgroundFormat<CellInfo> contentCellBackgroundFormat) {
        this.contentCellBackgroundFormat = contentCellBackgroundFormat;
        return this;
    }
}
