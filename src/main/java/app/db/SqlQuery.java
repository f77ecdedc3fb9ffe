package app.db;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Pooled sql query with bindable arguments.
 */
public class SqlQuery implements SupportSQLiteQuery, SupportSQLiteProgram {

    /**
     * Keyed by capacity; one query per capacity, so recycling a second query of the same size
     * replaces the first.
     */
    static final TreeMap<Integer, SqlQuery> queryPool = new TreeMap<>();

    private volatile String sql;
    int argCount;
    /**
     * Fixed at construction; argCount may be smaller when the query is reused.
     */
    final int capacity;

    // one slot more than the capacity, since argument indexes start at 1
    private final int[] types;
    final long[] longArgs;
    final double[] doubleArgs;
    final String[] stringArgs;
    final byte[][] blobArgs;

    private SqlQuery(int capacity) {
        this.capacity = capacity;
        int arrayLength = capacity + 1;
        types = new int[arrayLength];
        longArgs = new long[arrayLength];
        doubleArgs = new double[arrayLength];
        stringArgs = new String[arrayLength];
        blobArgs = new byte[arrayLength][];
    }

    /**
     * Takes a pooled query with room for at least the given number of arguments,
     * or creates a new one if none is available.
     *
     * @param query         The SQL query.
     * @param argumentCount The number of arguments that may be bound to the query.
     * @return A query wrapping the given <var>query</var> String.
     */
    public static SqlQuery obtain(String query, int argumentCount) {
        synchronized (queryPool) {
            // Smallest pooled query that fits; e.g. asking for 3 can return one built for 5.
            Map.Entry<Integer, SqlQuery> entry = queryPool.ceilingEntry(argumentCount);
            if (entry != null) {
                Integer size = entry.getKey();
                // Removed under the lock so two threads never receive the same instance.
                queryPool.remove(size);
                SqlQuery sqlQuery = entry.getValue();
                sqlQuery.initialize(query, argumentCount);
                return sqlQuery;
            }
        }
        // Built outside the lock since a new instance is not shared yet.
        SqlQuery sqlQuery = new SqlQuery(argumentCount);
        sqlQuery.initialize(query, argumentCount);
        return sqlQuery;
    }

    /**
     * Callers must hold the pool lock.
     */
    private static void trimPool() {
        final int POOL_LIMIT = 15;
        if (queryPool.size() > POOL_LIMIT) {
            // shrink the pool to ten entries, dropping the largest ones first
            int toBeRemoved = queryPool.size() - 10;
            final Iterator<Integer> iterator = queryPool.descendingKeySet().iterator();
            while (toBeRemoved-- > 0) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        // Slots start at 1; types left over from an earlier use are replayed if the new caller
        // does not rebind them.
        for (int i = 1; i <= argCount; i++) {
            // Type 0 (never bound) binds nothing.
            switch (types[i]) {
                case 1: // null
                    statement.bindNull(i);
                    break;
                case 2: // long
                    statement.bindLong(i, longArgs[i]);
                    break;
                case 3: // double
                    statement.bindDouble(i, doubleArgs[i]);
                    break;
                case 4: // string
                    statement.bindString(i, stringArgs[i]);
                    break;
                case 5: // blob
                    statement.bindBlob(i, blobArgs[i]);
                    break;
            }
        }
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public int getArgCount() {
        return argCount;
    }

    @Override
    public void clearBindings() {
        Arrays.fill(types, 1);
        Arrays.fill(stringArgs, null);
        Arrays.fill(blobArgs, null);
        sql = null;
    }

    void initialize(String query, int argCount) {
        sql = query;
        this.argCount = argCount;
    }

    @Override
    public void close() {
        // no-op
    }

    @Override
    public void bindNull(int index) {
        // Index must lie in 1..capacity or the arrays throw.
        types[index] = 1;
    }

    @Override
    public void bindDouble(int index, double value) {
        types[index] = 3;
        doubleArgs[index] = value;
    }

    @Override
    public void bindLong(int index, long value) {
        types[index] = 2;
        longArgs[index] = value;
    }

    @Override
    public void bindString(int index, String value) {
        types[index] = 4;
        stringArgs[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        types[index] = 5;
        blobArgs[index] = value;
    }

    /**
     * Returns this query to the pool so that it can be reused later.
     */
    public void recycle() {
        synchronized (queryPool) {
            queryPool.put(capacity, this);
            trimPool();
        }
    }
}
