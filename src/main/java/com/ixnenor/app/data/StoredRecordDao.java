/*
 * Reads, writes and deletes single rows of stored_records by key; get and put add nothing beyond
 * findCachedEntry and saveEntry.
 */
package com.ixnenor.app.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

/** The cache's queries. Callers use both names of the lookup and the write. */
@Dao
public abstract class StoredRecordDao {
    /** The database, for callers that run their own statements on it. */
    public final RoomDatabase value;

    /**
     * Room passes the database in when it builds the DAO, and the DAO keeps it in value.
     */
    public StoredRecordDao(RoomDatabase value) {
        this.value = value;
    }

    /**
     * Returns null when no row has the key.
     */
    @Query("SELECT * FROM stored_records WHERE `key` = :key")
    public abstract StoredRecord findCachedEntry(String key);

    /**
     * An existing row with the same key is replaced whole, its updatedAt included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveEntry(StoredRecord entry);

    /**
     * Deleting a key that has no row changes nothing.
     */
    @Query("DELETE FROM stored_records WHERE `key` = :key")
    public abstract void delete(String key);

    public StoredRecord get(String key) {
        return findCachedEntry(key);
    }

    public void put(StoredRecord entry) {
        saveEntry(entry);
    }
}
