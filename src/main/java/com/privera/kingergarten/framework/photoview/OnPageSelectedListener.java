/*
 * Callback that receives the position of a selected page.
 */
package com.privera.kingergarten.framework.photoview;

public interface OnPageSelectedListener {
    void onPageSelected(int position);
}
