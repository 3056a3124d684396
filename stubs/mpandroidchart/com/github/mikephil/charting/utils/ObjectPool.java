// Stand-in for MPAndroidChart (not served), written from the app's callers; the chart renderer is not rebuilt.
package com.github.mikephil.charting.utils;

/** A pool of reusable objects, filled with copies of one template. */
public class ObjectPool<T> {
    private final int capacity;
    private final T template;

    private ObjectPool(int capacity, T template) {
        this.capacity = capacity;
        this.template = template;
    }

    public static <T> ObjectPool<T> create(int capacity, T template) {
        return new ObjectPool<>(capacity, template);
    }
}
