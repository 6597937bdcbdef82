/*
 * Helpers that run a Flowable on the io scheduler and deliver its results on the Android main
 * thread to a ResultListener; one variant also drives a LoadingView. A third helper turns a
 * data-binding ObservableField into an RxJava stream. The subscribe helpers buffer items when the
 * main thread falls behind, while the adapter keeps only the newest value.
 */
package com.pritera.store.buyer.rx;

import android.databinding.Observable;
import android.databinding.ObservableField;

import com.pritera.store.buyer.rx.subscriber.DelayedResultSubscriber;
import com.pritera.store.buyer.rx.subscriber.LoadingView;
import com.pritera.store.buyer.rx.subscriber.ResultListener;
import com.pritera.store.buyer.rx.subscriber.ResultSubscriber;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableSource;

public class RxUtils {
    /**
     * Same pipeline as subscribeWithCallback but with a DelayedResultSubscriber that also receives
     * the loading view.
     */
    public static <T> Disposable subscribeWithLoading(final LoadingView loadingView, Flowable<T> flowable, ResultListener<T> listener) {
        // onBackpressureBuffer holds every item that the main thread has not yet taken, so none
        // are dropped, at the cost of unbounded memory.
        return flowable.onBackpressureBuffer().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DelayedResultSubscriber(loadingView, listener));
    }

    public static <T> Disposable subscribeWithCallback(Flowable<T> flowable, ResultListener<T> listener) {
        // Disposing the returned Disposable cancels the work, and because of unsubscribeOn the
        // upstream cancel runs on io.
        return flowable.onBackpressureBuffer().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResultSubscriber(listener));
    }

    // Emits the field's value on every change; the callback is removed when the stream is cancelled
    public static <T> ObservableSource<T> toObservable(final ObservableField<T> field) {
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(final FlowableEmitter<T> emitter) throws Exception {
                final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        // Callbacks from any other sender are ignored.
                        if (sender == field) {
                            emitter.onNext(field.get());
                        }
                    }
                };
                // Nothing is emitted at subscribe time; the first item appears only after the
                // field's next change.
                field.addOnPropertyChangedCallback(callback);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        field.removeOnPropertyChangedCallback(callback);
                    }
                });
            }
        }, BackpressureStrategy.LATEST).toObservable();
    }
}
