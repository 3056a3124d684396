package com.privera.kingergarten.campus;

/**
 * 全模块编译常量管理
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.privera.kingergarten.campus";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "client";
  public static final String FLAVOR_RELATION = "relation";
}
