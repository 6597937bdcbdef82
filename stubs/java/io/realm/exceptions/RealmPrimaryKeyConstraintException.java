// Stand-in for Realm Java 3.x RealmPrimaryKeyConstraintException (io.realm.exceptions).
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
