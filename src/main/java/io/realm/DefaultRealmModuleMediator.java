/*
 * Routes each framework call for a model class to the matching proxy of one of three classes:
 * Buyer, ShopCartGoods and SearchHistory. Every method compares the class with equals in the same
 * fixed order. Any class outside these three ends in the IllegalArgumentException built by
 * getMissingProxyClassException. The copy and insert paths first map a managed proxy back to its
 * model class through getSuperclass, so plain and managed objects of one model reach the same
 * proxy method.
 */
package io.realm;

import com.pritera.store.buyer.db.Buyer;
import com.pritera.store.buyer.db.SearchHistory;
import com.pritera.store.buyer.db.ShopCartGoods;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Mediator of the default module: hands each model class to its generated proxy.
 */
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The LinkedHashSet keeps the declared order when the set is iterated, and the unmodifiable
     * wrapper makes any attempt to change the returned set throw.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES = Collections.unmodifiableSet(
            new LinkedHashSet<Class<? extends RealmModel>>(Arrays.<Class<? extends RealmModel>>asList(
                    Buyer.class, ShopCartGoods.class, SearchHistory.class)));

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public Table createTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        // Returns the table of a new or existing realm file with the columns the proxy's initTable
        // defines for that class.
        if (clazz.equals(Buyer.class)) {
            return BuyerRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ShopCartGoods.class)) {
            return ShopCartGoodsRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(SearchHistory.class)) {
            return SearchHistoryRealmProxy.initTable(sharedRealm);
        }
        // Reached only when clazz equals none of the three model classes.
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (clazz.equals(Buyer.class)) {
            // allowExtraColumns is passed through unchanged; the proxy decides whether extra
            // columns in the file are accepted.
            return BuyerRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ShopCartGoods.class)) {
            return ShopCartGoodsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(SearchHistory.class)) {
            return SearchHistoryRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        }
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The proxy constructors take no arguments, so this context is how the realm, row, column
        // info and flags reach them. It must be filled before the constructor runs.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            if (clazz.equals(Buyer.class)) {
                return clazz.cast(new BuyerRealmProxy());
            } else if (clazz.equals(ShopCartGoods.class)) {
                return clazz.cast(new ShopCartGoodsRealmProxy());
            } else if (clazz.equals(SearchHistory.class)) {
                return clazz.cast(new SearchHistoryRealmProxy());
            }
            throw getMissingProxyClassException(clazz);
        } finally {
            // The clear runs in finally, so it also happens when construction throws or the class
            // is unknown. Without it, the next proxy built from this context could pick up a stale
            // row and realm.
            objectContext.clear();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object is an instance of a proxy subclass of its model, so getSuperclass turns
        // a SearchHistoryRealmProxy into SearchHistory. An unmanaged object is already of the
        // model class and is used as is.
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());
        if (clazz.equals(Buyer.class)) {
            return clazz.cast(BuyerRealmProxy.copyOrUpdate(realm, (Buyer) obj, update, cache));
        } else if (clazz.equals(ShopCartGoods.class)) {
            return clazz.cast(ShopCartGoodsRealmProxy.copyOrUpdate(realm, (ShopCartGoods) obj, update, cache));
        } else if (clazz.equals(SearchHistory.class)) {
            return clazz.cast(SearchHistoryRealmProxy.copyOrUpdate(realm, (SearchHistory) obj, update, cache));
        }
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Uses the same class mapping as copyOrUpdate. The row index each proxy's insert returns
        // is not passed on to the caller.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
        if (clazz.equals(Buyer.class)) {
            BuyerRealmProxy.insert(realm, (Buyer) object, cache);
        } else if (clazz.equals(ShopCartGoods.class)) {
            ShopCartGoodsRealmProxy.insert(realm, (ShopCartGoods) object, cache);
        } else if (clazz.equals(SearchHistory.class)) {
            SearchHistoryRealmProxy.insert(realm, (SearchHistory) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // There is no instanceof check here, so realmObject has to be a proxy instance for its
        // superclass to be the model class.
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();
        if (clazz.equals(Buyer.class)) {
            // The copy starts at depth 0. The proxy returns null for any object reached deeper
            // than maxDepth.
            return clazz.cast(BuyerRealmProxy.createDetachedCopy((Buyer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ShopCartGoods.class)) {
            return clazz.cast(ShopCartGoodsRealmProxy.createDetachedCopy((ShopCartGoods) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SearchHistory.class)) {
            return clazz.cast(SearchHistoryRealmProxy.createDetachedCopy((SearchHistory) realmObject, 0, maxDepth, cache));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * The exception is returned rather than thrown, so each caller can write throw itself and the
     * compiler sees that no path falls through.
     */
    private static IllegalArgumentException getMissingProxyClassException(Class<?> clazz) {
        return new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }
}
