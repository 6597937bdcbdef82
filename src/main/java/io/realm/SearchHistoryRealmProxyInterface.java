/*
 * Declares the read and write pairs for the three stored SearchHistory fields. The proxy
 * implements them and its copy methods call them.
 */
package io.realm;

public interface SearchHistoryRealmProxyInterface {
    public String realmGet$keyWord();
    public void realmSet$keyWord(String value);
    public long realmGet$searchTime();
    public void realmSet$searchTime(long value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
}
