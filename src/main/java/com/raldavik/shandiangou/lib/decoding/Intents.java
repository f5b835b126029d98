/*
 * Holds constant parameter names, here the referrer key passed to WindVane.
 */
package com.raldavik.shandiangou.lib.decoding;

public final class Intents {

  private Intents() {
  }

  public static final class WindVane {
    /**
     * 传递给WindVane的referrer参数名
     */
    public static final String REFERRER = "referrer";

  }
}
