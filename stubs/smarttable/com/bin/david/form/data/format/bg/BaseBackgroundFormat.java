// Stand-in for SmartTable (not served), written from the app's callers; the table renderer is not rebuilt.
package com.bin.david.form.data.format.bg;

/** A plain background colour. */
public class BaseBackgroundFormat {
    private final int backgroundColor;

    public BaseBackgroundFormat(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
