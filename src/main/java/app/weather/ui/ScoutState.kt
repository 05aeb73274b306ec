/*
 * Immutable data class bundling search inputs, status flags, a message, the fetched ScoutEnvelope
 * and a selected key. Updates go through copy().
 */
package app.weather.ui

import com.ixnenor.shared.Place
import com.ixnenor.shared.ScoutEnvelope

data class ScoutState(
    val place: Place?,
    val radius: Int,
    val day: Int,
    val slot: String,
    val mode: String,
    val minimum: Int,
    val nearest: Boolean,
    val showOverview: Boolean,
    val allowed: Boolean,
    val checking: Boolean,
    val busy: Boolean,
    val message: String?,
    val result: ScoutEnvelope?,
    val selected: String?,
)
