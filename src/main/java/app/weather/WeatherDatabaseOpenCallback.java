/*
 * Overrides g_2's methods for WeatherDatabase_Impl around a single table, stored_records: a
 * defines it and records an identity hash, b drops it, and g checks the table found in db against
 * the expected columns.
 */
package app.weather;

import F1.j_2;
import F1.m_2;

import I1.a_2;

import S1.u_2;

import com.ixnenor.app.data.WeatherDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

import app.input.c_2;

import q1.g_2;

import w2.y_2;

public final class WeatherDatabaseOpenCallback extends g_2 {
  public final WeatherDatabase_Impl database;

  public WeatherDatabaseOpenCallback(WeatherDatabase_Impl database) {
    // The first string matches the identity hash that a writes into room_master_table.
    super("18355ab256b2625244062a3e7884ed02", 1, "cdc405a8a8170dea9eb95227da329ffc");
    this.database = database;
  }

  // Создаёт таблицу stored_records и записывает identity hash.
  @Override
  public final void a(a_2 db) {
    u_2.t(db, "CREATE TABLE IF NOT EXISTS `stored_records` (`key` TEXT NOT NULL, `payload` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`key`))");
    u_2.t(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE on id 42 keeps a single row there, overwriting the hash on repeated runs
    // instead of failing on the primary key.
    u_2.t(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18355ab256b2625244062a3e7884ed02')");
  }

  // Удаляет таблицу stored_records.
  @Override
  public final void b(a_2 db) {
    u_2.t(db, "DROP TABLE IF EXISTS `stored_records`");
  }

  @Override
  public final void c(a_2 db) {
  }

  @Override
  public final void d(a_2 db) {
    database.o(db);
  }

  @Override
  public final void e(a_2 db) {
  }

  @Override
  public final void f(a_2 db) {
    c_2.s(db);
  }

  // Сравнивает ожидаемую схему stored_records с найденной в базе.
  @Override
  public final y_2 g(a_2 db) {
    HashMap _columnsStoredRecords = new HashMap(3);
    // Only key gets 1 as the fourth argument, as it is the sole PRIMARY KEY column in a's CREATE
    // statement; the true argument lines up with every column being NOT NULL there.
    _columnsStoredRecords.put("key", new j_2("key", "TEXT", true, 1, null, 1));
    _columnsStoredRecords.put("payload", new j_2("payload", "TEXT", true, 0, null, 1));
    _columnsStoredRecords.put("updatedAt", new j_2("updatedAt", "INTEGER", true, 0, null, 1));
    HashSet _foreignKeysStoredRecords = new HashSet(0);
    HashSet _indicesStoredRecords = new HashSet(0);
    m_2 _infoStoredRecords = new m_2("stored_records", _columnsStoredRecords, _foreignKeysStoredRecords, _indicesStoredRecords);
    m_2 _existingStoredRecords = R1.H_2.z(db, "stored_records");
    // On a mismatch the message holds both the expected and the found description of
    // stored_records; a match returns true with no message.
    if (!_infoStoredRecords.equals(_existingStoredRecords)) {
      return new y_2(false, "stored_records(com.ixnenor.app.data.StoredRecord).\n Expected:\n" + _infoStoredRecords + "\n Found:\n" + _existingStoredRecords);
    }
    return new y_2(true, null);
  }
}
