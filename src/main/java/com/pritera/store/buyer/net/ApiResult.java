/*
 * Common accessors for a server reply's payload, numeric error code and message.
 */
package com.pritera.store.buyer.net;

public interface ApiResult {

    Object result();

    int errorCode();

    String errorMsg();
}
