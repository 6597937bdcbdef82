// Stand-in for Realm Java 3.x Table (io.realm.internal): the rows of one model class, in memory.
// A deleted row leaves a hole, so the row indices held by managed objects stay valid.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Table {
    private static final List<Table> nativeTables = new ArrayList<Table>();

    private final SharedRealm sharedRealm;
    private final String name;
    private final long nativePtr;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<RealmFieldType> columnTypes = new ArrayList<RealmFieldType>();
    private final List<Boolean> columnNullable = new ArrayList<Boolean>();
    private final Set<Long> searchIndices = new HashSet<Long>();
    private long primaryKey = -1;
    private List<Object[]> rows = new ArrayList<Object[]>();
    private List<Object[]> savedRows;
    private long version;

    Table(SharedRealm sharedRealm, String name) {
        this.sharedRealm = sharedRealm;
        this.name = name;
        synchronized (nativeTables) {
            nativePtr = nativeTables.size();
            nativeTables.add(this);
        }
    }

    /**
     * Column names are not checked for length; Realm's addColumn throws IllegalArgumentException
     * for names over 63 characters.
     */
    public long addColumn(RealmFieldType type, String name, boolean isNullable) {
        columnNames.add(name);
        columnTypes.add(type);
        columnNullable.add(isNullable);
        return columnNames.size() - 1;
    }

    /**
     * Only records the column: no index is built, and findFirst and queries scan every row, giving
     * the same rows Realm would.
     */
    public void addSearchIndex(long columnIndex) {
        searchIndices.add(columnIndex);
    }

    public boolean hasSearchIndex(long columnIndex) {
        return searchIndices.contains(columnIndex);
    }

    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    public void setPrimaryKey(String columnName) {
        primaryKey = getColumnIndex(columnName);
    }

    public boolean hasPrimaryKey() {
        return primaryKey != -1;
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    public boolean isColumnNullable(long columnIndex) {
        return columnNullable.get((int) columnIndex);
    }

    public String getName() {
        return name;
    }

    /**
     * Returns this table's position in nativeTables, not a native address as in Realm; the static
     * native* methods look the table up by it, and no table is ever taken out of that list.
     */
    public long getNativePtr() {
        return nativePtr;
    }

    /** Grows with every change of this table, so live results know when to look again. */
    public long getVersion() {
        return version;
    }

    public long size() {
        return rows.size();
    }

    public boolean isAttached(long rowIndex) {
        return rowIndex < rows.size() && rows.get((int) rowIndex) != null;
    }

    public Object get(long columnIndex, long rowIndex) {
        return cells(rowIndex)[(int) columnIndex];
    }

    public UncheckedRow getUncheckedRow(long rowIndex) {
        return new UncheckedRow(this, rowIndex);
    }

    public long findFirstNull(long columnIndex) {
        return findFirst(columnIndex, null);
    }

    public long findFirstString(long columnIndex, String value) {
        return findFirst(columnIndex, value);
    }

    private long findFirst(long columnIndex, Object value) {
        for (int i = 0; i < rows.size(); i++) {
            Object[] cells = rows.get(i);
            if (cells != null && (value == null ? cells[(int) columnIndex] == null : value.equals(cells[(int) columnIndex]))) {
                return i;
            }
        }
        return -1;
    }

    public long addEmptyRow() {
        sharedRealm.checkInTransaction();
        Object[] cells = new Object[columnNames.size()];
        for (int i = 0; i < cells.length; i++) {
            if (!columnNullable.get(i)) {
                RealmFieldType type = columnTypes.get(i);
                cells[i] = type == RealmFieldType.INTEGER ? (Object) 0L : type == RealmFieldType.DOUBLE ? (Object) 0d
                        : type == RealmFieldType.BOOLEAN ? (Object) false : "";
            }
        }
        rows.add(cells);
        version++;
        return rows.size() - 1;
    }

    public long addEmptyRowWithPrimaryKey(Object primaryKeyValue, boolean validation) {
        if (validation && findFirst(primaryKey, primaryKeyValue) != -1) {
            throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        long rowIndex = addEmptyRow();
        rows.get((int) rowIndex)[(int) primaryKey] = primaryKeyValue;
        return rowIndex;
    }

    /**
     * Unlike Realm, which moves the last row into the freed index, this leaves a null at rowIndex,
     * so size() still counts the deleted row and later rows keep their indices.
     */
    public void moveLastOver(long rowIndex) {
        sharedRealm.checkInTransaction();
        cells(rowIndex);
        rows.set((int) rowIndex, null);
        version++;
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setDouble(long columnIndex, long rowIndex, double value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        set(columnIndex, rowIndex, null);
    }

    void set(long columnIndex, long rowIndex, Object value) {
        sharedRealm.checkInTransaction();
        cells(rowIndex)[(int) columnIndex] = value;
        version++;
    }

    private Object[] cells(long rowIndex) {
        if (!isAttached(rowIndex)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return rows.get((int) rowIndex);
    }

    void save() {
        savedRows = new ArrayList<Object[]>();
        for (Object[] cells : rows) {
            savedRows.add(cells == null ? null : cells.clone());
        }
    }

    void restore() {
        rows = savedRows;
        version++;
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmPrimaryKeyConstraintException("Value already exists: " + value);
    }

    private static Table table(long nativeTablePtr) {
        synchronized (nativeTables) {
            return nativeTables.get((int) nativeTablePtr);
        }
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        table(nativeTablePtr).set(columnIndex, rowIndex, value);
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        table(nativeTablePtr).set(columnIndex, rowIndex, value);
    }

    public static void nativeSetDouble(long nativeTablePtr, long columnIndex, long rowIndex, double value, boolean isDefault) {
        table(nativeTablePtr).set(columnIndex, rowIndex, value);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        table(nativeTablePtr).set(columnIndex, rowIndex, value);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        table(nativeTablePtr).set(columnIndex, rowIndex, null);
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) {
        return table(nativeTablePtr).findFirstNull(columnIndex);
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) {
        return table(nativeTablePtr).findFirstString(columnIndex, value);
    }
}
