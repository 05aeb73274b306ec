/*
 * Keeps one Room database for the application context; the database is built on the first call and
 * shared by every later caller through the synchronized get.
 */
package com.ixnenor.app.data;

import android.content.Context;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/** The app's cache database, one per process. */
@Database(entities = {StoredRecord.class}, version = 1, exportSchema = false)
public abstract class WeatherDatabase extends RoomDatabase {
    // Both statics are read and written only inside get, under the class lock.
    private static WeatherDatabase instance;
    private static Context instanceContext;

    public abstract StoredRecordDao records();

    /** The database of this application, opened on first use. */
    public static synchronized WeatherDatabase get(Context context) {
        // Only the application context is kept, so the database never holds on to an activity.
        Context application = context.getApplicationContext();
        // A different application context, which a test host can supply, builds a new database and
        // replaces the stored one.
        if (instance == null || instanceContext != application) {
            instance = Room.databaseBuilder(application, WeatherDatabase.class, "ixnenor-cache.db").build();
            instanceContext = application;
        }
        return instance;
    }
}
