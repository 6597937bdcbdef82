/*
 * Adds onError to ResultListener; ResultSubscriber forwards failures here.
 */
package com.pritera.store.buyer.rx.subscriber;

public interface ErrorListener<T> extends ResultListener<T> {
    void onError(Throwable e);
}
