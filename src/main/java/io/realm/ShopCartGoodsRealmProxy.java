/*
 * Backs ShopCartGoods objects with rows of the class_ShopCartGoods table. An instance of this
 * proxy reads and writes one row through its proxyState. The static methods create the table and
 * schema, check an existing file against them, and move data in from JSON or from unmanaged
 * objects, or out to detached copies. ShopCartGoodsColumnInfo holds the column index of each of
 * the 15 fields, and every accessor and insert method looks columns up through one. A proxy gets
 * its Realm, row and column info in realm$injectObjectContext from the per-thread object context,
 * which callers set right before calling the constructor and clear right after.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pritera.store.buyer.db.ShopCartGoods;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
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
 * Each instance stands for one stored row. Its getters and setters go to that row, and its
 * identity in equals and hashCode is the row itself, not the field values. The static methods cast
 * both proxies and plain ShopCartGoods objects to ShopCartGoodsRealmProxyInterface, so the same
 * realmGet$ and realmSet$ calls read and write either kind.
 */
public class ShopCartGoodsRealmProxy extends ShopCartGoods
        implements RealmObjectProxy, ShopCartGoodsRealmProxyInterface {

    /**
     * Maps each of the 15 field names to the column index it has in one particular table, so
     * accessors can go by index instead of by name. An instance belongs with the table it was
     * built from. clone duplicates an instance and copyColumnInfoFrom refreshes one in place.
     */
    static final class ShopCartGoodsColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Column indices, one per persisted field, set in the constructor or in
         * copyColumnInfoFrom. Every getter and setter of the proxy passes one of these as its
         * column argument, and the insert methods pass them to the native setters.
         */
        public long primaryKeyColKey;
        public long productIdColKey;
        public long skuIdColKey;
        public long shopIdColKey;
        public long goodsNameColKey;
        public long imageUrlColKey;
        public long priceColKey;
        public long amountColKey;
        public long userIdColKey;
        public long checkedColKey;
        public long discountFlagColKey;
        public long discountPriceColKey;
        public long discountColKey;
        public long limitNumColKey;
        public long attrValuesColKey;

        // Resolves the column index of every field in the given table
        ShopCartGoodsColumnInfo(String path, Table table) {
            // Capacity 15 matches the number of entries put in. Each index is both stored in its
            // own field and recorded under its field name, and the finished map goes to
            // setIndicesMap, so lookups by name and by field agree.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(15);
            this.primaryKeyColKey = getValidColumnIndex(path, table, "ShopCartGoods", "primaryKey");
            indicesMap.put("primaryKey", this.primaryKeyColKey);
            this.productIdColKey = getValidColumnIndex(path, table, "ShopCartGoods", "productId");
            indicesMap.put("productId", this.productIdColKey);
            this.skuIdColKey = getValidColumnIndex(path, table, "ShopCartGoods", "skuId");
            indicesMap.put("skuId", this.skuIdColKey);
            this.shopIdColKey = getValidColumnIndex(path, table, "ShopCartGoods", "shopId");
            indicesMap.put("shopId", this.shopIdColKey);
            this.goodsNameColKey = getValidColumnIndex(path, table, "ShopCartGoods", "goodsName");
            indicesMap.put("goodsName", this.goodsNameColKey);
            this.imageUrlColKey = getValidColumnIndex(path, table, "ShopCartGoods", "imageUrl");
            indicesMap.put("imageUrl", this.imageUrlColKey);
            this.priceColKey = getValidColumnIndex(path, table, "ShopCartGoods", "price");
            indicesMap.put("price", this.priceColKey);
            this.amountColKey = getValidColumnIndex(path, table, "ShopCartGoods", "amount");
            indicesMap.put("amount", this.amountColKey);
            this.userIdColKey = getValidColumnIndex(path, table, "ShopCartGoods", "userId");
            indicesMap.put("userId", this.userIdColKey);
            this.checkedColKey = getValidColumnIndex(path, table, "ShopCartGoods", "checked");
            indicesMap.put("checked", this.checkedColKey);
            this.discountFlagColKey = getValidColumnIndex(path, table, "ShopCartGoods", "discountFlag");
            indicesMap.put("discountFlag", this.discountFlagColKey);
            this.discountPriceColKey = getValidColumnIndex(path, table, "ShopCartGoods", "discountPrice");
            indicesMap.put("discountPrice", this.discountPriceColKey);
            this.discountColKey = getValidColumnIndex(path, table, "ShopCartGoods", "discount");
            indicesMap.put("discount", this.discountColKey);
            this.limitNumColKey = getValidColumnIndex(path, table, "ShopCartGoods", "limitNum");
            indicesMap.put("limitNum", this.limitNumColKey);
            this.attrValuesColKey = getValidColumnIndex(path, table, "ShopCartGoods", "attrValues");
            indicesMap.put("attrValues", this.attrValuesColKey);
            setIndicesMap(indicesMap);
        }

        /**
         * If super.clone() returns anything but a ShopCartGoodsColumnInfo, the cast throws
         * ClassCastException. clone() is covariant, so a copy asked for as a ColumnInfo has this
         * type.
         */
        @Override
        public final ShopCartGoodsColumnInfo clone() {
            return (ShopCartGoodsColumnInfo) super.clone();
        }

        /**
         * Overwrites all 15 indices and the name map with those of other, refreshing this instance
         * in place. other has to be a ShopCartGoodsColumnInfo; any other ColumnInfo fails the cast
         * with ClassCastException before a single field changes.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ShopCartGoodsColumnInfo rawSrcColumnInfo = (ShopCartGoodsColumnInfo) other;

            this.primaryKeyColKey = rawSrcColumnInfo.primaryKeyColKey;
            this.productIdColKey = rawSrcColumnInfo.productIdColKey;
            this.skuIdColKey = rawSrcColumnInfo.skuIdColKey;
            this.shopIdColKey = rawSrcColumnInfo.shopIdColKey;
            this.goodsNameColKey = rawSrcColumnInfo.goodsNameColKey;
            this.imageUrlColKey = rawSrcColumnInfo.imageUrlColKey;
            this.priceColKey = rawSrcColumnInfo.priceColKey;
            this.amountColKey = rawSrcColumnInfo.amountColKey;
            this.userIdColKey = rawSrcColumnInfo.userIdColKey;
            this.checkedColKey = rawSrcColumnInfo.checkedColKey;
            this.discountFlagColKey = rawSrcColumnInfo.discountFlagColKey;
            this.discountPriceColKey = rawSrcColumnInfo.discountPriceColKey;
            this.discountColKey = rawSrcColumnInfo.discountColKey;
            this.limitNumColKey = rawSrcColumnInfo.limitNumColKey;
            this.attrValuesColKey = rawSrcColumnInfo.attrValuesColKey;
            setIndicesMap(rawSrcColumnInfo.getIndicesMap());
        }
    }

    /**
     * Persisted field names in the same order as the columns initTable adds. The list is wrapped
     * unmodifiable, so a caller of getFieldNames that tries to add or remove an entry gets
     * UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("primaryKey");
        fieldNames.add("productId");
        fieldNames.add("skuId");
        fieldNames.add("shopId");
        fieldNames.add("goodsName");
        fieldNames.add("imageUrl");
        fieldNames.add("price");
        fieldNames.add("amount");
        fieldNames.add("userId");
        fieldNames.add("checked");
        fieldNames.add("discountFlag");
        fieldNames.add("discountPrice");
        fieldNames.add("discount");
        fieldNames.add("limitNum");
        fieldNames.add("attrValues");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices for this proxy's table, taken from the object context in
     * realm$injectObjectContext. The field stays null until that method runs, and every accessor
     * reads an index from it.
     */
    private ShopCartGoodsColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the construction flag, the default-value flag and the excluded
     * fields. Only realm$injectObjectContext assigns it, and every accessor, equals and hashCode
     * dereference it.
     */
    private ProxyState<ShopCartGoods> proxyState;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method has to have run
     * before this body, or this line throws NullPointerException. Ending construction here
     * switches every setter from its construction branch to direct row writes, and from then on
     * realmSet$primaryKey throws.
     */
    ShopCartGoodsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // The early return on a non-null proxyState makes the method idempotent. A second call
        // keeps the first Realm and row instead of taking whatever the context holds at that
        // moment.
        if (proxyState != null) {
            return;
        }

        // The context holds what objectContext.set stored just before construction, as
        // createOrUpdateUsingJsonObject and copyOrUpdate do. Those callers clear it in finally, so
        // this has to run between their set and clear calls, while the proxy is being built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries this class's column info. Column info for another
        // class fails here with ClassCastException.
        this.columnInfo = (ShopCartGoodsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ShopCartGoods>(this);
        proxyState.setRealm$realm(context.getRealm());
        // The row fixes which record this proxy stands for. equals and hashCode use its index and
        // its table's name.
        proxyState.setRow$realm(context.getRow());
        // This flag decides, in the construction branch of every setter, whether a value is
        // written to the table or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$primaryKey() {
        // Every getter calls checkIfValid on the Realm first and only then reads the row. An
        // exception from that check therefore stops the read before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.primaryKeyColKey);
    }

    /**
     * Only in the proxyState.isUnderConstruction() state is this a no-op; otherwise it always throws. A stored row
     * therefore keeps its key for good, and a key goes in only when the row is created.
     */
    @Override
    public void realmSet$primaryKey(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }

        // Any exception from checkIfValid comes before the key message below, so the caller sees
        // that error first.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$productId() {
        proxyState.getRealm$realm().checkIfValid();
        // isNull is tested first, so an empty cell reads as null rather than as a number. The
        // primitive getters further down have no such test, because validateTable requires their
        // columns to be non-nullable.
        if (proxyState.getRow$realm().isNull(columnInfo.productIdColKey)) {
            return null;
        }
        // The stored long is narrowed to int, so only the low 32 bits survive. A cell holding
        // 4294967297 (2^32 + 1) would read back as 1. Values written by this class come from
        // Integer.intValue or int sources, so they fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.productIdColKey);
    }

    @Override
    public void realmSet$productId(Integer value) {
        // While proxyState.isUnderConstruction() holds, the write reaches the row's table only when proxyState.getAcceptDefaultValue$realm()
        // also holds; otherwise it is dropped with no error.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.productIdColKey, row.getIndex(), true);
                } else {
                    row.getTable().setLong(columnInfo.productIdColKey, row.getIndex(), value.intValue(), true);
                }
            }
            return;
        }

        // Outside that state the write goes straight to the row, after the same proxyState.getRealm$realm().checkIfValid()
        // call every getter makes. A null is stored with setNull, which the column takes, as
        // validateTable demands.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.productIdColKey, value.intValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$skuId() {
        // Same pattern as realmGet$productId: an empty cell gives null, and otherwise the long
        // cell is narrowed to int.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.skuIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.skuIdColKey);
    }

    @Override
    public void realmSet$skuId(Integer value) {
        // Same two phases as realmSet$productId. During construction it writes through the table
        // only when default values are accepted; afterwards it writes straight to the row, with
        // null going through setNull.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.skuIdColKey, row.getIndex(), true);
                } else {
                    row.getTable().setLong(columnInfo.skuIdColKey, row.getIndex(), value.intValue(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skuIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.skuIdColKey, value.intValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$shopId() {
        // The getter returns a boxed Integer so that a stored null survives the read. For example,
        // a JSON null for shopId stores null, and this getter then returns null instead of 0.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.shopIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.shopIdColKey);
    }

    @Override
    public void realmSet$shopId(Integer value) {
        // value.intValue() is reached only when value is non-null, so a null Integer never unboxes
        // here; it takes the setNull branch in both phases.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.shopIdColKey, row.getIndex(), true);
                } else {
                    row.getTable().setLong(columnInfo.shopIdColKey, row.getIndex(), value.intValue(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shopIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.shopIdColKey, value.intValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$goodsName() {
        // Unlike the boxed-number getters, this one has no isNull test. Whatever getString returns
        // for an empty cell is passed through unchanged.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.goodsNameColKey);
    }

    @Override
    public void realmSet$goodsName(String value) {
        // During construction the write goes to row.getTable() together with the row's index
        // rather than through the row itself. A null value still takes the setNull path there,
        // which the nullable column allows.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.goodsNameColKey, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.goodsNameColKey, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.goodsNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.goodsNameColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$imageUrl() {
        // No value is cached in the proxy: each call reads the row again, after checkIfValid.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageUrlColKey);
    }

    @Override
    public void realmSet$imageUrl(String value) {
        // With a null value both phases store null rather than skipping the write, so passing null
        // clears an imageUrl stored earlier.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.imageUrlColKey, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.imageUrlColKey, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.imageUrlColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$price() {
        // price has no null branch. validateTable rejects a nullable price column, the setter
        // takes a primitive double, and no code in this class calls setNull or nativeSetNull on
        // this column.
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.priceColKey);
    }

    @Override
    public void realmSet$price(double value) {
        // A primitive value cannot be null, so both branches go straight to setDouble with no null
        // check.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setDouble(columnInfo.priceColKey, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.priceColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$amount() {
        // The long cell is narrowed with (int). Values reach this column here only from int
        // sources, namely this setter, the insert methods and the JSON readers' getInt and
        // nextInt, so any int round-trips unchanged.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.amountColKey);
    }

    @Override
    public void realmSet$amount(int value) {
        // The int is widened to the long that setLong takes, and realmGet$amount narrows it back.
        // For example, -3 is stored as -3L and read back as -3.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.amountColKey, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.amountColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        // userId is a nullable string column per validateTable, and its getter passes the cell
        // through without a null test.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userIdColKey);
    }

    @Override
    public void realmSet$userId(String value) {
        // Null and non-null take separate calls, setNull versus setString, in both phases,
        // matching the nullable column that initTable creates.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.userIdColKey, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.userIdColKey, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userIdColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$checked() {
        // A boxed Boolean, so an empty cell reads as null. A JSON null for checked, or an
        // unmanaged object whose checked is null, stores null through the setter.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.checkedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.checkedColKey);
    }

    @Override
    public void realmSet$checked(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.checkedColKey, row.getIndex(), true);
                } else {
                    row.getTable().setBoolean(columnInfo.checkedColKey, row.getIndex(), value.booleanValue(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.checkedColKey);
        } else {
            // value unboxes to boolean here. The null case has already taken the setNull branch
            // above, so no NullPointerException can arise from the unboxing.
            proxyState.getRow$realm().setBoolean(columnInfo.checkedColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$discountFlag() {
        // A primitive boolean with no isNull branch. validateTable requires a non-nullable column,
        // and no code in this class stores null into it.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.discountFlagColKey);
    }

    @Override
    public void realmSet$discountFlag(boolean value) {
        // No null branch is needed for a primitive boolean; both phases write the value as given.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.discountFlagColKey, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.discountFlagColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$discountPrice() {
        // Like realmGet$price, this reads a non-nullable double straight from the row, with no
        // null case.
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.discountPriceColKey);
    }

    @Override
    public void realmSet$discountPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setDouble(columnInfo.discountPriceColKey, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.discountPriceColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$discount() {
        // discount is text, not a number, both in the column and in the JSON readers, which use
        // getString and nextString for it.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.discountColKey);
    }

    @Override
    public void realmSet$discount(String value) {
        // Same shape as the other String setters: null goes to setNull, and a non-null value to
        // setString, in either phase.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.discountColKey, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.discountColKey, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.discountColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$limitNum() {
        // Stored and returned as a String. createUsingJsonStream reads it with nextString, which
        // also accepts a number token.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.limitNumColKey);
    }

    @Override
    public void realmSet$limitNum(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.limitNumColKey, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.limitNumColKey, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.limitNumColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.limitNumColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$attrValues() {
        // A nullable string column. A JSON null or an unmanaged null value stores null, and this
        // getter passes the cell through unchanged.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.attrValuesColKey);
    }

    @Override
    public void realmSet$attrValues(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.attrValuesColKey, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.attrValuesColKey, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attrValuesColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.attrValuesColKey, value);
        }
    }

    /**
     * Returns the schema entry for ShopCartGoods, adding it with all 15 properties only when
     * realmSchema.contains reports it missing.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // The contains check decides between creating and fetching, so calling this twice with the
        // same realmSchema adds the entry only once.
        if (!realmSchema.contains("ShopCartGoods")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ShopCartGoods");
            // The first two booleans are true only for primaryKey, the column initTable indexes
            // and sets as key. The last boolean is true exactly for price, amount, discountFlag
            // and discountPrice, the four columns initTable creates non-nullable.
            realmObjectSchema.add(new Property("primaryKey", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("productId", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.add(new Property("skuId", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.add(new Property("shopId", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.add(new Property("goodsName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("imageUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("price", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("amount", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("userId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("checked", RealmFieldType.BOOLEAN, false, false, false));
            realmObjectSchema.add(new Property("discountFlag", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("discountPrice", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("discount", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("limitNum", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("attrValues", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        // An existing entry is returned as found, without comparing its properties to the list
        // above.
        return realmSchema.get("ShopCartGoods");
    }

    /**
     * Creates the class_ShopCartGoods table with its 15 columns, search index and key only when
     * the file has no such table. An existing table is returned unchanged and unchecked, so
     * checking its shape is left to validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ShopCartGoods")) {
            Table table = sharedRealm.getTable("class_ShopCartGoods");
            // The third argument sets nullability and follows the Java field types. Boxed and
            // String fields get true, and the primitive price, amount, discountFlag and
            // discountPrice get false; validateTable enforces the same split.
            table.addColumn(RealmFieldType.STRING, "primaryKey", true);
            table.addColumn(RealmFieldType.INTEGER, "productId", true);
            table.addColumn(RealmFieldType.INTEGER, "skuId", true);
            table.addColumn(RealmFieldType.INTEGER, "shopId", true);
            table.addColumn(RealmFieldType.STRING, "goodsName", true);
            table.addColumn(RealmFieldType.STRING, "imageUrl", true);
            table.addColumn(RealmFieldType.DOUBLE, "price", false);
            table.addColumn(RealmFieldType.INTEGER, "amount", false);
            table.addColumn(RealmFieldType.STRING, "userId", true);
            table.addColumn(RealmFieldType.BOOLEAN, "checked", true);
            table.addColumn(RealmFieldType.BOOLEAN, "discountFlag", false);
            table.addColumn(RealmFieldType.DOUBLE, "discountPrice", false);
            table.addColumn(RealmFieldType.STRING, "discount", true);
            table.addColumn(RealmFieldType.STRING, "limitNum", true);
            table.addColumn(RealmFieldType.STRING, "attrValues", true);
            // The primary key column is indexed
            table.addSearchIndex(table.getColumnIndex("primaryKey"));
            // These two calls are the only key setup in this class. validateTable rejects a table
            // whose table.hasPrimaryKey(), table.getPrimaryKey() or table.hasSearchIndex() checks on primaryKey fail.
            table.setPrimaryKey("primaryKey");
            return table;
        }
        return sharedRealm.getTable("class_ShopCartGoods");
    }

    /**
     * Checks that the file's class_ShopCartGoods table matches this class and returns column
     * indices resolved against it. Every mismatch throws RealmMigrationNeededException with the
     * file path. The checks run in a fixed order, so the first failure is the one reported.
     */
    public static ShopCartGoodsColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ShopCartGoods")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ShopCartGoods' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ShopCartGoods");
        final long columnCount = table.getColumnCount();
        // Example: a table with 14 columns throws as too few, whatever allowExtraColumns is. With
        // 16 columns it throws when allowExtraColumns is false; when it is true, the count is only
        // logged at debug level and checking goes on.
        if (columnCount != 15) {
            if (columnCount < 15) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 15 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 15 but was " + columnCount);
            }
            RealmLog.debug("Field count is more than expected - expected 15 but was %1$d", Long.valueOf(columnCount));
        }
        // Records every column with its type, extras included, so each expected field below can be
        // looked up by name whatever its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the key checks because they compare against its primaryKeyColKey, and the
        // nullability checks below take their column indices from it.
        final ShopCartGoodsColumnInfo columnInfo = new ShopCartGoodsColumnInfo(sharedRealm.getPath(), table);

        // A table without any key is reported before any check on individual columns.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. @PrimaryKey was added.");
        }
        // The table's key column must be the one named primaryKey. If another column holds that
        // role, the message names it via table.getColumnName(table.getPrimaryKey()).
        if (table.getPrimaryKey() != columnInfo.primaryKeyColKey) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field primaryKey");
        }

        // For each field, three things are checked in turn: the column exists, its type matches,
        // and its nullability matches the Java type. primaryKey has a fourth check, for its search
        // index.
        if (!columnTypes.containsKey("primaryKey")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'primaryKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("primaryKey") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'primaryKey' in existing Realm file.");
        }
        // The key column has to be nullable. This matches the findFirstNull lookups that
        // copyOrUpdate and the insert methods make for a null key.
        if (!table.isColumnNullable(columnInfo.primaryKeyColKey)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'primaryKey' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("primaryKey"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'primaryKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // The boxed Integer fields productId, skuId and shopId need nullable columns, because
        // their setters write a null Integer with setNull.
        if (!columnTypes.containsKey("productId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'productId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.productIdColKey)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'productId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("skuId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'skuId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("skuId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'skuId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.skuIdColKey)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'skuId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'skuId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("shopId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shopId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shopId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'shopId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.shopIdColKey)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'shopId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'shopId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("goodsName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'goodsName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("goodsName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'goodsName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.goodsNameColKey)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'goodsName' is required. Either set @Required to field 'goodsName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("imageUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'imageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'imageUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imageUrlColKey)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'imageUrl' is required. Either set @Required to field 'imageUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'price' in existing Realm file.");
        }
        // The test is inverted here: for a primitive field, a nullable column is the failure,
        // because a double cannot hold null.
        if (table.isColumnNullable(columnInfo.priceColKey)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'price' does support null values in the existing Realm file. Use corresponding boxed type for field 'price' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("amount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("amount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'amount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.amountColKey)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'amount' does support null values in the existing Realm file. Use corresponding boxed type for field 'amount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userIdColKey)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userId' is required. Either set @Required to field 'userId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("checked")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'checked' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("checked") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'checked' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.checkedColKey)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'checked' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'checked' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("discountFlag")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'discountFlag' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("discountFlag") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'discountFlag' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.discountFlagColKey)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'discountFlag' does support null values in the existing Realm file. Use corresponding boxed type for field 'discountFlag' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("discountPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'discountPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("discountPrice") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'discountPrice' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.discountPriceColKey)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'discountPrice' does support null values in the existing Realm file. Use corresponding boxed type for field 'discountPrice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("discount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'discount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("discount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'discount' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.discountColKey)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'discount' is required. Either set @Required to field 'discount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("limitNum")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'limitNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("limitNum") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'limitNum' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.limitNumColKey)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'limitNum' is required. Either set @Required to field 'limitNum' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("attrValues")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'attrValues' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("attrValues") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'attrValues' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.attrValuesColKey)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'attrValues' is required. Either set @Required to field 'attrValues' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when every check above has passed, so the caller gets indices that belong
        // to this exact file.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list itself, not a fresh copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The class_ prefix before the class name matches the name that initTable creates and
     * validateTable looks up.
     */
    public static String getTableName() {
        return "class_ShopCartGoods";
    }


    /**
     * Writes the fields present in json onto a managed ShopCartGoods and returns it. With update
     * set, a row whose key equals json's primaryKey is reused; otherwise, or when no row matches,
     * a new row is created with that key. Fields absent from json are left alone. A null on a
     * boxed or String field stores null, and a null on a primitive field throws.
     */
    @SuppressWarnings("cast")
    public static ShopCartGoods createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Nothing is excluded when a new object is created below.
        final List<String> excludeFields = Collections.emptyList();
        ShopCartGoods obj = null;
        if (update) {
            Table table = realm.getTable(ShopCartGoods.class);
            long pkColumnKey = table.getPrimaryKey();
            long rowIndex;
            // org.json's isNull is true both for an explicit null and for a missing key. A json
            // without primaryKey therefore looks up the row whose key is null, and if none is
            // found, the has check further down throws.
            if (json.isNull("primaryKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("primaryKey"));
            }
            // -1 means no row carries this key, so obj stays null and the create path below runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The thread's object context is filled right before the proxy is built. clear() is
                // called in finally, so it runs even if construction throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ShopCartGoods.class), false, Collections.<String> emptyList());
                    obj = new ShopCartGoodsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when the lookup found no row.
        if (obj == null) {
            // has is true for an explicit null as well. A json null key creates the object with a
            // null key, and a string key creates it with that string.
            if (json.has("primaryKey")) {
                if (json.isNull("primaryKey")) {
                    obj = (ShopCartGoodsRealmProxy) realm.createObjectInternal(ShopCartGoods.class, null, true, excludeFields);
                } else {
                    obj = (ShopCartGoodsRealmProxy) realm.createObjectInternal(ShopCartGoods.class, json.getString("primaryKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
        }

        // From here on, the same setters serve both the reused row and the new one. A key absent
        // from json skips its field, so a reused row keeps its old value for it and a new row
        // keeps what it was created with.
        final ShopCartGoodsRealmProxyInterface objProxy = (ShopCartGoodsRealmProxyInterface) obj;
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                objProxy.realmSet$productId(null);
            } else {
                // getInt follows org.json conversion: a JSON 2.7 becomes 2, a string "7" becomes
                // 7, and a value that is neither a number nor a numeric string throws
                // JSONException.
                objProxy.realmSet$productId((int) json.getInt("productId"));
            }
        }
        if (json.has("skuId")) {
            if (json.isNull("skuId")) {
                objProxy.realmSet$skuId(null);
            } else {
                objProxy.realmSet$skuId((int) json.getInt("skuId"));
            }
        }
        if (json.has("shopId")) {
            if (json.isNull("shopId")) {
                objProxy.realmSet$shopId(null);
            } else {
                objProxy.realmSet$shopId((int) json.getInt("shopId"));
            }
        }
        if (json.has("goodsName")) {
            if (json.isNull("goodsName")) {
                objProxy.realmSet$goodsName(null);
            } else {
                objProxy.realmSet$goodsName((String) json.getString("goodsName"));
            }
        }
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                objProxy.realmSet$imageUrl(null);
            } else {
                objProxy.realmSet$imageUrl((String) json.getString("imageUrl"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                // When this throws, the object already exists and every field before price has
                // been written to it.
                throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
            } else {
                objProxy.realmSet$price((double) json.getDouble("price"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
            } else {
                objProxy.realmSet$amount((int) json.getInt("amount"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                objProxy.realmSet$userId((String) json.getString("userId"));
            }
        }
        if (json.has("checked")) {
            if (json.isNull("checked")) {
                objProxy.realmSet$checked(null);
            } else {
                objProxy.realmSet$checked((boolean) json.getBoolean("checked"));
            }
        }
        if (json.has("discountFlag")) {
            if (json.isNull("discountFlag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'discountFlag' to null.");
            } else {
                objProxy.realmSet$discountFlag((boolean) json.getBoolean("discountFlag"));
            }
        }
        if (json.has("discountPrice")) {
            if (json.isNull("discountPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'discountPrice' to null.");
            } else {
                objProxy.realmSet$discountPrice((double) json.getDouble("discountPrice"));
            }
        }
        if (json.has("discount")) {
            if (json.isNull("discount")) {
                objProxy.realmSet$discount(null);
            } else {
                objProxy.realmSet$discount((String) json.getString("discount"));
            }
        }
        if (json.has("limitNum")) {
            if (json.isNull("limitNum")) {
                objProxy.realmSet$limitNum(null);
            } else {
                objProxy.realmSet$limitNum((String) json.getString("limitNum"));
            }
        }
        if (json.has("attrValues")) {
            if (json.isNull("attrValues")) {
                objProxy.realmSet$attrValues(null);
            } else {
                objProxy.realmSet$attrValues((String) json.getString("attrValues"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged ShopCartGoods and only then hands it to realm.copyToRealm, so
     * a missing key is caught before anything reaches the Realm. Unknown names are skipped, and a
     * name that appears twice keeps its last value.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static ShopCartGoods createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain ShopCartGoods, not a proxy, collects the values, so no row is touched while
        // parsing. Its realmSet$ methods are reached through the interface cast below.
        ShopCartGoods obj = new ShopCartGoods();
        final ShopCartGoodsRealmProxyInterface objProxy = (ShopCartGoodsRealmProxyInterface) obj;
        // Set whenever the name appears, even with a null value. A null key is therefore accepted,
        // but an absent key is not.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("primaryKey")) {
                // A null token is consumed with skipValue before the field is set, keeping the
                // reader in step for the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$primaryKey(null);
                } else {
                    objProxy.realmSet$primaryKey((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else  if (name.equals("productId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productId(null);
                } else {
                    // nextInt throws NumberFormatException for a number that is not an exact int,
                    // such as 1.5.
                    objProxy.realmSet$productId((int) reader.nextInt());
                }
            } else  if (name.equals("skuId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$skuId(null);
                } else {
                    objProxy.realmSet$skuId((int) reader.nextInt());
                }
            } else  if (name.equals("shopId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$shopId(null);
                } else {
                    objProxy.realmSet$shopId((int) reader.nextInt());
                }
            } else  if (name.equals("goodsName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$goodsName(null);
                } else {
                    objProxy.realmSet$goodsName((String) reader.nextString());
                }
            } else  if (name.equals("imageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$imageUrl(null);
                } else {
                    objProxy.realmSet$imageUrl((String) reader.nextString());
                }
            } else  if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before the throw. No row exists yet, since
                    // nothing has reached copyToRealm at this point.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
                } else {
                    objProxy.realmSet$price((double) reader.nextDouble());
                }
            } else  if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
                } else {
                    objProxy.realmSet$amount((int) reader.nextInt());
                }
            } else  if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                } else {
                    objProxy.realmSet$userId((String) reader.nextString());
                }
            } else  if (name.equals("checked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$checked(null);
                } else {
                    objProxy.realmSet$checked((boolean) reader.nextBoolean());
                }
            } else  if (name.equals("discountFlag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'discountFlag' to null.");
                } else {
                    objProxy.realmSet$discountFlag((boolean) reader.nextBoolean());
                }
            } else  if (name.equals("discountPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'discountPrice' to null.");
                } else {
                    objProxy.realmSet$discountPrice((double) reader.nextDouble());
                }
            } else  if (name.equals("discount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$discount(null);
                } else {
                    objProxy.realmSet$discount((String) reader.nextString());
                }
            } else  if (name.equals("limitNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$limitNum(null);
                } else {
                    // nextString also accepts a JSON number and returns its text, so a limitNum
                    // sent as 5 is stored as "5".
                    objProxy.realmSet$limitNum((String) reader.nextString());
                }
            } else  if (name.equals("attrValues")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attrValues(null);
                } else {
                    objProxy.realmSet$attrValues((String) reader.nextString());
                }
            } else {
                // skipValue consumes the whole value, nested objects and arrays included, so the
                // loop resumes at the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace and leaves the reader just after this object, so a caller can
        // go on to read what follows it.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        return realm.copyToRealm((ShopCartGoods) obj);
    }

    /**
     * Returns a managed ShopCartGoods for object. An object already managed by a Realm with the
     * same realm.getPath() value is returned unchanged. With update set and a row with the same key
     * present, that row is overwritten through update; otherwise copy makes a new row.
     */
    public static ShopCartGoods copyOrUpdate(Realm realm, ShopCartGoods object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            ProxyState otherProxyState = realmObjectProxy.realmGet$proxyState();
            // Only objects whose proxyState.getRealm$realm() is set take part in these checks. Any other object
            // goes on to the copy or update path.
            if (otherProxyState.getRealm$realm() != null) {
                // A mismatch in the threadId field of the two Realms throws before any lookup or write.
                if (otherProxyState.getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherProxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched up front but used only when a row with the key is found, to build a proxy on
        // that row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made during this operation. An object
        // met a second time gets the same proxy back, without another lookup or another row.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (ShopCartGoods) cachedProxy;
        }
        ShopCartGoods realmObject = null;
        // canUpdate starts out equal to update and drops to false when no row has the key. The
        // object then goes down the copy path even though update was asked for.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ShopCartGoods.class);
            long pkColumnKey = table.getPrimaryKey();
            String value = ((ShopCartGoodsRealmProxyInterface) object).realmGet$primaryKey();
            long rowIndex;
            // A null key is looked up with findFirstNull, so an object whose key is null matches
            // the row stored with a null key, if there is one.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled just before the proxy is constructed and cleared in
                    // finally, even if construction throws. realm$injectObjectContext reads it
                    // while the proxy is being built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ShopCartGoods.class), false, Collections.<String> emptyList());
                    realmObject = new ShopCartGoodsRealmProxy();
                    // Cached before update runs, so a repeat of the same object within this call
                    // returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Example: with update true and key "a" at row 7, the result is a proxy on row 7 whose
        // fields update overwrites. With key "b" absent, canUpdate becomes false and copy makes a
        // new row with key "b".
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's primaryKey, copies the other 14 fields into it
     * through the proxy's setters, and returns the new proxy. If newObject is already in cache,
     * its cached proxy is returned and nothing is created.
     */
    public static ShopCartGoods copy(Realm realm, ShopCartGoods newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedProxy = cache.get(newObject);
        if (cachedProxy != null) {
            return (ShopCartGoods) cachedProxy;
        }
        // The key has to be given here. The loop below never sets it, and realmSet$primaryKey on a
        // stored proxy throws outside the proxyState.isUnderConstruction() state.
        ShopCartGoods realmObject = realm.createObjectInternal(ShopCartGoods.class, ((ShopCartGoodsRealmProxyInterface) newObject).realmGet$primaryKey(), false, Collections.<String>emptyList());
        // The cache entry is made before the fields are copied, so newObject maps to this proxy
        // from here on.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ShopCartGoodsRealmProxyInterface realmObjectSource = (ShopCartGoodsRealmProxyInterface) newObject;
        ShopCartGoodsRealmProxyInterface realmObjectCopy = (ShopCartGoodsRealmProxyInterface) realmObject;
        // Boxed values pass through unchanged, so a null productId in newObject becomes a null
        // cell through setNull; primitive fields copy their value.
        realmObjectCopy.realmSet$productId(realmObjectSource.realmGet$productId());
        realmObjectCopy.realmSet$skuId(realmObjectSource.realmGet$skuId());
        realmObjectCopy.realmSet$shopId(realmObjectSource.realmGet$shopId());
        realmObjectCopy.realmSet$goodsName(realmObjectSource.realmGet$goodsName());
        realmObjectCopy.realmSet$imageUrl(realmObjectSource.realmGet$imageUrl());
        realmObjectCopy.realmSet$price(realmObjectSource.realmGet$price());
        realmObjectCopy.realmSet$amount(realmObjectSource.realmGet$amount());
        realmObjectCopy.realmSet$userId(realmObjectSource.realmGet$userId());
        realmObjectCopy.realmSet$checked(realmObjectSource.realmGet$checked());
        realmObjectCopy.realmSet$discountFlag(realmObjectSource.realmGet$discountFlag());
        realmObjectCopy.realmSet$discountPrice(realmObjectSource.realmGet$discountPrice());
        realmObjectCopy.realmSet$discount(realmObjectSource.realmGet$discount());
        realmObjectCopy.realmSet$limitNum(realmObjectSource.realmGet$limitNum());
        realmObjectCopy.realmSet$attrValues(realmObjectSource.realmGet$attrValues());
        return realmObject;
    }

    /**
     * Writes object straight into the table with native calls and returns its row index. An object
     * already managed by a Realm with the same realm.getPath() value is not written; its current row
     * index is returned.
     */
    public static long insert(Realm realm, ShopCartGoods object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, its native pointer, the column info and the key column are fetched once.
        // Every write below goes through the static native setters with tableNativePtr and a
        // column index from columnInfo.
        Table table = realm.getTable(ShopCartGoods.class);
        long tableNativePtr = table.getNativePtr();
        ShopCartGoodsColumnInfo columnInfo = (ShopCartGoodsColumnInfo) realm.schema.getColumnInfo(ShopCartGoods.class);
        long pkColumnKey = table.getPrimaryKey();
        // The key is read through the interface, so this works the same for plain objects and for
        // proxies of another Realm file.
        String primaryKeyValue = ((ShopCartGoodsRealmProxyInterface) object).realmGet$primaryKey();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // With no row for this key, a new row is created holding the key. If one exists, Table.throwDuplicatePrimaryKeyException
        // is called with the key instead of reusing the row, unlike insertOrUpdate.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // Recorded before the fields are written, mapping the object to its new row.
        cache.put(object, rowIndex);
        Number num;
        String str;
        Boolean bool;

        // A null boxed or String field is skipped rather than written, leaving that cell as
        // addEmptyRowWithPrimaryKey created it. insertOrUpdate writes null instead, because its
        // row may already hold data.
        num = ((ShopCartGoodsRealmProxyInterface)object).realmGet$productId();
        if (num != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, rowIndex, num.longValue(), false);
        }
        num = ((ShopCartGoodsRealmProxyInterface)object).realmGet$skuId();
        if (num != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.skuIdColKey, rowIndex, num.longValue(), false);
        }
        num = ((ShopCartGoodsRealmProxyInterface)object).realmGet$shopId();
        if (num != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.shopIdColKey, rowIndex, num.longValue(), false);
        }
        str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$goodsName();
        if (str != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goodsNameColKey, rowIndex, str, false);
        }
        str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$imageUrl();
        if (str != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, str, false);
        }
        // Primitive fields have no null case and are written in every case.
        Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, rowIndex, ((ShopCartGoodsRealmProxyInterface)object).realmGet$price(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.amountColKey, rowIndex, ((ShopCartGoodsRealmProxyInterface)object).realmGet$amount(), false);
        str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$userId();
        if (str != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, str, false);
        }
        bool = ((ShopCartGoodsRealmProxyInterface)object).realmGet$checked();
        if (bool != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedColKey, rowIndex, bool, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.discountFlagColKey, rowIndex, ((ShopCartGoodsRealmProxyInterface)object).realmGet$discountFlag(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.discountPriceColKey, rowIndex, ((ShopCartGoodsRealmProxyInterface)object).realmGet$discountPrice(), false);
        str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$discount();
        if (str != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountColKey, rowIndex, str, false);
        }
        str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$limitNum();
        if (str != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.limitNumColKey, rowIndex, str, false);
        }
        str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$attrValues();
        if (str != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attrValuesColKey, rowIndex, str, false);
        }
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator as the single-object insert does, but fetches the
     * table, native pointer, column info and key column once for the whole batch. Nothing is
     * returned; each object's row index is left in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ShopCartGoods.class);
        long tableNativePtr = table.getNativePtr();
        ShopCartGoodsColumnInfo columnInfo = (ShopCartGoodsColumnInfo) realm.schema.getColumnInfo(ShopCartGoods.class);
        long pkColumnKey = table.getPrimaryKey();
        ShopCartGoods object = null;
        while (objects.hasNext()) {
            object = (ShopCartGoods) objects.next();
            // An object already in cache is skipped. An object given twice, or one written earlier
            // with the same cache, is therefore inserted only once.
            if(!cache.containsKey(object)) {
                // A managed object of this same file has its existing row recorded and is not
                // written; continue then moves on to the next object.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((ShopCartGoodsRealmProxyInterface) object).realmGet$primaryKey();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Example: take two plain objects with key "a" and no such row yet. The first adds
                // the row, the second finds it and triggers the duplicate-key exception, and
                // objects after it are not reached.
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Number num;
                String str;
                Boolean bool;

                // The field writes match the single-object insert: nulls are skipped and
                // primitives are written in every case.
                num = ((ShopCartGoodsRealmProxyInterface)object).realmGet$productId();
                if (num != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, rowIndex, num.longValue(), false);
                }
                num = ((ShopCartGoodsRealmProxyInterface)object).realmGet$skuId();
                if (num != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.skuIdColKey, rowIndex, num.longValue(), false);
                }
                num = ((ShopCartGoodsRealmProxyInterface)object).realmGet$shopId();
                if (num != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.shopIdColKey, rowIndex, num.longValue(), false);
                }
                str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$goodsName();
                if (str != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.goodsNameColKey, rowIndex, str, false);
                }
                str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$imageUrl();
                if (str != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, str, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, rowIndex, ((ShopCartGoodsRealmProxyInterface)object).realmGet$price(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.amountColKey, rowIndex, ((ShopCartGoodsRealmProxyInterface)object).realmGet$amount(), false);
                str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$userId();
                if (str != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, str, false);
                }
                bool = ((ShopCartGoodsRealmProxyInterface)object).realmGet$checked();
                if (bool != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedColKey, rowIndex, bool, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.discountFlagColKey, rowIndex, ((ShopCartGoodsRealmProxyInterface)object).realmGet$discountFlag(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.discountPriceColKey, rowIndex, ((ShopCartGoodsRealmProxyInterface)object).realmGet$discountPrice(), false);
                str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$discount();
                if (str != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountColKey, rowIndex, str, false);
                }
                str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$limitNum();
                if (str != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.limitNumColKey, rowIndex, str, false);
                }
                str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$attrValues();
                if (str != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attrValuesColKey, rowIndex, str, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row that already has the key is reused and every field except the key is
     * overwritten. It returns the row index; a managed object of the same file returns its own row
     * without being written.
     */
    public static long insertOrUpdate(Realm realm, ShopCartGoods object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ShopCartGoods.class);
        long tableNativePtr = table.getNativePtr();
        ShopCartGoodsColumnInfo columnInfo = (ShopCartGoodsColumnInfo) realm.schema.getColumnInfo(ShopCartGoods.class);
        long pkColumnKey = table.getPrimaryKey();
        String primaryKeyValue = ((ShopCartGoodsRealmProxyInterface) object).realmGet$primaryKey();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // An existing row is overwritten in place; there is no Table.throwDuplicatePrimaryKeyException call on this path.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        // Cached before the writes, mapping the object to the new or reused row.
        cache.put(object, rowIndex);
        Number num;
        String str;
        Boolean bool;

        // A null field is written as null with nativeSetNull rather than skipped, so a reused row
        // loses its old value. For example, a stored goodsName "x" and an object with a null
        // goodsName leave that cell null.
        num = ((ShopCartGoodsRealmProxyInterface)object).realmGet$productId();
        if (num != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, rowIndex, num.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdColKey, rowIndex, false);
        }
        num = ((ShopCartGoodsRealmProxyInterface)object).realmGet$skuId();
        if (num != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.skuIdColKey, rowIndex, num.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skuIdColKey, rowIndex, false);
        }
        num = ((ShopCartGoodsRealmProxyInterface)object).realmGet$shopId();
        if (num != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.shopIdColKey, rowIndex, num.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shopIdColKey, rowIndex, false);
        }
        str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$goodsName();
        if (str != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goodsNameColKey, rowIndex, str, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.goodsNameColKey, rowIndex, false);
        }
        str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$imageUrl();
        if (str != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, str, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, false);
        }
        // price and amount are written in every case, like the other primitive fields, whether the
        // row is new or reused.
        Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, rowIndex, ((ShopCartGoodsRealmProxyInterface)object).realmGet$price(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.amountColKey, rowIndex, ((ShopCartGoodsRealmProxyInterface)object).realmGet$amount(), false);
        str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$userId();
        if (str != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, str, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
        }
        bool = ((ShopCartGoodsRealmProxyInterface)object).realmGet$checked();
        if (bool != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedColKey, rowIndex, bool, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.checkedColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.discountFlagColKey, rowIndex, ((ShopCartGoodsRealmProxyInterface)object).realmGet$discountFlag(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.discountPriceColKey, rowIndex, ((ShopCartGoodsRealmProxyInterface)object).realmGet$discountPrice(), false);
        str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$discount();
        if (str != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountColKey, rowIndex, str, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountColKey, rowIndex, false);
        }
        str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$limitNum();
        if (str != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.limitNumColKey, rowIndex, str, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.limitNumColKey, rowIndex, false);
        }
        str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$attrValues();
        if (str != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attrValuesColKey, rowIndex, str, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attrValuesColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate to each object of the iterator, with the table details fetched once,
     * and fills cache with each object's row. Two plain objects with the same key end up on one
     * row with the later one's values, and no exception is raised.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ShopCartGoods.class);
        long tableNativePtr = table.getNativePtr();
        ShopCartGoodsColumnInfo columnInfo = (ShopCartGoodsColumnInfo) realm.schema.getColumnInfo(ShopCartGoods.class);
        long pkColumnKey = table.getPrimaryKey();
        ShopCartGoods object = null;
        while (objects.hasNext()) {
            object = (ShopCartGoods) objects.next();
            // An object already in cache is skipped, so a repeated object is written once and its
            // first write stands.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((ShopCartGoodsRealmProxyInterface) object).realmGet$primaryKey();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // A missing key gets a new row; a found one is written over below.
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                Number num;
                String str;
                Boolean bool;

                // Null fields become null cells here as well, as in the single-object
                // insertOrUpdate.
                num = ((ShopCartGoodsRealmProxyInterface)object).realmGet$productId();
                if (num != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, rowIndex, num.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productIdColKey, rowIndex, false);
                }
                num = ((ShopCartGoodsRealmProxyInterface)object).realmGet$skuId();
                if (num != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.skuIdColKey, rowIndex, num.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.skuIdColKey, rowIndex, false);
                }
                num = ((ShopCartGoodsRealmProxyInterface)object).realmGet$shopId();
                if (num != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.shopIdColKey, rowIndex, num.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shopIdColKey, rowIndex, false);
                }
                str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$goodsName();
                if (str != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.goodsNameColKey, rowIndex, str, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.goodsNameColKey, rowIndex, false);
                }
                str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$imageUrl();
                if (str != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, str, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, rowIndex, ((ShopCartGoodsRealmProxyInterface)object).realmGet$price(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.amountColKey, rowIndex, ((ShopCartGoodsRealmProxyInterface)object).realmGet$amount(), false);
                str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$userId();
                if (str != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, str, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
                }
                bool = ((ShopCartGoodsRealmProxyInterface)object).realmGet$checked();
                if (bool != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedColKey, rowIndex, bool, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.checkedColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.discountFlagColKey, rowIndex, ((ShopCartGoodsRealmProxyInterface)object).realmGet$discountFlag(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.discountPriceColKey, rowIndex, ((ShopCartGoodsRealmProxyInterface)object).realmGet$discountPrice(), false);
                str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$discount();
                if (str != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountColKey, rowIndex, str, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discountColKey, rowIndex, false);
                }
                str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$limitNum();
                if (str != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.limitNumColKey, rowIndex, str, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.limitNumColKey, rowIndex, false);
                }
                str = ((ShopCartGoodsRealmProxyInterface)object).realmGet$attrValues();
                if (str != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attrValuesColKey, rowIndex, str, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.attrValuesColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns an unmanaged ShopCartGoods holding realmObject's current values, or null when
     * realmObject is null or currentDepth is past maxDepth. cache maps each source to its copy and
     * the smallest depth it was copied at, so a source met more than once gives a single copy.
     */
    public static ShopCartGoods createDetachedCopy(ShopCartGoods realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at currentDepth 0 makes a copy and a call at
        // currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ShopCartGoods unmanagedObject;
        if (cachedObject != null) {
            // An object already copied at the same or a smaller depth is returned as it is. Met
            // again at a smaller depth, its copy is refilled and the smaller depth recorded. For
            // example, first copied at depth 3 and met at depth 1, it is refilled and
            // cachedObject.minDepth becomes 1; a later meeting at depth 4 just returns it.
            if (currentDepth >= cachedObject.minDepth) {
                return (ShopCartGoods) cachedObject.object;
            } else {
                unmanagedObject = (ShopCartGoods) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new copy is cached at the current depth before its fields are filled in.
            unmanagedObject = new ShopCartGoods();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ShopCartGoodsRealmProxyInterface unmanagedCopy = (ShopCartGoodsRealmProxyInterface) unmanagedObject;
        ShopCartGoodsRealmProxyInterface realmSource = (ShopCartGoodsRealmProxyInterface) realmObject;
        // Unlike copy and update, this sets the key as well. The target is a plain ShopCartGoods,
        // not this proxy, whose realmSet$primaryKey throws once construction is over. Each getter
        // on realmSource runs checkIfValid first.
        unmanagedCopy.realmSet$primaryKey(realmSource.realmGet$primaryKey());
        unmanagedCopy.realmSet$productId(realmSource.realmGet$productId());
        unmanagedCopy.realmSet$skuId(realmSource.realmGet$skuId());
        unmanagedCopy.realmSet$shopId(realmSource.realmGet$shopId());
        unmanagedCopy.realmSet$goodsName(realmSource.realmGet$goodsName());
        unmanagedCopy.realmSet$imageUrl(realmSource.realmGet$imageUrl());
        unmanagedCopy.realmSet$price(realmSource.realmGet$price());
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$checked(realmSource.realmGet$checked());
        unmanagedCopy.realmSet$discountFlag(realmSource.realmGet$discountFlag());
        unmanagedCopy.realmSet$discountPrice(realmSource.realmGet$discountPrice());
        unmanagedCopy.realmSet$discount(realmSource.realmGet$discount());
        unmanagedCopy.realmSet$limitNum(realmSource.realmGet$limitNum());
        unmanagedCopy.realmSet$attrValues(realmSource.realmGet$attrValues());
        return unmanagedObject;
    }

    /**
     * Copies every field except primaryKey from newObject onto the managed realmObject and returns
     * realmObject. The key is left alone because copyOrUpdate found realmObject by newObject's
     * key, so the two already match, and the proxy's realmSet$primaryKey would throw.
     */
    static ShopCartGoods update(Realm realm, ShopCartGoods realmObject, ShopCartGoods newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ShopCartGoodsRealmProxyInterface realmObjectTarget = (ShopCartGoodsRealmProxyInterface) realmObject;
        ShopCartGoodsRealmProxyInterface realmObjectSource = (ShopCartGoodsRealmProxyInterface) newObject;
        // Each realmSet$ call is a separate row write. A null boxed or String value becomes a null
        // cell, so an update can clear fields.
        realmObjectTarget.realmSet$productId(realmObjectSource.realmGet$productId());
        realmObjectTarget.realmSet$skuId(realmObjectSource.realmGet$skuId());
        realmObjectTarget.realmSet$shopId(realmObjectSource.realmGet$shopId());
        realmObjectTarget.realmSet$goodsName(realmObjectSource.realmGet$goodsName());
        realmObjectTarget.realmSet$imageUrl(realmObjectSource.realmGet$imageUrl());
        realmObjectTarget.realmSet$price(realmObjectSource.realmGet$price());
        realmObjectTarget.realmSet$amount(realmObjectSource.realmGet$amount());
        realmObjectTarget.realmSet$userId(realmObjectSource.realmGet$userId());
        realmObjectTarget.realmSet$checked(realmObjectSource.realmGet$checked());
        realmObjectTarget.realmSet$discountFlag(realmObjectSource.realmGet$discountFlag());
        realmObjectTarget.realmSet$discountPrice(realmObjectSource.realmGet$discountPrice());
        realmObjectTarget.realmSet$discount(realmObjectSource.realmGet$discount());
        realmObjectTarget.realmSet$limitNum(realmObjectSource.realmGet$limitNum());
        realmObjectTarget.realmSet$attrValues(realmObjectSource.realmGet$attrValues());
        return realmObject;
    }

    /**
     * Exposes the state so the static methods can read an object's Realm and row, as copyOrUpdate
     * and the insert methods do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the same three parts equals compares: the proxyState.getRealm$realm().getPath() value, the table's
     * getName() value and the row index. Equal proxies therefore hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Combines the three parts with the usual 17 and 31 multipliers. The last step folds the
        // 64-bit row index into 32 bits: index 5 gives 5, while 4294967297 (2^32 + 1) gives
        // 4294967297 ^ 1 = 4294967296, whose int cast is 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain ShopCartGoods, or any other class, never equals
        // a proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        ShopCartGoodsRealmProxy aShopCartGoods = (ShopCartGoodsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aShopCartGoods.proxyState.getRealm$realm().getPath();
        // A null-safe comparison: two null paths count as equal, while one null and one non-null
        // path count as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aShopCartGoods.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same null-safe way, so proxies of two different tables at
        // the same index in one file are not equal.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equality means the same row: the same proxyState.getRealm$realm().getPath() value, the same table name and
        // the same row index. Field values are never compared.
        if (proxyState.getRow$realm().getIndex() != aShopCartGoods.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
