// Stand-in for Realm Java 3.x RealmChangeListener (io.realm).
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T element);
}
