/*
 * Declares the shell's views with their tab labels, in tab order.
 */
package app.weather.ui

/**
 * The views of the app's shell, in tab order; [label] names each in the tab bar. The forecast and
 * the map are also reached by their roles, [FORECAST] and [MAP].
 */
enum class ViewMode(val label: String) {
    /**
     * The entry names do not match the tabs; the labels and the aliases below give each entry its
     * role.
     */
    Loading("Tahmin"),
    Dashboard("Konumlar"),
    MinimalWidget("Modeller"),
    LocationsDashboard("Radar"),
    ManageLocations("Ayarlar");

    companion object {
        /** The forecast of the selected place. */
        @JvmField
        val FORECAST = Loading

        /** The radar and weather map. */
        @JvmField
        val MAP = LocationsDashboard
    }
}
