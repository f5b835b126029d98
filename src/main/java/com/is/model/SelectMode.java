/*
 * Picker modes with a lenient parser that falls back to MULTIPLE.
 */
package com.is.model;

/**
 * 选图模式：多选或单选。
 */
public enum SelectMode {
    MULTIPLE,
    SINGLE;

    /**
     * 按名称取模式；为空或认不出时为多选。
     */
    public static SelectMode parse(String name) {
        if (name != null) {
            for (SelectMode mode : values()) {
                // Matching is exact and case-sensitive: "SINGLE" gives SINGLE, but "single" falls
                // through to MULTIPLE.
                if (mode.name().equals(name)) {
                    return mode;
                }
            }
        }
        return MULTIPLE;
    }
}
