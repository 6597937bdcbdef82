/*
 * Stores one search keyword as a Realm model, tagged with the user it belongs to and the time of
 * the search, with accessor pairs that read and write the three fields one to one.
 */
package com.pritera.store.buyer.db;

import io.realm.SearchHistoryRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class SearchHistory extends RealmObject implements Serializable, SearchHistoryRealmProxyInterface {
    public String keyWord;
    /**
     * Primitive long, so an unset time reads as 0 rather than null; the unit is whatever callers
     * store.
     */
    public long searchTime;
    public String userId;

    // Realm's build step adds this hook and the accessors below; a proxy takes its row here.
    public SearchHistory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String realmGet$keyWord() { return keyWord; }
    public void realmSet$keyWord(String value) { this.keyWord = value; }
    public long realmGet$searchTime() { return searchTime; }
    public void realmSet$searchTime(long value) { this.searchTime = value; }
    public String realmGet$userId() { return userId; }
    public void realmSet$userId(String value) { this.userId = value; }
}
