// Stand-in for Realm Java 3.x RealmResults (io.realm): a live list of query results. It looks again
// whenever its table has changed, and its change listeners run after each commit that changed it.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<RealmChangeListener<RealmResults<E>>>();
    private List<Long> rows;
    private long rowsVersion;
    private long notifiedVersion;

    RealmResults(Realm realm, Class<E> clazz, RealmQuery<E> query, String sortField, Sort sortOrder) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    private List<Long> rows() {
        if (rows == null || rowsVersion != query.table.getVersion()) {
            rowsVersion = query.table.getVersion();
            rows = query.findRows();
            if (sortField != null) {
                final long column = query.table.getColumnIndex(sortField);
                Collections.sort(rows, new Comparator<Long>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public int compare(Long row1, Long row2) {
                        Comparable<Object> value1 = (Comparable<Object>) query.table.get(column, row1);
                        Object value2 = query.table.get(column, row2);
                        int result = value1 == null ? (value2 == null ? 0 : -1) : value2 == null ? 1 : value1.compareTo(value2);
                        return sortOrder == Sort.DESCENDING ? -result : result;
                    }
                });
            }
        }
        return rows;
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        return realm.get(clazz, rows().get(location), false, Collections.<String>emptyList());
    }

    @Override
    public int size() {
        return rows().size();
    }

    /**
     * An unknown field is not rejected here; Realm's sort throws IllegalArgumentException at once.
     */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<E>(realm, clazz, query, fieldName, sortOrder);
    }

    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        List<Long> deleted = new ArrayList<Long>(rows());
        for (long row : deleted) {
            query.table.moveLastOver(row);
        }
        return !deleted.isEmpty();
    }

    /**
     * A null listener is accepted here; Realm throws IllegalArgumentException for it.
     */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.checkIfValid();
        if (listeners.isEmpty()) {
            notifiedVersion = query.table.getVersion();
            realm.liveResults.add(this);
        }
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            realm.liveResults.remove(this);
        }
    }

    void notifyChangeListeners() {
        if (notifiedVersion != query.table.getVersion()) {
            notifiedVersion = query.table.getVersion();
            for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<RealmChangeListener<RealmResults<E>>>(listeners)) {
                listener.onChange(this);
            }
        }
    }
}
