package com.privera.kingergarten.mall;

/**
 * Binding variable ids of the mall layouts; numbers as in DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  /** Same id as _all (the whole-object change); ActivityShopCartBindingImpl compares against it. */
  public static final int all = 0;

  public static final int click = 1;

  public static final int item = 2;

  public static final int viewModel = 3;

  public static final int viewmodel = 4;

  public static final int goodType = 5;

  public static final int handler = 6;

  public static final int listener = 7;
}
