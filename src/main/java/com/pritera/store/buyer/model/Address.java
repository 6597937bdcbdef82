/*
 * Holds one address record in public fields (region, street detail, house number, contact, phone,
 * coordinates and flags); it has no behaviour and is Serializable.
 */
package com.pritera.store.buyer.model;

import java.io.Serializable;

public class Address implements Serializable {
    public int id;
    public int memberId;
    public boolean available;
    public String city;
    public String contact;

    public String detail;
    public String houseNumber;
    /**
     * isDefault is an int flag, while available is a boolean.
     */
    public int isDefault;
    public String phone;
    public String province;
    public String area;
    public String title;
    public double lat;
    public double lng;
    public int zipCode;
    public int gender;
}
