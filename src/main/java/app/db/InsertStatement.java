package app.db;

import androidx.room.h_2;

import d0.f_2;

/**
 * Runs one insert per call on a shared compiled statement.
 */
public abstract class InsertStatement extends SharedStatement
{
    public InsertStatement(h_2 playerDatabase) {
        super(playerDatabase);
    }

    public final void insert(Object object)
    {
        f_2 statement = this.acquire();
        try
        {
            this.bind(statement,object);
            statement.B();
        }
        finally
        {
            this.release(statement);
        }
    }

    /**
     * Subclasses copy the object's fields onto the statement's argument slots.
     */
    protected abstract void bind(f_2 statement, Object object);

}
