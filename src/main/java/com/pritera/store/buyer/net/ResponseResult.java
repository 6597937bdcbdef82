/*
 * Paged reply shape that Gson fills by field name. result holds one page of items with its
 * totalCount and totalPage, and the ApiResult methods expose the fields.
 */
package com.pritera.store.buyer.net;

import java.io.Serializable;
import java.util.List;

public class ResponseResult<T> implements ApiResult, Serializable {

    public String errorMsg;
    /**
     * Stays -1 when the JSON has no errorCode, because Gson builds the object through the implicit
     * no-arg constructor, which runs this initializer.
     */
    public int errorCode = -1;
    public ResponseResult<T>.Result<T> result;
    public boolean success;

    @Override
    public Object result() {
        return result;
    }

    /**
     * Boxes the primitive field, so the result is never null; a reply without success gives false.
     */
    public Boolean success() {
        return success;
    }

    @Override
    public int errorCode() {
        return errorCode;
    }

    @Override
    public String errorMsg() {
        return errorMsg;
    }

    public class Result<T> implements Serializable {
        public int totalCount;
        public int totalPage;

        public List<T> data;
    }
}
