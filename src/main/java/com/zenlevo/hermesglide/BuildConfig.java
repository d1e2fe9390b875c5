package com.zenlevo.hermesglide;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zenlevo.hermesglide";
  public static final String BUILD_TYPE = "prod";
}
