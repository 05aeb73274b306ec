package app.widget

import androidx.sqlite.SQLiteStatement
import com.ixnenor.shared.Place

/** Key that identifies a place in the widget's place list. */
internal val placeKey: (Place) -> Any = { place -> place.key }

/** Steps the statement once and reports whether it produced a row. */
internal val stepOnce: (SQLiteStatement) -> Boolean = { it.step() }

/** Reads the first column of every remaining row as an int. */
internal val readIntColumn: (SQLiteStatement) -> List<Int> = { statement ->
    buildList {
        // Consumes the statement: rows already stepped past are skipped, and later calls get
        // nothing.
        while (statement.step()) {
            // Values outside the Int range are truncated by toInt.
            add(statement.getLong(0).toInt())
        }
    }
}
