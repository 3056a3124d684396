package com.privera.kingergarten.my;

/**
 * Binding variable ids of the my module (its layouts bind no variables).
 */
public class BR {
  public static final int _all = 0;
}
