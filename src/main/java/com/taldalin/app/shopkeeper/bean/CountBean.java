/*
 * Declares no fields or methods; it only gives the type a name.
 */
package com.taldalin.app.shopkeeper.bean;

public class CountBean {
}
