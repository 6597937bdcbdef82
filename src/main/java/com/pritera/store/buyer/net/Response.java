package com.pritera.store.buyer.net;

import java.io.Serializable;

/**
 * Envelope for a reply that carries one object in result.
 */
public class Response<T> implements ApiResult, Serializable {

    public String errorMsg;
    /**
     * Starts at -1, so a reply lacking errorCode never reads as 0.
     */
    public int errorCode = -1;
    public T result;
    public boolean success;

    @Override
    public Object result() {
        return result;
    }

    @Override
    public int errorCode() {
        return errorCode;
    }

    @Override
    public String errorMsg() {
        return errorMsg;
    }
}
