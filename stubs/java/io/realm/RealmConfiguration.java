// Stand-in for Realm Java 3.x RealmConfiguration (io.realm): names the store; the other settings are
// kept only for the builder calls, since the stand-in store lives in memory.
package io.realm;

import io.realm.internal.RealmProxyMediator;

import java.lang.reflect.Constructor;

public class RealmConfiguration {
    private final String realmFileName;
    private final RealmProxyMediator schemaMediator;

    private RealmConfiguration(Builder builder) {
        realmFileName = builder.fileName;
        try {
            Constructor<?> constructor = Class.forName("io.realm.DefaultRealmModuleMediator").getDeclaredConstructor();
            constructor.setAccessible(true);
            schemaMediator = (RealmProxyMediator) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not find io.realm.DefaultRealmModuleMediator", e);
        }
    }

    /**
     * Gives the bare file name, unlike Realm, which returns the file's full canonical path.
     */
    public String getPath() {
        return realmFileName;
    }

    RealmProxyMediator getSchemaMediator() {
        return schemaMediator;
    }

    public static class Builder {
        private String fileName = "default.realm";

        public Builder() {
            if (BaseRealm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder name(String filename) {
            this.fileName = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        /**
         * Ignored, with no length check; Realm throws IllegalArgumentException unless the key is
         * 64 bytes.
         */
        public Builder encryptionKey(byte[] key) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
