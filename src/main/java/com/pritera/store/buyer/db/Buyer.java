package com.pritera.store.buyer.db;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Realm-persisted buyer record. The boxed gender and lastestMember fields may be null.
 */
public class Buyer extends RealmObject implements Serializable {
    public String phone;
    public String avatarUrl;
    public String nickName;
    public String province;
    public String city;
    public String country;
    public String openid;
    public Integer gender;
    public Boolean lastestMember;
    public String uid;
    public String token;
}
