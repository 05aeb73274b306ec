/*
 * A Room row of the stored_records table: a key, a text payload and a write time, all final and
 * set only by the constructor.
 */
package com.ixnenor.app.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One cached value: a JSON payload under its key ("forecast:<place>", "location:<place>", ...). */
@Entity(tableName = "stored_records")
public final class StoredRecord {
    /**
     * The key alone identifies a row, so a save under an existing key replaces the row through the
     * DAO's REPLACE strategy.
     */
    @PrimaryKey
    @NonNull
    public final String key;

    @NonNull
    public final String payload;

    /** When the payload was stored, in epoch milliseconds. */
    public final long updatedAt;

    public StoredRecord(@NonNull String key, @NonNull String payload, long updatedAt) {
        this.key = key;
        this.payload = payload;
        this.updatedAt = updatedAt;
    }
}
