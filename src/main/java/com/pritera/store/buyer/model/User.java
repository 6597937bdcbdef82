/*
 * Holds a user's profile, ids and token as public fields.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;

public class User implements Serializable {
    public String avatarUrl;
    public String city;
    public String country;
    /**
     * Starts at 0 rather than null; lastestMember below has no default and stays null until set.
     */
    public Integer gender = 0;

    public String id;
    public String nickName;
    public String openid;
    public String phone;
    public String province;
    public String token;
    public String uid;

    public Boolean lastestMember;
}
