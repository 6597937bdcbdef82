/*
 * Declares a read and write pair for each of the fifteen stored fields of ShopCartGoods, so code
 * can reach every field through this one type.
 */
package io.realm;

public interface ShopCartGoodsRealmProxyInterface {
    /**
     * primaryKey is typed as a String.
     */
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    /**
     * productId, skuId and shopId are boxed Integer and checked is a Boolean, so each of these can
     * hold null.
     */
    public Integer realmGet$productId();
    public void realmSet$productId(Integer value);
    public Integer realmGet$skuId();
    public void realmSet$skuId(Integer value);
    public Integer realmGet$shopId();
    public void realmSet$shopId(Integer value);
    public String realmGet$goodsName();
    public void realmSet$goodsName(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    /**
     * price, amount, discountFlag and discountPrice use primitive types, so they cannot hold null.
     */
    public double realmGet$price();
    public void realmSet$price(double value);
    public int realmGet$amount();
    public void realmSet$amount(int value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public Boolean realmGet$checked();
    public void realmSet$checked(Boolean value);
    public boolean realmGet$discountFlag();
    public void realmSet$discountFlag(boolean value);
    public double realmGet$discountPrice();
    public void realmSet$discountPrice(double value);
    /**
     * discount and limitNum are typed as String, not as numbers.
     */
    public String realmGet$discount();
    public void realmSet$discount(String value);
    public String realmGet$limitNum();
    public void realmSet$limitNum(String value);
    public String realmGet$attrValues();
    public void realmSet$attrValues(String value);
}
