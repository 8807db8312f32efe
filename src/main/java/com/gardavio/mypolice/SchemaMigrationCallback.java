/*
 * Stateless singleton callback whose onMigrate runs SchemaMigrations.migrate on the given
 * database; getInstance returns the shared INSTANCE.
 */
package com.gardavio.mypolice;

import android.database.sqlite.SQLiteDatabase;

public final class SchemaMigrationCallback implements SchemaMigrations.Callback {
  public static final SchemaMigrationCallback INSTANCE = new SchemaMigrationCallback();

  public static SchemaMigrations.Callback getInstance() {
    return INSTANCE;
  }

  @Override
  public void onMigrate(SQLiteDatabase database) {
    SchemaMigrations.migrate(database);
  }
}
