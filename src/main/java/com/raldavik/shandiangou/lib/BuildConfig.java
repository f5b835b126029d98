package com.raldavik.shandiangou.lib;

public final class BuildConfig {
  public static final boolean isDebug = false;
  public static final String APPLICATION_ID = "com.raldavik.shandiangou.lib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 0;
  public static final String VERSION_NAME = "0.0.1";
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
