// Stand-in for Realm Java 3.x RealmModel (io.realm): marker of model classes.
package io.realm;

public interface RealmModel {
}
