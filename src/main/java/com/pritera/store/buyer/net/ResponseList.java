package com.pritera.store.buyer.net;

import java.util.ArrayList;

/**
 * Envelope for a reply that carries a plain, unpaged list in result.
 */
public class ResponseList<T> extends Response<ArrayList<T>> {
}
