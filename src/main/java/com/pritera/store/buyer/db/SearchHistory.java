package com.pritera.store.buyer.db;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * One stored search keyword, tied to a userId and its searchTime.
 */
public class SearchHistory extends RealmObject implements Serializable {
    public String keyWord;
    public long searchTime;
    public String userId;
}
