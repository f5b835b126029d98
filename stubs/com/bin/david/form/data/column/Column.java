// Stand-in for SmartTable (huangyanbin, JitPack only): a column, titled columnName, showing the field fieldName of
// each row object.
package com.bin.david.form.data.column;

import java.lang.reflect.Field;

public class Column<T> {

    private final String columnName;
    private final String fieldName;
    private boolean fixed;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    /** A fixed column stays at the left edge when the table scrolls sideways. */
    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public boolean isFixed() {
        return fixed;
    }

    public String getColumnName() {
        return columnName;
    }

    /** Text of this column for row object o: its field fieldName (declared in its class or a superclass), "" if null. */
    public String format(Object o) {
        if (o == null) {
            return "";
        }
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(o);
                return value == null ? "" : String.valueOf(value);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return "";
            }
        }
        return "";
    }
}
