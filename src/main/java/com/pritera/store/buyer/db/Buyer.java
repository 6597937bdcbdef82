/*
 * Holds one stored buyer profile as a Realm model, with public fields for contact, location and
 * account data, each mirrored by a realmGet$/realmSet$ pair that reads or writes that field
 * directly. It is also Serializable, so it can go through Java object serialization as well as
 * Realm storage.
 */
package com.pritera.store.buyer.db;

import io.realm.BuyerRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class Buyer extends RealmObject implements Serializable, BuyerRealmProxyInterface {
    public String phone;
    public String avatarUrl;
    public String nickName;
    public String province;
    public String city;
    public String country;
    public String openid;
    /**
     * Boxed Integer and Boolean let these two columns hold null, so callers must check for null
     * before unboxing them.
     */
    public Integer gender;
    public Boolean lastestMember;
    public String uid;
    public String token;

    // Realm's build step adds this hook and the accessors below; a proxy takes its row here.
    public Buyer() {
        // The instanceof test is false for a plain new Buyer(), so only a Realm subclass runs the
        // injection, and an unmanaged object keeps its values in these public fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each pair touches only its matching field. A subclass can override them, so code should call
     * these accessors, not the public fields, when the object may be managed.
     */
    public String realmGet$uid() { return uid; }
    public void realmSet$uid(String value) { this.uid = value; }
    public String realmGet$openid() { return openid; }
    public void realmSet$openid(String value) { this.openid = value; }
    public String realmGet$token() { return token; }
    public void realmSet$token(String value) { this.token = value; }
    public String realmGet$nickName() { return nickName; }
    public void realmSet$nickName(String value) { this.nickName = value; }
    public String realmGet$phone() { return phone; }
    public void realmSet$phone(String value) { this.phone = value; }
    public Integer realmGet$gender() { return gender; }
    public void realmSet$gender(Integer value) { this.gender = value; }
    public String realmGet$country() { return country; }
    public void realmSet$country(String value) { this.country = value; }
    public String realmGet$province() { return province; }
    public void realmSet$province(String value) { this.province = value; }
    public String realmGet$city() { return city; }
    public void realmSet$city(String value) { this.city = value; }
    public String realmGet$avatarUrl() { return avatarUrl; }
    public void realmSet$avatarUrl(String value) { this.avatarUrl = value; }
    public Boolean realmGet$lastestMember() { return lastestMember; }
    public void realmSet$lastestMember(Boolean value) { this.lastestMember = value; }
}
