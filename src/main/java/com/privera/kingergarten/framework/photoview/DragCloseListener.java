/*
 * Callbacks from DragCloseHelper: block check, drag progress, start, close, restore.
 */
package com.privera.kingergarten.framework.photoview;

public interface DragCloseListener {
    boolean isDragBlocked();

    void onDrag(float showAlpha);

    void onDragStart();

    void onClose(boolean immediately);

    void onRestore();
}
