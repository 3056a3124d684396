package com.privera.kingergarten.common.third.share;

/**
 * Result of a WeChat OAuth request, delivered on the main thread.
 */
public interface RequestCallback<T> {

    void onSuccess(T bean);

    void onError(Throwable e);
}
