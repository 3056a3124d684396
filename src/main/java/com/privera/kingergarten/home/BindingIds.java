package com.privera.kingergarten.home;

/**
 * Ids used by setVariable and notifyPropertyChanged; all (0) is the id the field-change handlers
 * compare against.
 */
public class BindingIds {
    public static final int all;
    public static final int visibility;
    public static final int nickname = 2;
    public static final int image;
    public static final int viewModel;

    static {
        all = 0;
        visibility = 1;
        image = 3;
        viewModel = 4;
    }
}
