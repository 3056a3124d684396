package com.privera.kingergarten.birth;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.privera.kingergarten.birth";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "client";
  public static final String RELATION = "relation";
}
