package com.privera.kingergarten.login;

/**
 * Binding variable ids of the login module; numbers as in BindingVariableIds and the mapper's lookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int viewModel = 2;

  public static final int viewmodel = 3;
}
