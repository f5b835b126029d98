// Stand-in for SmartTable (huangyanbin, JitPack only): a View that draws the rows and columns it is given, reading
// each column's field from the row objects by name; it scrolls both ways, keeping the titles on top and the fixed
// columns at the left.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;

import java.util.List;

/**
 * Shows a scrollable grid of text without any real rendering library behind it. setTableData
 * formats every cell once through Column.format into the values grid and resets the scroll. onDraw
 * sizes each column to the wider of its title and its widest cell, plus padding, and shares any
 * spare view width among the columns. It then draws the content clipped below the header, draws
 * the fixed columns in a second pass over opaque white so they cover scrolled cells, and finally
 * draws the header on top. Drags move the offsets through the GestureDetector, clamped to the
 * content size measured in the last draw, and the parent is told not to intercept when the content
 * overflows the view. Until setTableData is called, nothing is drawn and touches go to the base
 * View.
 */
public class SmartTable<T> extends View {

    private final TableConfig config = new TableConfig();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Paint bgPaint = new Paint();
    private final Rect cellRect = new Rect();
    private final CellInfo cellInfo = new CellInfo();
    private final GestureDetector gestureDetector;
    private final int padding;

    private TableData<T> tableData;
    /** values[row][column], read once when the data is set. */
    private String[][] values = new String[0][0];
    private float scrollXOffset;
    private float scrollYOffset;
    private float contentWidth;
    private float contentHeight;
    private float headerHeight;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        padding = (int) (8 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xffdddddd);
        linePaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStyle(Paint.Style.FILL);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollBy(distanceX, distanceY);
                return true;
            }
        });
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        List<T> rows = tableData.getT();
        List<Column> columns = tableData.getColumns();
        values = new String[rows.size()][columns.size()];
        for (int r = 0; r < rows.size(); r++) {
            for (int c = 0; c < columns.size(); c++) {
                values[r][c] = columns.get(c).format(rows.get(r));
            }
        }
        scrollXOffset = 0;
        scrollYOffset = 0;
        requestLayout();
        invalidate();
    }

    private void scrollBy(float dx, float dy) {
        float maxX = Math.max(0, contentWidth - getWidth());
        float maxY = Math.max(0, contentHeight - getHeight());
        scrollXOffset = Math.max(0, Math.min(maxX, scrollXOffset + dx));
        scrollYOffset = Math.max(0, Math.min(maxY, scrollYOffset + dy));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tableData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (contentWidth > getWidth() || contentHeight > getHeight())) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return gestureDetector.onTouchEvent(event);
    }

    private float rowHeight(FontStyle style) {
        textPaint.setTextSize(style.getTextSize());
        return textPaint.descent() - textPaint.ascent() + 2 * padding;
    }

    private float textWidth(String text, FontStyle style) {
        textPaint.setTextSize(style.getTextSize());
        return textPaint.measureText(text) + 2 * padding;
    }

    private static String columnLetter(int index) {
        StringBuilder sb = new StringBuilder();
        for (int i = index; i >= 0; i = i / 26 - 1) {
            sb.insert(0, (char) ('A' + i % 26));
        }
        return sb.toString();
    }

    private void drawCell(Canvas canvas, String text, float left, float top, float width, float height,
                          FontStyle style, int color) {
        cellRect.set((int) left, (int) top, (int) (left + width), (int) (top + height));
        canvas.drawRect(cellRect, linePaint);
        textPaint.setTextSize(style.getTextSize());
        textPaint.setColor(color);
        float baseline = top + height / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, left + width / 2, baseline, textPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) {
            return;
        }
        List<Column> columns = tableData.getColumns();
        int rowCount = values.length;
        int colCount = columns.size();

        // Sizes from the current config.
        FontStyle titleStyle = config.tableTitleStyle;
        FontStyle columnTitleStyle = config.columnTitleStyle;
        FontStyle contentStyle = config.contentStyle;
        float titleHeight = config.showTableTitle ? rowHeight(titleStyle) : 0;
        float xSeqHeight = config.showXSequence ? rowHeight(columnTitleStyle) : 0;
        float columnTitleHeight = rowHeight(columnTitleStyle);
        float rowHeight = rowHeight(contentStyle);
        float ySeqWidth = config.showYSequence ? textWidth(String.valueOf(rowCount), contentStyle) : 0;
        float[] widths = new float[colCount];
        float total = ySeqWidth;
        for (int c = 0; c < colCount; c++) {
            float w = textWidth(columns.get(c).getColumnName(), columnTitleStyle);
            for (int r = 0; r < rowCount; r++) {
                w = Math.max(w, textWidth(values[r][c], contentStyle));
            }
            widths[c] = w;
            total += w;
        }
        // Columns share out any spare width so the table fills the view.
        if (total < getWidth() && colCount > 0) {
            float extra = (getWidth() - total) / colCount;
            for (int c = 0; c < colCount; c++) {
                widths[c] += extra;
            }
            total = getWidth();
        }
        headerHeight = titleHeight + xSeqHeight + columnTitleHeight;
        contentWidth = total;
        contentHeight = headerHeight + rowCount * rowHeight;

        // Left edge of each column: scrolled, or pinned at the left for fixed columns.
        float[] lefts = new float[colCount];
        float x = ySeqWidth;
        float pinned = config.showYSequence && config.fixedYSequence ? ySeqWidth : 0;
        for (int c = 0; c < colCount; c++) {
            lefts[c] = x - scrollXOffset;
            if (columns.get(c).isFixed() && lefts[c] < pinned) {
                lefts[c] = pinned;
                pinned += widths[c];
            }
            x += widths[c];
        }
        float ySeqLeft = config.fixedYSequence ? 0 : -scrollXOffset;

        // Content rows, below the header; fixed columns are drawn last so they cover the scrolled ones.
        canvas.save();
        canvas.clipRect(0, headerHeight, getWidth(), getHeight());
        for (int pass = 0; pass < 2; pass++) {
            for (int c = 0; c < colCount; c++) {
                boolean fixed = columns.get(c).isFixed();
                if (fixed != (pass == 1)) {
                    continue;
                }
                for (int r = 0; r < rowCount; r++) {
                    float top = headerHeight + r * rowHeight - scrollYOffset;
                    if (top + rowHeight < headerHeight || top > getHeight()) {
                        continue;
                    }
                    String value = values[r][c];
                    int color = contentStyle.getTextColor();
                    cellRect.set((int) lefts[c], (int) top, (int) (lefts[c] + widths[c]), (int) (top + rowHeight));
                    if (fixed) {
                        bgPaint.setColor(0xffffffff);
                        canvas.drawRect(cellRect, bgPaint);
                    }
                    if (config.contentCellBackgroundFormat != null) {
                        cellInfo.row = r;
                        cellInfo.value = value;
                        config.contentCellBackgroundFormat.drawBackground(canvas, cellRect, cellInfo, bgPaint);
                        int formatColor = config.contentCellBackgroundFormat.getTextColor(cellInfo);
                        if (formatColor != 0) {
                            color = formatColor;
                        }
                    }
                    drawCell(canvas, value, lefts[c], top, widths[c], rowHeight, contentStyle, color);
                }
            }
        }
        if (config.showYSequence) {
            for (int r = 0; r < rowCount; r++) {
                float top = headerHeight + r * rowHeight - scrollYOffset;
                cellRect.set((int) ySeqLeft, (int) top, (int) (ySeqLeft + ySeqWidth), (int) (top + rowHeight));
                bgPaint.setColor(0xfff5f5f5);
                canvas.drawRect(cellRect, bgPaint);
                drawCell(canvas, String.valueOf(r + 1), ySeqLeft, top, ySeqWidth, rowHeight, contentStyle,
                        contentStyle.getTextColor());
            }
        }
        canvas.restore();

        // Header: table title, column letters, column titles.
        bgPaint.setColor(0xffffffff);
        canvas.drawRect(0, 0, getWidth(), headerHeight, bgPaint);
        if (config.showTableTitle) {
            String name = tableData.getTableName() == null ? "" : tableData.getTableName();
            drawCell(canvas, name, 0, 0, getWidth(), titleHeight, titleStyle, titleStyle.getTextColor());
        }
        for (int pass = 0; pass < 2; pass++) {
            for (int c = 0; c < colCount; c++) {
                if (columns.get(c).isFixed() != (pass == 1)) {
                    continue;
                }
                bgPaint.setColor(0xfff5f5f5);
                if (config.showXSequence) {
                    canvas.drawRect(lefts[c], titleHeight, lefts[c] + widths[c], titleHeight + xSeqHeight, bgPaint);
                    drawCell(canvas, columnLetter(c), lefts[c], titleHeight, widths[c], xSeqHeight,
                            columnTitleStyle, columnTitleStyle.getTextColor());
                }
                float top = titleHeight + xSeqHeight;
                canvas.drawRect(lefts[c], top, lefts[c] + widths[c], top + columnTitleHeight, bgPaint);
                drawCell(canvas, columns.get(c).getColumnName(), lefts[c], top, widths[c], columnTitleHeight,
                        columnTitleStyle, columnTitleStyle.getTextColor());
            }
        }
        if (config.showYSequence) {
            bgPaint.setColor(0xfff5f5f5);
            canvas.drawRect(ySeqLeft, titleHeight, ySeqLeft + ySeqWidth, headerHeight, bgPaint);
        }
    }
}
