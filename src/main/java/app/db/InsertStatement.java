/*
 * Runs one insert through a shared Room statement: subclasses implement bind, and insert acquires,
 * binds, executes, then releases the statement.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class InsertStatement extends SharedSQLiteStatement
{
    public InsertStatement(RoomDatabase database) {
        super(database);
    }

    public final void insert(Object object)
    {
        SupportSQLiteStatement statement = this.acquire();
        try
        {
            this.bind(statement,object);
            statement.executeInsert();
        }
        finally
        {
            // Releasing in finally returns the shared statement even when bind or executeInsert
            // throws.
            this.release(statement);
        }
    }

    protected abstract void bind(SupportSQLiteStatement statement, Object object);

}
