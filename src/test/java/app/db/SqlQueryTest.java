/*
 * Tests SqlQuery's binding against a real table and its static pool. obtain takes the smallest
 * recycled query whose capacity holds the requested argument count, and recycle puts a query back
 * into queryPool, which is keyed by capacity. Because the pool is static, emptyPool clears it
 * before each test so that queries do not carry over from one test to the next.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SqlQueryTest {

    @Before
    public void emptyPool() {
        SqlQuery.queryPool.clear();
    }

    @Test
    public void boundValuesSelectTheMatchingRows() {
        ItemDatabase db = new ItemDatabase(RuntimeEnvironment.getApplication());
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        String insert = "INSERT INTO item (name, count, price, data, note) VALUES (?, ?, ?, ?, ?)";
        // Red is the only row that meets all five conditions: blue has a note, green's count is 3
        // and pink has a different blob.
        sqlite.execSQL(insert, new Object[] {"red", 2, 1.5, new byte[] {1, 2}, null});
        sqlite.execSQL(insert, new Object[] {"blue", 2, 1.5, new byte[] {1, 2}, "x"});
        sqlite.execSQL(insert, new Object[] {"green", 3, 1.5, new byte[] {1, 2}, null});
        sqlite.execSQL(insert, new Object[] {"pink", 2, 1.5, new byte[] {3}, null});

        SqlQuery query = SqlQuery.obtain(
                "SELECT name FROM item WHERE count = ? AND price = ? AND name <> ? AND data = ? AND note IS ?", 5);
        query.bindLong(1, 2);
        query.bindDouble(2, 1.5);
        query.bindString(3, "yellow");
        query.bindBlob(4, new byte[] {1, 2});
        // With a null bound, "note IS ?" matches rows whose note is NULL; "note = ?" would match
        // no row.
        query.bindNull(5);
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.query(query)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        query.recycle();
        db.close();

        assertEquals(Collections.singletonList("red"), names);
    }

    @Test
    public void obtainReusesTheSmallestRecycledQueryThatFits() {
        SqlQuery two = SqlQuery.obtain("SELECT 1", 2);
        SqlQuery five = SqlQuery.obtain("SELECT 1", 5);
        SqlQuery eight = SqlQuery.obtain("SELECT 1", 8);
        two.recycle();
        five.recycle();
        eight.recycle();

        // The recycled capacities are 2, 5 and 8, and 3 arguments need at least 3, so 5 is the
        // smallest that fits; the reused query then takes the new SQL and argument count.
        SqlQuery reused = SqlQuery.obtain("SELECT ?, ?, ?", 3);
        assertSame(five, reused);
        assertEquals("SELECT ?, ?, ?", reused.getSql());
        assertEquals(3, reused.getArgCount());
        // With 5 taken, 8 is the only recycled query large enough for 3.
        assertSame(eight, SqlQuery.obtain("SELECT 2", 3));
        // The 2 still pooled cannot hold 9 arguments, so a new query is made.
        assertNotSame(two, SqlQuery.obtain("SELECT 3", 9));
        // A single argument fits into the capacity-2 query.
        assertSame(two, SqlQuery.obtain("SELECT 4", 1));
    }

    @Test
    public void poolOverFifteenIsTrimmedToTheTenSmallest() {
        List<SqlQuery> queries = new ArrayList<>();
        for (int capacity = 1; capacity <= 16; capacity++) {
            queries.add(SqlQuery.obtain("SELECT 1", capacity));
        }
        for (int i = 0; i < 15; i++) {
            queries.get(i).recycle();
        }
        // Fifteen recycled queries stay in the pool without trimming.
        assertEquals(15, SqlQuery.queryPool.size());

        // The sixteenth query pushes the pool past fifteen, and only capacities 1 to 10 remain.
        queries.get(15).recycle();
        assertEquals(10, SqlQuery.queryPool.size());
        assertEquals(Integer.valueOf(1), SqlQuery.queryPool.firstKey());
        assertEquals(Integer.valueOf(10), SqlQuery.queryPool.lastKey());
    }
}
