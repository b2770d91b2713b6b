package com.teldatia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.teldatia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "teldaTia";
  public static final int VERSION_CODE = 92006633;
  public static final String VERSION_NAME = "5.9.0";
}
