/*
 * Empty class: no fields, no methods, only the implicit default constructor.
 */
package com.taldalin.app.shopkeeper.entity;

public class AppIconSort {
}
