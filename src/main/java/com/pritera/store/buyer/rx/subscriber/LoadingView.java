package com.pritera.store.buyer.rx.subscriber;

/**
 * DelayedResultSubscriber calls show when onStart() runs, and hide on error or result.
 */
public interface LoadingView {
    void show();

    void hide();
}
