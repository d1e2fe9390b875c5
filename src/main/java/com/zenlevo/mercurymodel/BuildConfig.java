package com.zenlevo.mercurymodel;

public final class BuildConfig {
    public static final String BUILD_TYPE = "prod";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.zenlevo.mercurymodel";
}
