package com.privera.kingergarten.mall;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.privera.kingergarten.mall";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR_RELATION = "client";
  public static final String FLAVOR_CLIENT = "relation";
}
