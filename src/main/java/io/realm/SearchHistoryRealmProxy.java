/*
 * Binds the SearchHistory model to a table named class_SearchHistory with three columns: keyWord
 * (nullable string), searchTime (integer) and userId (nullable string). The static methods create
 * or check that table, copy an object into a Realm as a new managed object, insert one as a raw
 * row, or build an unmanaged copy. Instance accessors read and write the row through the column
 * keys held in SearchHistoryColumnInfo. A proxy gets its realm, row, column info and flags from
 * BaseRealm.objectContext in realm$injectObjectContext, and that state must exist before the
 * constructor body runs.
 */
package io.realm;

import com.pritera.store.buyer.db.SearchHistory;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Proxy for SearchHistory. The class has no primary key, so every copy makes a new row.
 */
public class SearchHistoryRealmProxy extends SearchHistory
        implements RealmObjectProxy, SearchHistoryRealmProxyInterface {

    /**
     * Holds the column key of each of the three fields, so accessors never look columns up by
     * name. clone and copyColumnInfoFrom let one instance be duplicated or overwritten from
     * another.
     */
    static final class SearchHistoryColumnInfo extends ColumnInfo implements Cloneable {

        public long keyWordColKey;
        public long searchTimeColKey;
        public long userIdColKey;

        /**
         * Each key is resolved by field name in the table. The same keys also go into the
         * name-to-key map given to setIndicesMap, whose initial capacity of 3 matches the three
         * fields.
         */
        SearchHistoryColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.keyWordColKey = getValidColumnIndex(path, table, "SearchHistory", "keyWord");
            indicesMap.put("keyWord", this.keyWordColKey);
            this.searchTimeColKey = getValidColumnIndex(path, table, "SearchHistory", "searchTime");
            indicesMap.put("searchTime", this.searchTimeColKey);
            this.userIdColKey = getValidColumnIndex(path, table, "SearchHistory", "userId");
            indicesMap.put("userId", this.userIdColKey);
            setIndicesMap(indicesMap);
        }

        @Override
        public final SearchHistoryColumnInfo clone() {
            return (SearchHistoryColumnInfo) super.clone();
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if other belongs to a different model class.
            final SearchHistoryColumnInfo rawSrcColumnInfo = (SearchHistoryColumnInfo) other;
            this.keyWordColKey = rawSrcColumnInfo.keyWordColKey;
            this.searchTimeColKey = rawSrcColumnInfo.searchTimeColKey;
            this.userIdColKey = rawSrcColumnInfo.userIdColKey;
            setIndicesMap(rawSrcColumnInfo.getIndicesMap());
        }
    }

    /**
     * Set only in realm$injectObjectContext. Every accessor reads its column keys from here.
     */
    private SearchHistoryColumnInfo columnInfo;
    private ProxyState<SearchHistory> proxyState;

    SearchHistoryRealmProxy() {
        // proxyState has to be non-null by this point. realm$injectObjectContext is the one method
        // in this class that sets it, from the context that the mediator's newInstance fills
        // before construction.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return keeps a second call from replacing the existing state with whatever the
        // context holds at that moment.
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SearchHistoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SearchHistory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$keyWord() {
        // The realm's validity is checked before the row is read. Every getter and every setter
        // outside construction follows this order.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.keyWordColKey);
    }

    @Override
    public void realmSet$keyWord(String value) {
        // While the object is still being built, a value is written only if acceptDefaultValue is
        // set, and then straight to the table with the final true flag. Otherwise the value is
        // dropped and the row keeps what it was created with. No validity check is made on this
        // path.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                // A null value goes through setNull, and setString is only ever given non-null
                // strings. initTable created this column as nullable.
                if (value == null) {
                    row.getTable().setNull(columnInfo.keyWordColKey, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.keyWordColKey, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.keyWordColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.keyWordColKey, value);
        }
    }

    @Override
    public long realmGet$searchTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.searchTimeColKey);
    }

    @Override
    public void realmSet$searchTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                // searchTime is a primitive long, so this setter has no null branch.
                row.getTable().setLong(columnInfo.searchTimeColKey, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.searchTimeColKey, value);
    }

    @Override
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userIdColKey);
    }

    @Override
    public void realmSet$userId(String value) {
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

    public static Table initTable(SharedRealm sharedRealm) {
        // Columns are added only when the table did not exist yet, so an existing table is
        // returned untouched and never gets duplicate columns.
        if (!sharedRealm.hasTable("class_SearchHistory")) {
            Table table = sharedRealm.getTable("class_SearchHistory");
            table.addColumn(RealmFieldType.STRING, "keyWord", true);
            // The false flag makes searchTime non-nullable, matching the primitive long field.
            table.addColumn(RealmFieldType.INTEGER, "searchTime", false);
            table.addColumn(RealmFieldType.STRING, "userId", true);
            return table;
        }
        return sharedRealm.getTable("class_SearchHistory");
    }

    public static SearchHistoryColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_SearchHistory")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'SearchHistory' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_SearchHistory");
        final long columnCount = table.getColumnCount();
        // Exactly 3 columns always pass, fewer than 3 always fail, and more than 3 pass only when
        // allowExtraColumns is true. For example, 4 columns with allowExtraColumns false gives 4
        // != 3 && (false || true), which throws. With the flag true it gives (false || false),
        // which passes.
        if (columnCount != 3 && (columnCount < 3 || !allowExtraColumns)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count does not match - expected 3 but was " + columnCount);
        }
        // Column keys are resolved by name before the type check, so the check below looks at the
        // columns actually named keyWord, searchTime and userId, whatever their positions.
        final SearchHistoryColumnInfo columnInfo = new SearchHistoryColumnInfo(sharedRealm.getPath(), table);
        // Only the column types are compared here; nullability is not checked.
        if (table.getColumnType(columnInfo.keyWordColKey) != RealmFieldType.STRING
                || table.getColumnType(columnInfo.searchTimeColKey) != RealmFieldType.INTEGER
                || table.getColumnType(columnInfo.userIdColKey) != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid field types for 'SearchHistory' in existing Realm file.");
        }
        return columnInfo;
    }

    public static SearchHistory copyOrUpdate(Realm realm, SearchHistory object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object already managed by a realm on this thread at the same path is returned as it
        // is. One managed on another thread is rejected. One whose realm has a different path
        // falls through and is copied.
        if (object instanceof RealmObjectProxy) {
            ProxyState otherProxyState = ((RealmObjectProxy) object).realmGet$proxyState();
            if (otherProxyState.getRealm$realm() != null) {
                if (otherProxyState.getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherProxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The cache maps each source object to its copy for the whole copy operation, so a source
        // reached twice produces one row, not two.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (SearchHistory) cachedProxy;
        }
        // copy does not read update. Every call that gets this far adds a new row.
        return copy(realm, object, update, cache);
    }

    public static SearchHistory copy(Realm realm, SearchHistory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedProxy = cache.get(newObject);
        if (cachedProxy != null) {
            return (SearchHistory) cachedProxy;
        }
        SearchHistory realmObject = realm.createObjectInternal(SearchHistory.class, false, Collections.<String>emptyList());
        // The new object is registered before its fields are copied, so a later lookup of the same
        // source during this operation finds it.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        SearchHistoryRealmProxyInterface realmObjectSource = (SearchHistoryRealmProxyInterface) newObject;
        SearchHistoryRealmProxyInterface realmObjectCopy = (SearchHistoryRealmProxyInterface) realmObject;
        // These setters run on the managed object after construction, so they take the checked
        // row-writing path.
        realmObjectCopy.realmSet$keyWord(realmObjectSource.realmGet$keyWord());
        realmObjectCopy.realmSet$searchTime(realmObjectSource.realmGet$searchTime());
        realmObjectCopy.realmSet$userId(realmObjectSource.realmGet$userId());
        return realmObject;
    }

    public static long insert(Realm realm, SearchHistory object, Map<RealmModel,Long> cache) {
        // An object already stored in this realm's file is not inserted again; its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SearchHistory.class);
        long tableNativePtr = table.getNativePtr();
        SearchHistoryColumnInfo columnInfo = (SearchHistoryColumnInfo) realm.schema.getColumnInfo(SearchHistory.class);
        // The row is added empty and then filled through the native table pointer, which skips the
        // accessors and their validity checks.
        long rowIndex = table.addEmptyRow();
        cache.put(object, rowIndex);
        String str = ((SearchHistoryRealmProxyInterface) object).realmGet$keyWord();
        // A null string is skipped, so the column keeps the value the empty row was created with.
        if (str != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyWordColKey, rowIndex, str, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.searchTimeColKey, rowIndex, ((SearchHistoryRealmProxyInterface) object).realmGet$searchTime(), false);
        str = ((SearchHistoryRealmProxyInterface) object).realmGet$userId();
        if (str != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, str, false);
        }
        return rowIndex;
    }

    public static SearchHistory createDetachedCopy(SearchHistory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Null is returned past the depth limit or for a null object. The mediator starts at depth
        // 0, so with maxDepth 0 the top object is copied, and anything at depth 1 would come back
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SearchHistory unmanagedObject;
        if (cachedObject != null) {
            // A cached copy is reused when it was first reached at the same or a shallower depth.
            // If this visit is shallower, the same object is refilled and minDepth is lowered. For
            // example, a copy cached at depth 2 and reached again at depth 1 is refilled with
            // minDepth set to 1, so the earlier deeper visit does not cut it short.
            if (currentDepth >= cachedObject.minDepth) {
                return (SearchHistory) cachedObject.object;
            } else {
                unmanagedObject = (SearchHistory) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The plain model class is created here, not a proxy, so the copy has no realm or row
            // behind it.
            unmanagedObject = new SearchHistory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        SearchHistoryRealmProxyInterface unmanagedCopy = (SearchHistoryRealmProxyInterface) unmanagedObject;
        SearchHistoryRealmProxyInterface realmSource = (SearchHistoryRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$keyWord(realmSource.realmGet$keyWord());
        unmanagedCopy.realmSet$searchTime(realmSource.realmGet$searchTime());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
