package app.weather.ui

import K.ComposableCall
import K.ComposableCall.Companion.composer
import K.ComposableCall.Companion.int
import androidx.compose.runtime.Composer

/** The cards' colours and items as the decompiled screens call them, with the caller's composer. */
object WeatherCardsKt {
    private val secondaryText = ComposableCall("app.weather.ui.ThemeColorsKt", "secondaryTextColor", composer, int)

    /** [app.weather.ui.secondaryTextColor] as a packed Color value. */
    @JvmStatic
    fun secondaryTextColor(composer: Composer): Long = secondaryText(null, composer, 0) as Long

    /** INTERIM: SettingsListItems' item 18, whose card belongs to the settings branch; empty until it is written. */
    @JvmStatic
    fun listItemCard(changed: Int, composer: Composer) = Unit
}
