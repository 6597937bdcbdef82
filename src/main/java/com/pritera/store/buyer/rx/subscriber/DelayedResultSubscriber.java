/*
 * Shows loadingView while a request runs. It extends ResultSubscriber: it shows the view at start
 * and hides it on error. On a result it waits delayMillis (500 ms), then hides the view and calls
 * handleResult.
 */
package com.pritera.store.buyer.rx.subscriber;

import android.os.Handler;

public class DelayedResultSubscriber<T> extends ResultSubscriber<T> {
    private int delayMillis = 500;
    private LoadingView loadingView;

    public DelayedResultSubscriber(LoadingView loadingView, ResultListener nextListener) {
        super(nextListener);
        this.loadingView = loadingView;
    }


    @Override
    public void onStart() {
        //注意:这里在 onStart() 时 显示 加载中...界面
        super.onStart();
        // The view is shown after super.onStart() has run.
        loadingView.show();
    }

    @Override
    public void onError(Throwable e) {
        //请求出错时,取消加载中界面
        loadingView.hide();
        super.onError(e);
    }

    @Override
    public void onNext(final T result) {
        // new Handler() binds to the calling thread's Looper, so onNext must run on a thread that
        // has one. The delayed hide and handleResult then run on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //当请求成功返回时,取消加载中界面
                loadingView.hide();
                handleResult(result);
            }
        }, delayMillis);
    }
}
