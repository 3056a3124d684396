package com.privera.kingergarten.login;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.privera.kingergarten.login";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "client";
  public static final String FLAVOR_RELATION = "relation";
}
