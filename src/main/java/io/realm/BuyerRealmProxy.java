/*
 * Maps the Buyer model onto a Realm table, class_Buyer, of 11 nullable columns with the string uid
 * as its indexed primary key. BuyerColumnInfo finds each column's position by name.
 * realm$injectObjectContext gives a proxy its column info, row and Realm from
 * BaseRealm.objectContext, and the realmGet$ and realmSet$ accessors then read and write that row.
 * The static methods create the table, check an existing file against it, and move values from
 * JSON or other Buyer objects into rows found or added by uid. Code here that builds a proxy for a
 * row sets the object context first and clears it afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pritera.store.buyer.db.Buyer;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Buyer so a proxy can stand wherever a Buyer is expected, while its realmGet$ and
 * realmSet$ methods work on the row held in proxyState. Only the two instance fields columnInfo
 * and proxyState carry per-object state; every other member is static.
 */
public class BuyerRealmProxy extends Buyer
    implements RealmObjectProxy, BuyerRealmProxyInterface {

    /**
     * Column positions of the 11 Buyer fields, resolved by name against a table. A field added to
     * Buyer needs an index here, a line in the constructor and a line in copyColumnInfoFrom.
     */
    static final class BuyerColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Column positions used by every accessor and by the insert methods. They are filled once
         * in the constructor and change only through copyColumnInfoFrom, so a value here holds
         * only for the table it was resolved against.
         */
        public long uidIndex;
        public long openidIndex;
        public long tokenIndex;
        public long nickNameIndex;
        public long phoneIndex;
        public long genderIndex;
        public long countryIndex;
        public long provinceIndex;
        public long cityIndex;
        public long avatarUrlIndex;
        public long lastestMemberIndex;

        /**
         * Resolves each position by column name against the given table. The positions therefore
         * follow the file's actual column order, not the order in which initTable added the
         * columns. The path and the "Buyer" class name are passed along with every lookup.
         */
        BuyerColumnInfo(String path, Table table) {
            // Capacity 11 matches the number of fields. setIndicesMap is called only once every
            // entry is in.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.uidIndex = getValidColumnIndex(path, table, "Buyer", "uid");
            indicesMap.put("uid", this.uidIndex);

            this.openidIndex = getValidColumnIndex(path, table, "Buyer", "openid");
            indicesMap.put("openid", this.openidIndex);

            this.tokenIndex = getValidColumnIndex(path, table, "Buyer", "token");
            indicesMap.put("token", this.tokenIndex);

            this.nickNameIndex = getValidColumnIndex(path, table, "Buyer", "nickName");
            indicesMap.put("nickName", this.nickNameIndex);

            this.phoneIndex = getValidColumnIndex(path, table, "Buyer", "phone");
            indicesMap.put("phone", this.phoneIndex);

            this.genderIndex = getValidColumnIndex(path, table, "Buyer", "gender");
            indicesMap.put("gender", this.genderIndex);

            this.countryIndex = getValidColumnIndex(path, table, "Buyer", "country");
            indicesMap.put("country", this.countryIndex);

            this.provinceIndex = getValidColumnIndex(path, table, "Buyer", "province");
            indicesMap.put("province", this.provinceIndex);

            this.cityIndex = getValidColumnIndex(path, table, "Buyer", "city");
            indicesMap.put("city", this.cityIndex);

            this.avatarUrlIndex = getValidColumnIndex(path, table, "Buyer", "avatarUrl");
            indicesMap.put("avatarUrl", this.avatarUrlIndex);

            this.lastestMemberIndex = getValidColumnIndex(path, table, "Buyer", "lastestMember");
            indicesMap.put("lastestMember", this.lastestMemberIndex);

            setIndicesMap(indicesMap);
        }

        /**
         * Duplicates the object through Object.clone, so all eleven long indices are copied by
         * value. clone() below delegates here, so both entry points return a BuyerColumnInfo and
         * callers need no cast.
         */
        public final BuyerColumnInfo copy() {
            return (BuyerColumnInfo) super.clone();
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if other is any other ColumnInfo subclass, so
            // this works only between two Buyer column infos.
            final BuyerColumnInfo otherInfo = (BuyerColumnInfo) other;
            this.uidIndex = otherInfo.uidIndex;
            this.openidIndex = otherInfo.openidIndex;
            this.tokenIndex = otherInfo.tokenIndex;
            this.nickNameIndex = otherInfo.nickNameIndex;
            this.phoneIndex = otherInfo.phoneIndex;
            this.genderIndex = otherInfo.genderIndex;
            this.countryIndex = otherInfo.countryIndex;
            this.provinceIndex = otherInfo.provinceIndex;
            this.cityIndex = otherInfo.cityIndex;
            this.avatarUrlIndex = otherInfo.avatarUrlIndex;
            this.lastestMemberIndex = otherInfo.lastestMemberIndex;

            // Taking the other side's name map as well keeps lookups by name consistent with the
            // index fields just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public BuyerColumnInfo clone() {
            return copy();
        }

    }
    /**
     * Set together with proxyState in realm$injectObjectContext. Every getter and setter reads its
     * index fields, so an accessor used before injection fails on a null reference.
     */
    private BuyerColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, and the construction and default-value flags that the setters
     * branch on. It stays null until realm$injectObjectContext runs, and realmGet$proxyState
     * returns it as it is.
     */
    private ProxyState<Buyer> proxyState;
    /**
     * Names of the 11 persisted fields, in the same order as the columns initTable creates.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("openid");
        fieldNames.add("token");
        fieldNames.add("nickName");
        fieldNames.add("phone");
        fieldNames.add("gender");
        fieldNames.add("country");
        fieldNames.add("province");
        fieldNames.add("city");
        fieldNames.add("avatarUrl");
        fieldNames.add("lastestMember");
        // The list is wrapped as unmodifiable, so if a caller of getFieldNames tries to add or
        // remove a name, the shared list throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes no row argument, and proxyState is not assigned here, so it must already hold a
     * ProxyState when the next line runs. The only assignment in this class is in
     * realm$injectObjectContext. That method reads the context that copyOrUpdate and
     * createOrUpdateUsingJsonObject fill just before calling new BuyerRealmProxy().
     */
    BuyerRealmProxy() {
        // Ends the construction phase. From here on, the setters skip their default-value branch
        // and write through the row, and realmSet$uid throws instead of returning.
        proxyState.setConstructionFinished();
    }



    /**
     * Idempotent: once proxyState exists, later calls return at once, so a second call cannot
     * rebind the proxy to a different row or Realm.
     */
    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The proxy takes its Realm, row, column info and flags from this context object rather
        // than from parameters. That is why callers set the context before constructing a proxy
        // and clear it afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast expects the context to carry a BuyerColumnInfo; column info for another model
        // class would throw ClassCastException here.
        this.columnInfo = (BuyerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Buyer>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Both flags are copied from the context. Of the two, this class reads only the
        // accept-default flag, in the isUnderConstruction branch of its setters.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter calls checkIfValid before reading, so a Realm that check rejects never has its
     * row read. The cell is then read at the position resolved in columnInfo.
     */
    @SuppressWarnings("cast")
    public String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();

        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidIndex);
    }

    /**
     * The primary key is fixed when the row is created. That is why copy and
     * createOrUpdateUsingJsonObject pass uid to createObjectInternal instead of calling this
     * setter.
     */
    public void realmSet$uid(String value) {

        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked before throwing, so on a Realm that checkIfValid rejects the caller
        // sees that error rather than the primary-key message. The key message appears for every
        // value, including the one already stored.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$openid() {
        proxyState.getRealm$realm().checkIfValid();

        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.openidIndex);
    }

    /**
     * Writes take one of two routes. While the proxy is under construction, the value goes
     * straight to the Table by row index with a trailing true, and checkIfValid is not called.
     * Once construction has finished, the value goes through the Row after checkIfValid. In both
     * routes null becomes setNull, which the nullable column accepts.
     */
    public void realmSet$openid(String value) {
        if(proxyState.isUnderConstruction()) {
            // When getAcceptDefaultValue$realm() is false the value is dropped silently: nothing is written and nothing
            // throws. The same holds for every setter below.
            if(!proxyState.getAcceptDefaultValue$realm()) return;

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.openidIndex, proxyState.getRow$realm().getIndex(), true);
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.openidIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.openidIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.openidIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$token() {
        proxyState.getRealm$realm().checkIfValid();

        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tokenIndex);
    }

    /**
     * Writes the token column by the same two routes as realmSet$openid. A null token clears the
     * cell rather than storing an empty string.
     */
    public void realmSet$token(String value) {
        if(proxyState.isUnderConstruction()) {
            if(!proxyState.getAcceptDefaultValue$realm()) return;

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.tokenIndex, proxyState.getRow$realm().getIndex(), true);
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.tokenIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.tokenIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.tokenIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$nickName() {
        proxyState.getRealm$realm().checkIfValid();

        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nickNameIndex);
    }

    /**
     * Same routes for nickName. An empty string is stored as an empty string and stays distinct
     * from a null cell.
     */
    public void realmSet$nickName(String value) {
        if(proxyState.isUnderConstruction()) {
            if(!proxyState.getAcceptDefaultValue$realm()) return;

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.nickNameIndex, proxyState.getRow$realm().getIndex(), true);
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.nickNameIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nickNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nickNameIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$phone() {
        proxyState.getRealm$realm().checkIfValid();

        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.phoneIndex);
    }

    /**
     * phone is a STRING column, so any text is stored exactly as given; nothing here parses or
     * checks it as a number.
     */
    public void realmSet$phone(String value) {
        if(proxyState.isUnderConstruction()) {
            if(!proxyState.getAcceptDefaultValue$realm()) return;

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.phoneIndex, proxyState.getRow$realm().getIndex(), true);
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.phoneIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.phoneIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.phoneIndex, value);
            }
        }
    }

    /**
     * isNull is checked first because getLong has no way to return null. The long is then cast to
     * int, so a stored value outside int range keeps only its low 32 bits: 4294967298 (2^32 + 2)
     * reads back as 2.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$gender() {
        proxyState.getRealm$realm().checkIfValid();

        return (proxyState.getRow$realm().isNull(columnInfo.genderIndex) ? null : (int) proxyState.getRow$realm().getLong(columnInfo.genderIndex));
    }

    /**
     * Unboxes the Integer and widens it to a long for the INTEGER column. The null test comes
     * before any unboxing, so a null value clears the cell instead of raising
     * NullPointerException.
     */
    public void realmSet$gender(Integer value) {
        if(proxyState.isUnderConstruction()) {
            if(!proxyState.getAcceptDefaultValue$realm()) return;

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.genderIndex, proxyState.getRow$realm().getIndex(), true);
            } else {
                proxyState.getRow$realm().getTable().setLong(columnInfo.genderIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.genderIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.genderIndex, (long) value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$country() {
        proxyState.getRealm$realm().checkIfValid();

        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.countryIndex);
    }

    /**
     * country uses the same two write routes; null clears the cell in either route.
     */
    public void realmSet$country(String value) {
        if(proxyState.isUnderConstruction()) {
            if(!proxyState.getAcceptDefaultValue$realm()) return;

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.countryIndex, proxyState.getRow$realm().getIndex(), true);
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.countryIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.countryIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.countryIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$province() {
        proxyState.getRealm$realm().checkIfValid();

        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.provinceIndex);
    }

    /**
     * province follows the same pattern; nothing here relates it to the country or city values.
     */
    public void realmSet$province(String value) {
        if(proxyState.isUnderConstruction()) {
            if(!proxyState.getAcceptDefaultValue$realm()) return;

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.provinceIndex, proxyState.getRow$realm().getIndex(), true);
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.provinceIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.provinceIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.provinceIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$city() {
        proxyState.getRealm$realm().checkIfValid();

        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cityIndex);
    }

    /**
     * city follows the same pattern and is stored as free text.
     */
    public void realmSet$city(String value) {
        if(proxyState.isUnderConstruction()) {
            if(!proxyState.getAcceptDefaultValue$realm()) return;

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.cityIndex, proxyState.getRow$realm().getIndex(), true);
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.cityIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.cityIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.cityIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$avatarUrl() {
        proxyState.getRealm$realm().checkIfValid();

        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.avatarUrlIndex);
    }

    /**
     * Stored as plain text; nothing here checks that the value has the form of a URL.
     */
    public void realmSet$avatarUrl(String value) {
        if(proxyState.isUnderConstruction()) {
            if(!proxyState.getAcceptDefaultValue$realm()) return;

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.avatarUrlIndex, proxyState.getRow$realm().getIndex(), true);
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.avatarUrlIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.avatarUrlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.avatarUrlIndex, value);
            }
        }
    }

    /**
     * Like the gender getter, this checks for null before calling getBoolean, so an empty cell
     * reads as null rather than false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$lastestMember() {
        proxyState.getRealm$realm().checkIfValid();

        return (proxyState.getRow$realm().isNull(columnInfo.lastestMemberIndex) ? null : (boolean) proxyState.getRow$realm().getBoolean(columnInfo.lastestMemberIndex));
    }

    /**
     * The Boolean is unboxed only after the null test, so a null value clears the cell rather than
     * throwing NullPointerException.
     */
    public void realmSet$lastestMember(Boolean value) {
        if(proxyState.isUnderConstruction()) {
            if(!proxyState.getAcceptDefaultValue$realm()) return;

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.lastestMemberIndex, proxyState.getRow$realm().getIndex(), true);
            } else {
                proxyState.getRow$realm().getTable().setBoolean(columnInfo.lastestMemberIndex, proxyState.getRow$realm().getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lastestMemberIndex);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.lastestMemberIndex, (boolean) value);
            }
        }
    }

    /**
     * Returns null until realm$injectObjectContext has run. copyOrUpdate, insert and
     * insertOrUpdate read getRealm$realm() from this result to decide whether an object already
     * lives in the target Realm.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Adds the Buyer class to the given schema with the same 11 properties as initTable. If a
     * class is already registered under "Buyer", it is returned unchanged without any check. uid
     * is the only property whose first two flags are true, matching initTable, which indexes uid
     * and makes it the primary key; every property has the last flag false.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("Buyer")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("Buyer");
            realmObjectSchema.add(new Property("uid", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("openid", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("token", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("nickName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("phone", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("gender", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.add(new Property("country", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("province", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("city", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("avatarUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("lastestMember", RealmFieldType.BOOLEAN, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("Buyer");
    }

    /**
     * The "class_" prefix plus the model name. validateTable and initTable use this same literal,
     * so changing it here alone would leave them looking at a different table.
     */
    public static String getTableName() {
        return "class_Buyer";
    }

    /**
    * Returns the names of the persisted fields of this object.
    */
    public static List<String> getFieldNames() {
        // The same unmodifiable list instance is returned on every call.
        return FIELD_NAMES;
    }

    /**
     * Checks an existing file's class_Buyer table against the 11 expected columns and returns
     * their resolved positions. Every mismatch ends in a RealmMigrationNeededException carrying
     * the file path. The checks run in order: table present, column count, primary key, then
     * presence, type and nullability for each field, so only the first problem is reported.
     */
    public static BuyerColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Buyer")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Buyer' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Buyer");
        final long columnCount = table.getColumnCount();
        // Example: 10 columns always throws. 12 columns throws unless allowExtraColumns is true;
        // in that case the count is only logged, and the remaining checks still run against the 11
        // expected names.
        if (columnCount != 11) {
            if (columnCount < 11) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 11 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 11 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 11 but was " + columnCount);
            }
        }
        // Maps every column name, extras included, to its type, so the per-field checks below can
        // find each field by name wherever it sits in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field presence checks, so uidIndex is available for the primary-key
        // comparison that follows.
        final BuyerColumnInfo columnInfo = new BuyerColumnInfo(sharedRealm.getPath(), table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'uid' in existing Realm file. @PrimaryKey was added.");
        }
        // Compares positions, not names: the table's key column must be the very column resolved
        // as uid. The message names the field the file currently uses as its key.
        if (table.getPrimaryKey() != columnInfo.uidIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field uid");
        }
        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
        // The uid column must accept null, matching initTable, which creates it nullable; a file
        // where it is not nullable is rejected, not adapted.
        if (!table.isColumnNullable(columnInfo.uidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'uid' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // uid must also carry a search index, which initTable adds before it sets the primary key.
        if (!table.hasSearchIndex(table.getColumnIndex("uid"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'uid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        // Each of the other ten fields gets the same three checks: present, of the expected type,
        // and nullable. initTable creates all of them nullable, so a file that marks any of them
        // required fails here.
        if (!columnTypes.containsKey("openid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'openid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("openid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'openid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.openidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'openid' is required. Either set @Required to field 'openid' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("token")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'token' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("token") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'token' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.tokenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'token' is required. Either set @Required to field 'token' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("nickName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nickName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nickName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nickName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nickNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nickName' is required. Either set @Required to field 'nickName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("phone")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'phone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'phone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phoneIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'phone' is required. Either set @Required to field 'phone' or migrate using RealmObjectSchema.setNullable().");
        }

        // gender must be an INTEGER column, because the getter reads it with getLong and narrows
        // the result to int.
        if (!columnTypes.containsKey("gender")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gender' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gender") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'gender' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.genderIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'gender' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'gender' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("country")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'country' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("country") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'country' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.countryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'country' is required. Either set @Required to field 'country' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("province")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'province' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("province") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'province' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.provinceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'province' is required. Either set @Required to field 'province' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city' is required. Either set @Required to field 'city' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("avatarUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'avatarUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("avatarUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'avatarUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.avatarUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'avatarUrl' is required. Either set @Required to field 'avatarUrl' or migrate using RealmObjectSchema.setNullable().");
        }

        // lastestMember must be a BOOLEAN column, matching the getBoolean read in its getter.
        if (!columnTypes.containsKey("lastestMember")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastestMember' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastestMember") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'lastestMember' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastestMemberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lastestMember' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'lastestMember' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reaching this point means every check passed. The accessors and insert methods later use
        // the positions returned here.
        return columnInfo;
    }

    /**
     * Creates class_Buyer with the 11 columns when the file lacks it, then returns the table. An
     * existing table is returned as found, without any check, so validateTable is what catches a
     * mismatched table.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_Buyer")) {
            Table table = sharedRealm.getTable("class_Buyer");
            // The trailing true makes every column nullable, which validateTable later demands of
            // each field.
            table.addColumn(RealmFieldType.STRING, "uid", true);
            table.addColumn(RealmFieldType.STRING, "openid", true);
            table.addColumn(RealmFieldType.STRING, "token", true);
            table.addColumn(RealmFieldType.STRING, "nickName", true);
            table.addColumn(RealmFieldType.STRING, "phone", true);
            table.addColumn(RealmFieldType.INTEGER, "gender", true);
            table.addColumn(RealmFieldType.STRING, "country", true);
            table.addColumn(RealmFieldType.STRING, "province", true);
            table.addColumn(RealmFieldType.STRING, "city", true);
            table.addColumn(RealmFieldType.STRING, "avatarUrl", true);
            table.addColumn(RealmFieldType.BOOLEAN, "lastestMember", true);
            // The search index on uid is added before uid becomes the primary key; validateTable
            // requires both.
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            return table;
        }
        return sharedRealm.getTable("class_Buyer");
    }

    /**
     * Writes one JSON object into the Realm. With update true, it first looks for a row whose uid
     * equals the JSON's uid and, if one exists, binds a proxy to that row. Otherwise it creates a
     * new row keyed by that uid. Each of the ten other fields present in the JSON is then written
     * through the proxy's setters, and keys the JSON lacks leave their columns as they are.
     */
    @SuppressWarnings("cast")
    public static Buyer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded when a row is created from JSON.
        final List<String> excludeFields = Collections.emptyList();
        BuyerRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Buyer.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            // org.json's isNull returns true both for an explicit null and for a missing key. So
            // with update true, an object without uid searches for the row whose key is null.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
            }
            // -1 means no row matched; obj stays null and the create branch below runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Points the context at the found row, so the proxy built on the next line
                    // reads and writes that row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Buyer.class), false, Collections.emptyList());
                    obj = new BuyerRealmProxy();
                } finally {
                    // In finally so that clear() runs on the context whether or not the proxy
                    // construction above succeeds.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched, and only on this path is a JSON object
        // without a uid key rejected. Example: with update true, no uid key, and an existing row
        // whose key is null, obj is bound to that row and nothing is thrown.
        if (obj == null) {
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    // A JSON null uid creates a row whose primary key is null, which the nullable
                    // uid column accepts.
                    obj = (BuyerRealmProxy) realm.createObjectInternal(Buyer.class, null, true, excludeFields);
                } else {
                    obj = (BuyerRealmProxy) realm.createObjectInternal(Buyer.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        // Every field follows one pattern. An absent key writes nothing, an explicit null clears
        // the column, and any other value is converted by the matching org.json getter and set
        // through the proxy.
        if (json.has("openid")) {
            if (json.isNull("openid")) {
                ((BuyerRealmProxyInterface) obj).realmSet$openid(null);
            } else {
                ((BuyerRealmProxyInterface) obj).realmSet$openid((String) json.getString("openid"));
            }
        }
        if (json.has("token")) {
            if (json.isNull("token")) {
                ((BuyerRealmProxyInterface) obj).realmSet$token(null);
            } else {
                ((BuyerRealmProxyInterface) obj).realmSet$token((String) json.getString("token"));
            }
        }
        if (json.has("nickName")) {
            if (json.isNull("nickName")) {
                ((BuyerRealmProxyInterface) obj).realmSet$nickName(null);
            } else {
                ((BuyerRealmProxyInterface) obj).realmSet$nickName((String) json.getString("nickName"));
            }
        }
        if (json.has("phone")) {
            if (json.isNull("phone")) {
                ((BuyerRealmProxyInterface) obj).realmSet$phone(null);
            } else {
                ((BuyerRealmProxyInterface) obj).realmSet$phone((String) json.getString("phone"));
            }
        }
        // getInt converts the value to an int and throws JSONException when it can't be read as a
        // number. Fields set before that point have already been written to the row.
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                ((BuyerRealmProxyInterface) obj).realmSet$gender(null);
            } else {
                ((BuyerRealmProxyInterface) obj).realmSet$gender((int) json.getInt("gender"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                ((BuyerRealmProxyInterface) obj).realmSet$country(null);
            } else {
                ((BuyerRealmProxyInterface) obj).realmSet$country((String) json.getString("country"));
            }
        }
        if (json.has("province")) {
            if (json.isNull("province")) {
                ((BuyerRealmProxyInterface) obj).realmSet$province(null);
            } else {
                ((BuyerRealmProxyInterface) obj).realmSet$province((String) json.getString("province"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                ((BuyerRealmProxyInterface) obj).realmSet$city(null);
            } else {
                ((BuyerRealmProxyInterface) obj).realmSet$city((String) json.getString("city"));
            }
        }
        if (json.has("avatarUrl")) {
            if (json.isNull("avatarUrl")) {
                ((BuyerRealmProxyInterface) obj).realmSet$avatarUrl(null);
            } else {
                ((BuyerRealmProxyInterface) obj).realmSet$avatarUrl((String) json.getString("avatarUrl"));
            }
        }
        // getBoolean accepts a JSON boolean or the strings "true" and "false" in any letter case;
        // any other value throws JSONException.
        if (json.has("lastestMember")) {
            if (json.isNull("lastestMember")) {
                ((BuyerRealmProxyInterface) obj).realmSet$lastestMember(null);
            } else {
                ((BuyerRealmProxyInterface) obj).realmSet$lastestMember((boolean) json.getBoolean("lastestMember"));
            }
        }
        // obj is the proxy on the matched or new row, returned as a Buyer.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a Buyer that is not yet in any Realm, then copies
     * it in with copyToRealm. Unlike createOrUpdateUsingJsonObject, it has no update flag, and
     * nothing is written until the whole object has been read.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Buyer createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain Buyer rather than a proxy, so nothing reaches the Realm until copyToRealm at the
        // end.
        Buyer obj = new Buyer();
        reader.beginObject();
        // A key that appears twice in the stream is set twice, so the last occurrence of each
        // field is the one copied.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // peek tells a JSON null apart from a value, and skipValue consumes the null token
                // so the reader moves on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuyerRealmProxyInterface) obj).realmSet$uid(null);
                } else {
                    ((BuyerRealmProxyInterface) obj).realmSet$uid((String) reader.nextString());
                }
                // Set whether uid was null or a string, so an object with "uid": null passes the
                // key check below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("openid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuyerRealmProxyInterface) obj).realmSet$openid(null);
                } else {
                    ((BuyerRealmProxyInterface) obj).realmSet$openid((String) reader.nextString());
                }
            } else if (name.equals("token")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuyerRealmProxyInterface) obj).realmSet$token(null);
                } else {
                    ((BuyerRealmProxyInterface) obj).realmSet$token((String) reader.nextString());
                }
            } else if (name.equals("nickName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuyerRealmProxyInterface) obj).realmSet$nickName(null);
                } else {
                    ((BuyerRealmProxyInterface) obj).realmSet$nickName((String) reader.nextString());
                }
            } else if (name.equals("phone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuyerRealmProxyInterface) obj).realmSet$phone(null);
                } else {
                    ((BuyerRealmProxyInterface) obj).realmSet$phone((String) reader.nextString());
                }
            } else if (name.equals("gender")) {
                // nextInt throws NumberFormatException for a number it cannot represent exactly as
                // an int, such as 2.5 or a value beyond int range.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuyerRealmProxyInterface) obj).realmSet$gender(null);
                } else {
                    ((BuyerRealmProxyInterface) obj).realmSet$gender((int) reader.nextInt());
                }
            } else if (name.equals("country")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuyerRealmProxyInterface) obj).realmSet$country(null);
                } else {
                    ((BuyerRealmProxyInterface) obj).realmSet$country((String) reader.nextString());
                }
            } else if (name.equals("province")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuyerRealmProxyInterface) obj).realmSet$province(null);
                } else {
                    ((BuyerRealmProxyInterface) obj).realmSet$province((String) reader.nextString());
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuyerRealmProxyInterface) obj).realmSet$city(null);
                } else {
                    ((BuyerRealmProxyInterface) obj).realmSet$city((String) reader.nextString());
                }
            } else if (name.equals("avatarUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuyerRealmProxyInterface) obj).realmSet$avatarUrl(null);
                } else {
                    ((BuyerRealmProxyInterface) obj).realmSet$avatarUrl((String) reader.nextString());
                }
            } else if (name.equals("lastestMember")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BuyerRealmProxyInterface) obj).realmSet$lastestMember(null);
                } else {
                    ((BuyerRealmProxyInterface) obj).realmSet$lastestMember((boolean) reader.nextBoolean());
                }
            } else {
                // An unrecognized name is skipped along with its whole value, nested objects and
                // arrays included, so extra keys do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after endObject, so a stream without uid is consumed to the end
        // of the object before the exception.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        return realm.copyToRealm((Buyer) obj);
    }

    /**
     * Returns a Buyer bound to a row in realm for the given object. A proxy from a Realm with the
     * same path comes back unchanged, and a cached result is reused. Otherwise, when update is
     * true and a row with a matching uid exists, update overwrites that row; in every other case
     * copy adds a new row.
     */
    public static Buyer copyOrUpdate(Realm realm, Buyer object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This runs before the same-file check, so an object bound to another Realm instance is
        // rejected even if its getPath() value matches realm.getPath().
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // already managed by this Realm
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to proxies already made for them, so a source seen again
        // in the same call chain yields the same row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Buyer) cachedRealmObject;
        }

        Buyer realmObject = null;
        // canUpdate starts as the caller's update flag and drops to false when no row holds the
        // key, which sends the object to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Buyer.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((BuyerRealmProxyInterface) object).realmGet$uid();
            long rowIndex;
            // A null uid is looked up with findFirstNull, so a source with a null key matches the
            // row whose key is null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Same context pattern as in createOrUpdateUsingJsonObject: set just before
                    // construction and cleared in finally. The empty list excludes no field.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Buyer.class), false, Collections.<String> emptyList());
                    realmObject = new BuyerRealmProxy();
                    // Cached before update runs, so a repeat lookup of the same source in this
                    // cache returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        // Example: with update true and uid "b1" already stored, update overwrites that row's ten
        // other fields. With update true and "b2" absent, or with update false, copy creates a new
        // row keyed "b2".
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Adds a new row keyed by newObject's uid and copies the ten other fields into it through the
     * proxy's setters, nulls included.
     */
    public static Buyer copy(Realm realm, Buyer newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Buyer) cachedRealmObject;
        }

        // The uid is passed at creation because realmSet$uid on a proxy throws unless isUnderConstruction() holds.
        Buyer realmObject = realm.createObjectInternal(Buyer.class, ((BuyerRealmProxyInterface) newObject).realmGet$uid(), false, Collections.emptyList());
        // Cached before the fields are written, so the cache already points at this row while they
        // are being set.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((BuyerRealmProxyInterface) realmObject).realmSet$openid(((BuyerRealmProxyInterface) newObject).realmGet$openid());
        ((BuyerRealmProxyInterface) realmObject).realmSet$token(((BuyerRealmProxyInterface) newObject).realmGet$token());
        ((BuyerRealmProxyInterface) realmObject).realmSet$nickName(((BuyerRealmProxyInterface) newObject).realmGet$nickName());
        ((BuyerRealmProxyInterface) realmObject).realmSet$phone(((BuyerRealmProxyInterface) newObject).realmGet$phone());
        ((BuyerRealmProxyInterface) realmObject).realmSet$gender(((BuyerRealmProxyInterface) newObject).realmGet$gender());
        ((BuyerRealmProxyInterface) realmObject).realmSet$country(((BuyerRealmProxyInterface) newObject).realmGet$country());
        ((BuyerRealmProxyInterface) realmObject).realmSet$province(((BuyerRealmProxyInterface) newObject).realmGet$province());
        ((BuyerRealmProxyInterface) realmObject).realmSet$city(((BuyerRealmProxyInterface) newObject).realmGet$city());
        ((BuyerRealmProxyInterface) realmObject).realmSet$avatarUrl(((BuyerRealmProxyInterface) newObject).realmGet$avatarUrl());
        ((BuyerRealmProxyInterface) realmObject).realmSet$lastestMember(((BuyerRealmProxyInterface) newObject).realmGet$lastestMember());
        // Returns the new proxy; the cache entry made above lets later calls with the same source
        // reuse it.
        return realmObject;
    }

    /**
     * Writes one object to a new row through native table calls and returns the row index, without
     * creating a proxy. An object already managed by a Realm with the same path returns its
     * current row index and nothing is written.
     */
    public static long insert(Realm realm, Buyer object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Buyer.class);
        // The native pointer and the column info are fetched once and reused by every write below.
        long tableNativePtr = table.getNativePtr();
        BuyerColumnInfo columnInfo = (BuyerColumnInfo) realm.schema.getColumnInfo(Buyer.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((BuyerRealmProxyInterface) object).realmGet$uid();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Example: if uid "b1" is not in the table, a row is added with that key. If "b1" is
        // already present, the duplicate-key exception is thrown before any field is written.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            // a row with this primary key already exists
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // Recorded before the fields are written, mapping the source object to its new row index.
        cache.put(object, rowIndex);
        // Only non-null fields are written; a null field leaves its column as
        // addEmptyRowWithPrimaryKey created it. Every native write in this class's insert methods
        // passes false as its last argument.
        String openid = ((BuyerRealmProxyInterface) object).realmGet$openid();
        if (openid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.openidIndex, rowIndex, openid, false);
        }
        String token = ((BuyerRealmProxyInterface) object).realmGet$token();
        if (token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, token, false);
        }
        String nickName = ((BuyerRealmProxyInterface) object).realmGet$nickName();
        if (nickName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nickNameIndex, rowIndex, nickName, false);
        }
        String phone = ((BuyerRealmProxyInterface) object).realmGet$phone();
        if (phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, phone, false);
        }
        // Read as a Number and written with longValue(), so an Integer 3 is stored as the long 3.
        Number gender = ((BuyerRealmProxyInterface) object).realmGet$gender();
        if (gender != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, gender.longValue(), false);
        }
        String country = ((BuyerRealmProxyInterface) object).realmGet$country();
        if (country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, country, false);
        }
        String province = ((BuyerRealmProxyInterface) object).realmGet$province();
        if (province != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.provinceIndex, rowIndex, province, false);
        }
        String city = ((BuyerRealmProxyInterface) object).realmGet$city();
        if (city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, city, false);
        }
        String avatarUrl = ((BuyerRealmProxyInterface) object).realmGet$avatarUrl();
        if (avatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, avatarUrl, false);
        }
        Boolean lastestMember = ((BuyerRealmProxyInterface) object).realmGet$lastestMember();
        if (lastestMember != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.lastestMemberIndex, rowIndex, lastestMember, false);
        }
        // The returned index is the same value placed in the cache above.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer, column info and key column are looked up
     * once for the whole iterator. Each element is cast to Buyer, so an element of another model
     * type throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Buyer.class);
        long tableNativePtr = table.getNativePtr();
        BuyerColumnInfo columnInfo = (BuyerColumnInfo) realm.schema.getColumnInfo(Buyer.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            Buyer object = (Buyer) objects.next();
            // An object already in the cache, from this loop or from an earlier call sharing the
            // map, is skipped. A repeated element is therefore written once and does not trigger
            // the duplicate-key exception.
            if (cache.containsKey(object)) {
                continue;
            }
            // An object already in a Realm with the same path is only recorded with its row index,
            // never rewritten.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // From here, each element follows the single-object insert: look up the key, add a row
            // or throw on a duplicate, then write the non-null fields.
            String primaryKeyValue = ((BuyerRealmProxyInterface) object).realmGet$uid();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
            } else {
                // a row with this primary key already exists
                Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String openid = ((BuyerRealmProxyInterface) object).realmGet$openid();
            if (openid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.openidIndex, rowIndex, openid, false);
            }
            String token = ((BuyerRealmProxyInterface) object).realmGet$token();
            if (token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, token, false);
            }
            String nickName = ((BuyerRealmProxyInterface) object).realmGet$nickName();
            if (nickName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nickNameIndex, rowIndex, nickName, false);
            }
            String phone = ((BuyerRealmProxyInterface) object).realmGet$phone();
            if (phone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, phone, false);
            }
            Number gender = ((BuyerRealmProxyInterface) object).realmGet$gender();
            if (gender != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, gender.longValue(), false);
            }
            String country = ((BuyerRealmProxyInterface) object).realmGet$country();
            if (country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, country, false);
            }
            String province = ((BuyerRealmProxyInterface) object).realmGet$province();
            if (province != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.provinceIndex, rowIndex, province, false);
            }
            String city = ((BuyerRealmProxyInterface) object).realmGet$city();
            if (city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, city, false);
            }
            String avatarUrl = ((BuyerRealmProxyInterface) object).realmGet$avatarUrl();
            if (avatarUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, avatarUrl, false);
            }
            Boolean lastestMember = ((BuyerRealmProxyInterface) object).realmGet$lastestMember();
            if (lastestMember != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.lastestMemberIndex, rowIndex, lastestMember, false);
            }
        }
    }

    /**
     * Like insert, except that a row already holding the key is reused instead of rejected. Every
     * field is then written, null or not, so the row ends up matching the object field for field.
     */
    public static long insertOrUpdate(Realm realm, Buyer object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Buyer.class);
        long tableNativePtr = table.getNativePtr();
        BuyerColumnInfo columnInfo = (BuyerColumnInfo) realm.schema.getColumnInfo(Buyer.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((BuyerRealmProxyInterface) object).realmGet$uid();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A row is added only when the key is missing; an existing row keeps its index and is
        // overwritten below.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        // Null fields are written as null explicitly because the row may be an existing one
        // holding older values; skipping them, as insert does, would leave those values in place.
        String openid = ((BuyerRealmProxyInterface) object).realmGet$openid();
        if (openid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.openidIndex, rowIndex, openid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.openidIndex, rowIndex, false);
        }
        String token = ((BuyerRealmProxyInterface) object).realmGet$token();
        if (token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, rowIndex, false);
        }
        String nickName = ((BuyerRealmProxyInterface) object).realmGet$nickName();
        if (nickName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nickNameIndex, rowIndex, nickName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nickNameIndex, rowIndex, false);
        }
        String phone = ((BuyerRealmProxyInterface) object).realmGet$phone();
        if (phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, phone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneIndex, rowIndex, false);
        }
        Number gender = ((BuyerRealmProxyInterface) object).realmGet$gender();
        if (gender != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, gender.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.genderIndex, rowIndex, false);
        }
        String country = ((BuyerRealmProxyInterface) object).realmGet$country();
        if (country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryIndex, rowIndex, false);
        }
        String province = ((BuyerRealmProxyInterface) object).realmGet$province();
        if (province != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.provinceIndex, rowIndex, province, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.provinceIndex, rowIndex, false);
        }
        String city = ((BuyerRealmProxyInterface) object).realmGet$city();
        if (city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
        }
        String avatarUrl = ((BuyerRealmProxyInterface) object).realmGet$avatarUrl();
        if (avatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, avatarUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, false);
        }
        Boolean lastestMember = ((BuyerRealmProxyInterface) object).realmGet$lastestMember();
        if (lastestMember != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.lastestMemberIndex, rowIndex, lastestMember, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastestMemberIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The lookups happen once; then each element gets the same
     * find-or-add and full overwrite. The cache check at the top of the loop means a repeated
     * element is written only once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Buyer.class);
        long tableNativePtr = table.getNativePtr();
        BuyerColumnInfo columnInfo = (BuyerColumnInfo) realm.schema.getColumnInfo(Buyer.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            Buyer object = (Buyer) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            String primaryKeyValue = ((BuyerRealmProxyInterface) object).realmGet$uid();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
            }
            cache.put(object, rowIndex);
            String openid = ((BuyerRealmProxyInterface) object).realmGet$openid();
            if (openid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.openidIndex, rowIndex, openid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.openidIndex, rowIndex, false);
            }
            String token = ((BuyerRealmProxyInterface) object).realmGet$token();
            if (token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, token, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, rowIndex, false);
            }
            String nickName = ((BuyerRealmProxyInterface) object).realmGet$nickName();
            if (nickName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nickNameIndex, rowIndex, nickName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nickNameIndex, rowIndex, false);
            }
            String phone = ((BuyerRealmProxyInterface) object).realmGet$phone();
            if (phone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, phone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.phoneIndex, rowIndex, false);
            }
            Number gender = ((BuyerRealmProxyInterface) object).realmGet$gender();
            if (gender != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, gender.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.genderIndex, rowIndex, false);
            }
            String country = ((BuyerRealmProxyInterface) object).realmGet$country();
            if (country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, country, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.countryIndex, rowIndex, false);
            }
            String province = ((BuyerRealmProxyInterface) object).realmGet$province();
            if (province != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.provinceIndex, rowIndex, province, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.provinceIndex, rowIndex, false);
            }
            String city = ((BuyerRealmProxyInterface) object).realmGet$city();
            if (city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, city, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
            }
            String avatarUrl = ((BuyerRealmProxyInterface) object).realmGet$avatarUrl();
            if (avatarUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, avatarUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, false);
            }
            Boolean lastestMember = ((BuyerRealmProxyInterface) object).realmGet$lastestMember();
            if (lastestMember != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.lastestMemberIndex, rowIndex, lastestMember, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastestMemberIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds a plain Buyer holding realmObject's values, for use outside the Realm. The depth
     * arguments limit how deep copying goes, and the cache lets a source reached again reuse its
     * copy. A null source or a depth past maxDepth yields null.
     */
    public static Buyer createDetachedCopy(Buyer realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Buyer unmanagedObject;
        if (cachedObject != null) {
            // Example: a copy cached at minDepth 2 is reused as is when currentDepth is 3. When
            // currentDepth is 1, its fields are written again below and minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                // Reuse cached object no matter of who created it
                return (Buyer) cachedObject.object;
            }
            // Reuse the previously created object and lower its depth
            unmanagedObject = (Buyer) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A new copy is cached before its fields are filled, so any later lookup of the same
            // source finds it.
            unmanagedObject = new Buyer();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((BuyerRealmProxyInterface) unmanagedObject).realmSet$uid(((BuyerRealmProxyInterface) realmObject).realmGet$uid());
        ((BuyerRealmProxyInterface) unmanagedObject).realmSet$openid(((BuyerRealmProxyInterface) realmObject).realmGet$openid());
        ((BuyerRealmProxyInterface) unmanagedObject).realmSet$token(((BuyerRealmProxyInterface) realmObject).realmGet$token());
        ((BuyerRealmProxyInterface) unmanagedObject).realmSet$nickName(((BuyerRealmProxyInterface) realmObject).realmGet$nickName());
        ((BuyerRealmProxyInterface) unmanagedObject).realmSet$phone(((BuyerRealmProxyInterface) realmObject).realmGet$phone());
        ((BuyerRealmProxyInterface) unmanagedObject).realmSet$gender(((BuyerRealmProxyInterface) realmObject).realmGet$gender());
        ((BuyerRealmProxyInterface) unmanagedObject).realmSet$country(((BuyerRealmProxyInterface) realmObject).realmGet$country());
        ((BuyerRealmProxyInterface) unmanagedObject).realmSet$province(((BuyerRealmProxyInterface) realmObject).realmGet$province());
        ((BuyerRealmProxyInterface) unmanagedObject).realmSet$city(((BuyerRealmProxyInterface) realmObject).realmGet$city());
        ((BuyerRealmProxyInterface) unmanagedObject).realmSet$avatarUrl(((BuyerRealmProxyInterface) realmObject).realmGet$avatarUrl());
        ((BuyerRealmProxyInterface) unmanagedObject).realmSet$lastestMember(((BuyerRealmProxyInterface) realmObject).realmGet$lastestMember());
        return unmanagedObject;
    }

    /**
     * Overwrites the ten non-key fields of the managed realmObject with newObject's values, nulls
     * included, through the proxy setters. uid is not touched because the row was found by that
     * key.
     */
    static Buyer update(Realm realm, Buyer realmObject, Buyer newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((BuyerRealmProxyInterface) realmObject).realmSet$openid(((BuyerRealmProxyInterface) newObject).realmGet$openid());
        ((BuyerRealmProxyInterface) realmObject).realmSet$token(((BuyerRealmProxyInterface) newObject).realmGet$token());
        ((BuyerRealmProxyInterface) realmObject).realmSet$nickName(((BuyerRealmProxyInterface) newObject).realmGet$nickName());
        ((BuyerRealmProxyInterface) realmObject).realmSet$phone(((BuyerRealmProxyInterface) newObject).realmGet$phone());
        ((BuyerRealmProxyInterface) realmObject).realmSet$gender(((BuyerRealmProxyInterface) newObject).realmGet$gender());
        ((BuyerRealmProxyInterface) realmObject).realmSet$country(((BuyerRealmProxyInterface) newObject).realmGet$country());
        ((BuyerRealmProxyInterface) realmObject).realmSet$province(((BuyerRealmProxyInterface) newObject).realmGet$province());
        ((BuyerRealmProxyInterface) realmObject).realmSet$city(((BuyerRealmProxyInterface) newObject).realmGet$city());
        ((BuyerRealmProxyInterface) realmObject).realmSet$avatarUrl(((BuyerRealmProxyInterface) newObject).realmGet$avatarUrl());
        ((BuyerRealmProxyInterface) realmObject).realmSet$lastestMember(((BuyerRealmProxyInterface) newObject).realmGet$lastestMember());
        return realmObject;
    }

    /**
     * Builds the text from every field read off the row. If the object is no longer valid, it
     * returns "Invalid object" instead of calling the getters.
     */
    @Override
    public String toString() {

        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: uid "b7" with every other field null gives "Buyer =
        // [{uid:b7},{openid:null},{token:null},{nickName:null},{phone:null},{gender:null},{country:null},{province:null},{city:null},{avatarUrl:null},{lastestMember:null}]".
        // Values are neither quoted nor escaped.
        StringBuilder stringBuilder = new StringBuilder("Buyer = [");
        stringBuilder.append("{uid:");
        // Each getter is called twice, once for the null test and once for the value, and each
        // call runs checkIfValid.
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{openid:");
        stringBuilder.append(realmGet$openid() != null ? realmGet$openid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{token:");
        stringBuilder.append(realmGet$token() != null ? realmGet$token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nickName:");
        stringBuilder.append(realmGet$nickName() != null ? realmGet$nickName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender() != null ? realmGet$gender() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{province:");
        stringBuilder.append(realmGet$province() != null ? realmGet$province() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatarUrl:");
        stringBuilder.append(realmGet$avatarUrl() != null ? realmGet$avatarUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastestMember:");
        stringBuilder.append(realmGet$lastestMember() != null ? realmGet$lastestMember() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses only getPath(), the table name and the row index, the same inputs as equals. Two
        // proxies for the same row hash alike whatever their field values.
        int result = 17;

        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Combines the parts with the multiplier 31, starting from 17; a null path or table name
        // contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by xoring its two halves. Index 5 gives 5. Index
        // 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in a Realm with the
     * same path; their field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a plain Buyer never equals a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;

        BuyerRealmProxy aBuyer = (BuyerRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBuyer.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, and a null against a
        // non-null path counts as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBuyer.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is the last test, so a different row is a different object even when every
        // field value matches.
        if (proxyState.getRow$realm().getIndex() != aBuyer.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
