/*
 * Routes each API response to a listener by its error code. handleResult casts T to ApiResult, so
 * T must be an ApiResult type. Code 0 with a non-null result() goes to onResult. Any other code
 * shows errorMsg as a toast and goes to onServerError when the listener is a ServerErrorListener.
 * A null listener, response or result() goes to onError. onError toasts when showErrorToast is set
 * and forwards to an ErrorListener.
 */
package com.pritera.store.buyer.rx.subscriber;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.pritera.store.buyer.LocalDataManager;
import com.pritera.store.buyer.net.ApiResult;
import com.pritera.store.buyer.util.ToastUtil;

public class ResultSubscriber<T> extends io.reactivex.subscribers.ResourceSubscriber<T> {
    protected ResultListener listener;
    protected boolean showErrorToast = true;

    public ResultSubscriber(ResultListener nextListener) {
        this.listener = nextListener;
    }

    @Override
    protected void onStart() {
        // Requests one item instead of ResourceSubscriber's default unbounded demand, so at most
        // one onNext arrives unless more is requested.
        request(1L);
    }

    protected void handleResult(T result) {
        if (listener == null) {
            onError(new Exception("调用的 nextListenter 为 null"));
        } else {
            ApiResult apiResult = (ApiResult) result;
            if (apiResult == null) {
                onError(new Exception("网络返回的数据 为 null"));
            } else if (apiResult.errorCode() == 1) {
                // Code 1 also logs the user out, before the toast.
                LocalDataManager.getInstance().logout();
                ToastUtil.showToast(apiResult.errorMsg());
                if (listener instanceof ServerErrorListener) {
                    ((ServerErrorListener) listener).onServerError(result);
                }
            } else if (apiResult.errorCode() != 0) {
                ToastUtil.showToast(apiResult.errorMsg());
                if (listener instanceof ServerErrorListener) {
                    ((ServerErrorListener) listener).onServerError(result);
                }
            } else if (apiResult.result() == null) {
                onError(new Exception("网络返回的数据 需要用到的 result 为 null"));
            } else {
                listener.onResult(result);
            }
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        Log.i("123",e.toString());
        if(showErrorToast){
            ToastUtil.showError(e);
        }
        // A JsonParseException is only toasted, never passed to the listener.
        if (listener != null && listener instanceof ErrorListener && !(e instanceof JsonParseException)) {
            ((ErrorListener) listener).onError(e);
        }
    }

    @Override
    public void onNext(T result) {
        handleResult(result);
    }
}
