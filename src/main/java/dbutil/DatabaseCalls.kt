// Room's DBUtil.performBlocking under the name the minified code gives it.
package dbutil

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

/**
 * The calling thread waits until block has run and gets its result; isReadOnly and inTransaction
 * reach Room unchanged.
 */
object DatabaseCalls {
    @JvmStatic
    fun <R> perform(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performBlocking(db, isReadOnly, inTransaction, block)
}
