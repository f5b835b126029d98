/*
 * Declares the name of the app's custom push-message permission as a constant.
 */
package com.sylanix.takeout.merchant;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.sylanix.takeout.merchant.permission.JPUSH_MESSAGE";
  }
}
