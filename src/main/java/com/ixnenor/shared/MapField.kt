/*
 * Interpolates a grid value at a latitude and longitude, with one row per latitude and one column
 * per longitude. sample first checks usable. span then finds the cell's lower corner on each axis,
 * and valueAt reads the four corners, treating null or non-finite entries as missing.
 */
package com.ixnenor.shared

/**
 * Samples values from a regular [MapGrid] whose values are stored row by row.
 */
class MapField(private val grid: MapGrid) {
    private val rows: Int = grid.lats.size
    private val columns: Int = grid.lons.size
    /**
     * A cell needs two points per axis, and the values must fill a full row-major array.
     */
    val usable: Boolean = rows > 1 && columns > 1 && grid.values.size == rows * columns
    val available: Int = grid.values.count { it != null && it.isFinite() }

    private fun valueAt(row: Int, column: Int): Double? {
        if (row !in 0 until rows || column !in 0 until columns) {
            return null
        }
        // NaN and infinities count as missing, just like null.
        return grid.values[row * columns + column]?.takeIf { it.isFinite() }
    }

    // Index of the cell's lower edge on the axis, scanning until the axis passes the value.
    private fun span(axis: List<Double>, value: Double): Int {
        var index = 0
        for (i in 0 until axis.size - 1) {
            if (value < axis[i]) {
                break
            }
            index = i
        }
        // Clamping keeps index + 1 a valid point; e.g. on axis [0,10,20], 15 gives 1, 25 gives 1
        // and -5 gives 0.
        return index.coerceIn(0, axis.size - 2)
    }

    /** Bilinear interpolation of the four surrounding points; with fewer valid points, their mean. */
    fun sample(latitude: Double, longitude: Double): Double? {
        if (!usable) {
            return null
        }

        val row = span(grid.lats, latitude)
        val column = span(grid.lons, longitude)
        val values = listOf(
            valueAt(row, column),
            valueAt(row, column + 1),
            valueAt(row + 1, column),
            valueAt(row + 1, column + 1)
        )

        val concrete = values.filterNotNull()
        if (concrete.isEmpty()) {
            return null
        }
        if (concrete.size < 4) {
            // E.g. with only corners 2 and 4 valid, the result is 3.
            return if (concrete.size == 1) concrete[0] else concrete.average()
        }

        val latLow = grid.lats[row]
        val latHigh = grid.lats[row + 1]
        val lonLow = grid.lons[column]
        val lonHigh = grid.lons[column + 1]
        val wx =
            if (lonHigh == lonLow) {
                0.0
            } else {
                ((longitude - lonLow) / (lonHigh - lonLow)).coerceIn(0.0, 1.0)
            }
        val wy =
            if (latHigh == latLow) {
                0.0
            } else {
                ((latitude - latLow) / (latHigh - latLow)).coerceIn(0.0, 1.0)
            }
        val (top, topRight, bottom, bottomRight) = values
        // E.g. lats [0,10], lons [0,10] and values [1,2,3,4] make sample(5,5) give 2.5.
        return (top!! * (1 - wx) * (1 - wy)) +
            topRight!! * wx * (1 - wy) +
            bottom!! * (1 - wx) * wy +
            bottomRight!! * wx * wy
    }
}
