/*
 * Holds a name, a float value and an int color, all set by the only constructor and changeable
 * through setters.
 */
package com.taldalin.app.shopkeeper.entity;

public class PieDataEntity {

    private String name;
    /**
     * Because this is a float, large or very precise values lose accuracy past about seven
     * significant digits.
     */
    private float value;
    private int color;

    public PieDataEntity(String name, float value, int color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
