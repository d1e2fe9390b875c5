package com.zenlevo.hermesphotoview;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.zenlevo.hermesphotoview";

  public static final String BUILD_TYPE = "prod";
}
