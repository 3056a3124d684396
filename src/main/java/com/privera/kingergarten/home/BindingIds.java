package com.privera.kingergarten.home;

/**
 * Ids used by setVariable and notifyPropertyChanged; all (0) is the id the field-change handlers
 * compare against. Same numbers as BR.
 */
public class BindingIds {
    public static final int all = 0;
    public static final int visibility = 1;
    public static final int nickname = 2;
    public static final int image = 3;
    public static final int viewModel = 4;
    public static final int handler = 5;
}
