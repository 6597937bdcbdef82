/*
 * Receives the whole response when ResultSubscriber sees a nonzero errorCode.
 */
package com.pritera.store.buyer.rx.subscriber;

public interface ServerErrorListener<T> extends ErrorListener<T> {
    void onServerError(T result);
}
