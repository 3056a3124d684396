package com.privera.kingergarten.home;

/**
 * Variable ids of the home module's bindings (all is the same id as _all, 0); the mapper's
 * InnerBrLookup names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int all = 0;

  public static final int visibility = 1;

  public static final int nickname = 2;

  public static final int image = 3;

  public static final int viewModel = 4;

  public static final int handler = 5;

  public static final int clickHandler = 6;

  public static final int proxy = 7;

  public static final int activityProxy = 8;

  public static final int vm = 9;
}
