/*
 * Orders elements by their position in places, so a sort follows the order of that list. In mode
 * 0, places holds Place objects matched against a location's place key; in every other mode it
 * holds keys matched with indexOf.
 */
package app.weather.ui

import com.ixnenor.shared.CloudLocation
import com.ixnenor.shared.Place

// Mode 0 orders cloud locations by the position of their place in [places];
// other modes order places by the position of their key. Entries not found sort last.
internal class PlaceOrderComparator(
    @JvmField val places: List<Any?>,
    @JvmField val mode: Int
) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        when (this.mode) {
            0 -> {
                val locationA = (a as CloudLocation)
                // indexOfFirst returns -1 when no place shares the key, and -1 becomes
                // Int.MAX_VALUE. With places [A, B], a location for B ranks 1 and an unknown one
                // ranks Int.MAX_VALUE.
                val indexA = locationA.place().let { place ->
                    this.places.indexOfFirst { other ->
                        (other as Place).key == place.key
                    }
                }.let { index: Int ->
                    if (index < 0) {
                        Int.MAX_VALUE
                    } else {
                        index
                    }
                }
                val locationB = b as CloudLocation
                val indexB = locationB.place().let { place ->
                    this.places.indexOfFirst { other ->
                        (other as Place).key == place.key
                    }
                }.let { index: Int ->
                    if (index < 0) {
                        Int.MAX_VALUE
                    } else {
                        index
                    }
                }
                // Two elements that are both missing from places compare as equal, so their
                // relative order is left to the sort.
                return compareValues(indexA, indexB)
            }
            else -> {
                val placeA = (a as Place)
                // This mode compares the key itself by equals, so only keys stored in places can
                // match; a Place object stored there matches nothing.
                val indexA = this.places.indexOf(placeA.key).let { index: Int ->
                    if (index < 0) {
                        Int.MAX_VALUE
                    } else {
                        index
                    }
                }
                val placeB = b as Place
                val indexB = this.places.indexOf(placeB.key).let { index: Int ->
                    if (index < 0) {
                        Int.MAX_VALUE
                    } else {
                        index
                    }
                }
                return compareValues(indexA, indexB)
            }
        }
    }
}
