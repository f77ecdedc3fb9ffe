/*
 * Gives the db tests a Room database with no generated code. The constructor hands init a
 * configuration without a database name, which Room opens in memory. Room then asks
 * createOpenHelper for the helper, and the helper's callback creates the item table on first open.
 */
package app.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * A RoomDatabase in memory on Android's SQLite with one table, item.
 */
public class ItemDatabase extends RoomDatabase {

    public ItemDatabase(Context context) {
        // The true argument allows queries on the main thread, which Robolectric tests run on.
        // Runnable::run as the executor runs queued work at once on the calling thread.
        init(new DatabaseConfiguration(context, null, new FrameworkSQLiteOpenHelperFactory(),
                new MigrationContainer(), null, true, JournalMode.TRUNCATE, Runnable::run, false, null));
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // The table has a text, integer, real and blob column so that SqlQueryTest
                        // can bind each value type. Because the version is 1, the empty onUpgrade
                        // is never reached.
                        db.execSQL("CREATE TABLE item (name TEXT, count INTEGER, price REAL, data BLOB, note TEXT)");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No table names are passed, so no table is watched for changes.
        return new InvalidationTracker(this);
    }

    @Override
    public void clearAllTables() {
    }
}
