/*
 * Wraps a set of small behaviours in one function object; the index fixed at construction picks
 * which one every call runs. Each branch casts the single argument to the type it expects and then
 * does one of four things. It either applies a heading or selectable-group semantics flag and
 * returns Unit, or returns a copy of WeatherSettings with one unit field replaced. It may instead
 * pull a key or id out of a domain object, sometimes with a text prefix. Any index outside the
 * listed cases reads location records from an SQLite connection.
 */
package app.weather.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selectableGroup
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.ixnenor.app.data.StoredRecord
import com.ixnenor.shared.AccountSession
import com.ixnenor.shared.CloudLocation
import com.ixnenor.shared.NotificationHistoryEntry
import com.ixnenor.shared.Place
import com.ixnenor.shared.ScoutHour
import com.ixnenor.shared.ScoutPoint

/**
 * caseIndex is not checked, so any value other than 0 to 28 reaches the database branch and then
 * needs an SQLiteConnection as input.
 */
class MixedActionLambda(val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        // Every branch uses a plain `as` cast, so an argument of the wrong type throws
        // ClassCastException instead of producing null.
        when (caseIndex) {
            0 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.heading()
                return Unit
            }

            1 -> {
                val settings = input as WeatherSettings
                // copy returns a new settings value with only this field changed and leaves the
                // input as it was, so the caller must keep the returned object.
                return settings.copy(temperatureUnit = "c")
            }

            2 -> {
                val settings = input as WeatherSettings
                return settings.copy(pressureUnit = "hpa")
            }

            3 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.heading()
                return Unit
            }

            4 -> {
                val settings = input as WeatherSettings
                return settings.copy(temperatureUnit = "f")
            }

            5 -> {
                val settings = input as WeatherSettings
                return settings.copy(pressureUnit = "mmhg")
            }

            6 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.heading()
                return Unit
            }

            7 -> {
                val settings = input as WeatherSettings
                return settings.copy(windSpeedUnit = "kmh")
            }

            8 -> {
                val settings = input as WeatherSettings
                return settings.copy(windSpeedUnit = "mph")
            }

            9 -> {
                val settings = input as WeatherSettings
                return settings.copy(windSpeedUnit = "ms")
            }

            10 -> {
                val settings = input as WeatherSettings
                return settings.copy(windSpeedUnit = "knots")
            }

            11 -> {
                val settings = input as WeatherSettings
                return settings.copy(precipitationUnit = "inch")
            }

            12 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.heading()
                return Unit
            }

            13 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.heading()
                return Unit
            }

            14 -> {
                // Cases 14, 22 and 28 return the bare Place key. Case 15 adds a prefix, so a key
                // "abc" becomes "search:abc" and stays distinct from the bare key.
                return (input as Place).key
            }

            15 -> {
                return "search:" + (input as Place).key
            }

            16 -> {
                return (input as ScoutHour).time
            }

            17 -> {
                return "point:" + (input as ScoutPoint).id
            }

            18 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.selectableGroup()
                return Unit
            }

            19 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.heading()
                return Unit
            }

            20 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.selectableGroup()
                return Unit
            }

            21 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.selectableGroup()
                return Unit
            }

            22 -> {
                return (input as Place).key
            }

            23 -> {
                // The Pair is star-projected, so the first component comes back as Any? with no
                // type check.
                return (input as Pair<*, *>).first
            }

            24 -> {
                return (input as AccountSession).id
            }

            25 -> {
                // With input "abc" this returns "conflict:abc".
                return "conflict:".plus(input as String)
            }

            26 -> {
                return (input as CloudLocation).id
            }

            27 -> {
                return (input as NotificationHistoryEntry).id
            }

            28 -> {
                return (input as Place).key
            }

            else -> {
                // LIKE 'location:%' matches only keys that start with "location:", and rows come
                // back newest updatedAt first.
                val statement = (input as SQLiteConnection).prepare(
                    "SELECT * FROM stored_records WHERE `key` LIKE 'location:%' ORDER BY updatedAt DESC"
                )
                val records = ArrayList<StoredRecord>()
                try {
                    // Column positions are looked up by name once, before any row is read, so the
                    // column order of SELECT * does not matter; a missing column throws here.
                    val indexKey = getColumnIndexOrThrow(statement, "key")
                    val indexPayload = getColumnIndexOrThrow(statement, "payload")
                    val indexUpdatedAt = getColumnIndexOrThrow(statement, "updatedAt")
                    // step() moves to the next row and returns false after the last one, so an
                    // empty result yields an empty list.
                    while (statement.step()) {
                        // Every column is NOT NULL, so each row maps straight to a record.

                        val element = StoredRecord(
                            statement.getText(indexKey),
                            statement.getText(indexPayload),
                            statement.getLong(indexUpdatedAt),
                        )

                        records.add(element)
                    }
                } finally {
                    // This runs in finally, so the statement is closed even when a column lookup
                    // or a row read throws.
                    statement.close()
                }
                // The list keeps the query order, newest first.
                return records
            }
        }
    }
}
