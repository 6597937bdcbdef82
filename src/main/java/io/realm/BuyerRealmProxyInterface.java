/*
 * Declares getter and setter pairs, named realmGet$ or realmSet$ plus a field name, for eleven
 * buyer fields. They cover identifiers, the token, profile text, gender, location and a member
 * flag.
 */
package io.realm;

public interface BuyerRealmProxyInterface {
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$openid();
    public void realmSet$openid(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public String realmGet$nickName();
    public void realmSet$nickName(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    /**
     * gender and lastestMember use boxed types, so null is a value distinct from 0 or false.
     */
    public Integer realmGet$gender();
    public void realmSet$gender(Integer value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$province();
    public void realmSet$province(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$avatarUrl();
    public void realmSet$avatarUrl(String value);
    public Boolean realmGet$lastestMember();
    public void realmSet$lastestMember(Boolean value);
}
