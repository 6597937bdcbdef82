// Stand-in for Realm Java 3.x Property (io.realm): one field of a RealmObjectSchema.
package io.realm;

public class Property {
    final String name;
    final RealmFieldType type;

    public Property(String name, RealmFieldType type, boolean isPrimary, boolean isIndexed, boolean isRequired) {
        this.name = name;
        this.type = type;
    }
}
