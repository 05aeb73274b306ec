/*
 * Static accessors for a model's chart colour and display name. modelId turns the packed colour's
 * unsigned value into a Long bit for bit, so the result can be negative.
 */
package app.weather.ui

/** A model's chart colour (as a packed Color value) and display name, as the share action reads them. */
object ModelIdHasher {
    @JvmStatic
    fun modelId(id: String): Long = modelColor(id).value.toLong()

    @JvmStatic
    fun displayName(id: String): String = modelDisplayName(id)
}
