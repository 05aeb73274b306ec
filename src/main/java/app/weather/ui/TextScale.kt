/*
 * Lists the text size steps with their Turkish labels, their descriptions and their font
 * multipliers.
 */
package app.weather.ui

/** Text size steps of the appearance settings; [scale] multiplies the base font size. */
enum class TextScale(val label: String, val description: String, val scale: Float) {
    STANDARD("Standart", "Varsayılan yazı boyutu", 1.0f),
    /**
     * For example, a 16 sp base becomes 18.4 sp here and 20.8 sp at EXTRA_LARGE.
     */
    LARGE("Büyük", "Daha kolay okunur", 1.15f),
    EXTRA_LARGE("Çok büyük", "En yüksek okunabilirlik", 1.3f),
}

/** The settings mapper's name for the text scale. */
typealias ContrastLevel = TextScale
