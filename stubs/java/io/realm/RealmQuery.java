// Stand-in for Realm Java 3.x RealmQuery (io.realm): equalTo conditions (null matches null) over
// the rows of one table.
package io.realm;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    final Table table;
    private final List<Long> columns = new ArrayList<Long>();
    private final List<Object> values = new ArrayList<Object>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addCondition(fieldName, value == null ? null : value.longValue());
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addCondition(fieldName, value);
    }

    /**
     * The field's type is not checked, so a value of another type matches no row, whereas Realm
     * throws IllegalArgumentException on a type mismatch.
     */
    private RealmQuery<E> addCondition(String fieldName, Object value) {
        long columnIndex = table.getColumnIndex(fieldName);
        if (columnIndex == -1) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in table '" + table.getName() + "'.");
        }
        columns.add(columnIndex);
        values.add(value);
        return this;
    }

    /** Indices of the rows that meet every condition, in table order. */
    List<Long> findRows() {
        List<Long> rows = new ArrayList<Long>();
        for (long row = 0; row < table.size(); row++) {
            boolean match = table.isAttached(row);
            for (int i = 0; match && i < columns.size(); i++) {
                Object cell = table.get(columns.get(i), row);
                match = values.get(i) == null ? cell == null : values.get(i).equals(cell);
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<E>(realm, clazz, this, null, null);
    }

    /** Loads at once; the results are live like those of findAll. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        realm.checkIfValid();
        List<Long> rows = findRows();
        return rows.isEmpty() ? null : realm.get(clazz, rows.get(0), false, Collections.<String>emptyList());
    }
}
