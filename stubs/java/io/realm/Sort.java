// Stand-in for Realm Java 3.x Sort (io.realm).
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
