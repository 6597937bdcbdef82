// Stand-in for Realm Java 3.x SharedRealm (io.realm.internal): the in-memory store of one
// configuration, shared by every Realm instance opened on it, with its write transaction.
package io.realm.internal;

import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SharedRealm {
    private static final Map<String, SharedRealm> stores = new HashMap<String, SharedRealm>();

    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<String, Table>();
    private boolean inTransaction;

    private SharedRealm(String path) {
        this.path = path;
    }

    public static synchronized SharedRealm getInstance(RealmConfiguration config) {
        SharedRealm sharedRealm = stores.get(config.getPath());
        if (sharedRealm == null) {
            sharedRealm = new SharedRealm(config.getPath());
            stores.put(config.getPath(), sharedRealm);
        }
        return sharedRealm;
    }

    public String getPath() {
        return path;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(this, name);
            tables.put(name, table);
        }
        return table;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /**
     * A second beginTransaction from any thread throws here, whereas Realm blocks the caller until
     * the other write transaction ends.
     */
    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        for (Table table : tables.values()) {
            table.save();
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    public void cancelTransaction() {
        checkInTransaction();
        for (Table table : tables.values()) {
            table.restore();
        }
        inTransaction = false;
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }
}
