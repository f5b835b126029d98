// Stand-in for SmartTable (huangyanbin, JitPack only): per-cell background and text colour.
package com.bin.david.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface ICellBackgroundFormat<T> {

    void drawBackground(Canvas canvas, Rect rect, T t, Paint paint);

    /** The cell's text colour, or 0 to use the table's content style. */
    int getTextColor(T t);
}
