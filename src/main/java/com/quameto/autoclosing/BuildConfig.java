package com.quameto.autoclosing;

/**
 * Automatic generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.quameto.autoclosing";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "original";
  public static final int VERSION_CODE = 74;
  public static final String VERSION_NAME = "7.4.3";
  // Fields from build type: release
  public static final Boolean DEBUG_AUTO_FILL = false;
}
