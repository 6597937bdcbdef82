/*
 * Receives results that ResultSubscriber found with errorCode 0 and a non-null result().
 */
package com.pritera.store.buyer.rx.subscriber;

public interface ResultListener<T> {
    void onResult(T result);
}
