// Stand-in for SmartTable (not served), written from the app's callers; the table renderer is not rebuilt.
package com.bin.david.form.data;

/** One cell: its row's bean and its row index. */
public class CellInfo<T> {
    public T data;
    public int row;
}
