package app.sqlite;

/**
 * A database that runs a statement with no result.
 */
public interface SqlDatabase {
    void execSQL(String sql);
}
