/*
 * An SqlOpenHelper that wraps another helper and exposes it through getDelegate. The database name
 * and the write-ahead-logging setting are forwarded straight to that delegate.
 */
package app.async;

import java.util.Objects;

import app.sqlite.SqlDatabase;
import app.sqlite.SqlOpenHelper;

public final class WrappedOpenHelper implements SqlOpenHelper, DelegatingOpenHelper {

   /**
    * Must be set before getDatabaseName or setWriteAheadLoggingEnabled is called, since both
    * dereference it without a check.
    */
   public SqlOpenHelper delegate;
   public WrappedOpenHelper.WrappedDatabase connection;




   @Override
   public void close() {
      // Always fails with a NullPointerException.
      throw null;
   }

   @Override
   public String getDatabaseName() {

      return this.delegate.getDatabaseName();
   }

   @Override
   public SqlOpenHelper getDelegate() {
      return this.delegate;
   }

   @Override
   public SqlDatabase getWritableDatabase() {
      WrappedOpenHelper.WrappedDatabase database = this.connection;

      // requireNonNull raises NullPointerException when no connection has been assigned.
      Objects.requireNonNull(database);
      throw null;
   }

   @Override
   public void setWriteAheadLoggingEnabled(boolean enabled) {
      this.delegate.setWriteAheadLoggingEnabled(enabled);
   }

   public static final class WrappedDatabase implements SqlDatabase {

   }
}
