// Stand-in for Realm Java 3.x RealmFieldType (io.realm): the column types the app's models use.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, DOUBLE
}
