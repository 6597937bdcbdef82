// Stand-in for Realm Java 3.x RealmObjectSchema (io.realm): the properties of one model class.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmObjectSchema {
    final List<Property> properties = new ArrayList<Property>();

    void add(Property property) {
        properties.add(property);
    }
}
