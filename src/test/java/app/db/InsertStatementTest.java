/*
 * Checks that an InsertStatement subclass, given its SQL through createQuery and its values
 * through bind, adds exactly one row per insert call to an in-memory ItemDatabase.
 */
package app.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InsertStatementTest {

    @Test
    public void eachInsertAddsOneRowThatCanBeReadBack() {
        ItemDatabase db = new ItemDatabase(RuntimeEnvironment.getApplication());
        InsertStatement insertName = new InsertStatement(db) {
            @Override
            protected String createQuery() {
                return "INSERT INTO item (name, count) VALUES (?, ?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object object) {
                statement.bindString(1, (String) object);
                // The count column gets the name's length, so "red" stores 3 and "green" 5, as the
                // expected string shows.
                statement.bindLong(2, ((String) object).length());
            }
        };
        insertName.insert("red");
        insertName.insert("green");

        StringBuilder rows = new StringBuilder();
        // ORDER BY rowid returns the rows in insertion order, which the expected string depends
        // on.
        try (Cursor cursor = db.query("SELECT name, count FROM item ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                rows.append(cursor.getString(0)).append(cursor.getLong(1)).append(' ');
            }
        }
        db.close();

        // Each row is the name directly followed by its count and a space, the last row included.
        assertEquals("red3 green5 ", rows.toString());
    }
}
