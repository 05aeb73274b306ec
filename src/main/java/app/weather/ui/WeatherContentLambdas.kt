/*
 * Holds the bodies of many small composable lambdas in one class. invoke casts its two arguments
 * to a Composer and an Int of changed flags, switches on index, and each branch either emits its
 * content or skips its group. The content is a text label, an icon label, a layout node with
 * children, or a scrolling column of cards. Branches that build a layout node follow one order:
 * compute a measure policy, read the compound key hash and local map, materialize the modifier,
 * start or reuse a node, push policy, locals, key hash and modifier into it, emit children, then
 * close it with end(true). Styling comes from the color scheme and typography locals read through
 * composer.consume, from getPrimaryColor, or from fixed values.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package app.weather.ui

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import drawing.Painters
import functions.BinaryFunction
import geometry.FontFamily
import geometry.FontStyle
import graphics.ColorKt
import graphics.Colors
import image.Images
import kotlinx.serialization.json.internal.a_2
import layout.Arrangement
import layout.ColumnLayout
import layout.RowLayout
import material.AppCard
import material.AppSurface
import material.AppText
import material.ColorScheme
import material.Typography
import material.cardColors
import material.localColorScheme
import material.localTypography
import node.UiNodes
import paragraph.TextAlignment
import runtime.Composer
import runtime.Updater
import scroll.Scrolling
import shape.Shapes
import style.TextStyles
import ui.Alignment
import ui.ComposedModifiers
import ui.ModifierCompanion
import unit.TextUnits

/**
 * Composable lambda bodies of the weather screens; [index] selects which one runs.
 */
class WeatherContentLambdas(@JvmField val index: Int) : BinaryFunction {

    /**
     * Body for index 28. It applies the same casts and skip check as the inline branches, then
     * shows an IconLabel with the "gps" key and a caption offering to use the device's location.
     * The caption string and the key are the only inputs that vary; the trailing 390 and 2 match
     * the other IconLabel calls in invoke.
     */
    private fun showGpsPrompt(composerValue: Any?, changedValue: Any?): Any {
        // Both casts throw at run time if the caller passes anything other than a Composer and an
        // Int. A null changedValue fails the cast to Int as well, so callers must always supply
        // both values.
        val composer = composerValue as Composer
        val changed = changedValue as Int
        // Only the low two bits of changed are read. Bit 0 becomes the first argument, and the
        // second is false only when those two bits equal 2. For example, changed = 2 or 6 gives
        // (0, false), changed = 1 gives (1, true), and changed = 0 gives (0, true).
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            IconLabel(
                "gps",
                null,
                "Cihaz konumumu kullan",
                composer,
                390,
                2,
            )
        } else {
            // When shouldExecute declines, skipToGroupEnd moves the composer past this group so
            // the previously emitted label stays as it is instead of being rebuilt.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on the index fixed at construction. Because index is a val, a given instance runs
     * the same branch on every call. A caller that needs a different body needs a different
     * instance.
     */
    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        // Indices 0 through 28 each have their own branch. Any other value, including negative
        // ones, runs the else branch, which draws an info icon and a label in a row.
        when (index) {
            0 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Plain label with every optional styling argument left at null or 0L, so
                    // color, size and weight are whatever AppText uses by default. The caption is
                    // the field label for a location's name. Cases 0, 1, 4 and 6 through 14 all
                    // use this same plain call and differ only in the string.
                    AppText(
                        "Konum Adı",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                } else {
                    // Skipping here keeps the label emitted on an earlier pass. No new AppText
                    // call happens on this path.
                    composer.skipToGroupEnd()
                }
                // Every branch returns Unit to satisfy the Any? result of invoke; callers get no
                // other value back.
                return Unit
            }
            1 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Hint text giving example names for a saved location, styled exactly like
                    // case 0.
                    AppText(
                        "Örn: Evim, Yazlık, Bahçe",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Badge-style label: primary color from getPrimaryColor, 11 sp, bold, with a
                    // modifier built by c_2.h from 8f and 3f. Its trailing integer arguments
                    // differ from the plain labels' 6, 0, 131070 and are passed as they stand.
                    val primaryColor = getPrimaryColor(composer)
                    val fontSize = TextUnits.intSp(11)
                    val fontStyle = FontStyle.bold
                    AppText(
                        "IxneNor Core",
                        c_2.h(ModifierCompanion.instance, 8f, 3f),
                        primaryColor,
                        fontSize,
                        fontStyle,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        199734,
                        0,
                        131024,
                    )
                } else {
                    // The skip path still calls nothing that reads the theme, so getPrimaryColor
                    // runs only when the label is emitted.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A fixed color literal instead of a theme value, so this label keeps the same
                    // color whatever color scheme is active.
                    val color = ColorKt.color(4279286145L)
                    val fontSize = TextUnits.intSp(10)
                    val fontStyle = FontStyle.bold
                    // Same argument layout as case 2 but at 10 sp, with 6f and 2f passed to c_2.h.
                    // The caption marks content as AI analysis.
                    AppText(
                        "AI Analiz",
                        c_2.h(ModifierCompanion.instance, 6f, 2f),
                        color,
                        fontSize,
                        fontStyle,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        200118,
                        0,
                        131024,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Temperature unit option for Celsius. It is one of the plain labels listed
                    // under case 0.
                    AppText(
                        "°C Santigrat",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The value held in textPrimary is the scheme's mutedText, whatever the name
                    // says. It is read through composer.consume on the color scheme local, so it
                    // follows the active scheme.
                    val textPrimary = (composer.consume(localColorScheme) as ColorScheme).mutedText
                    val fontSize = TextUnits.intSp(10)
                    val fontStyle = FontStyle.bold
                    // Small bold badge at 10 sp with 6f and 2f passed to c_2.h, captioned as the
                    // latest forecast. Its layout matches case 3, but the color comes from the
                    // theme.
                    AppText(
                        "Son tahmin",
                        c_2.h(ModifierCompanion.instance, 6f, 2f),
                        textPrimary,
                        fontSize,
                        fontStyle,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        199734,
                        0,
                        131024,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Temperature unit option for Fahrenheit, drawn with the default plain
                    // styling.
                    AppText(
                        "°F Fahrenhayt",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Wind speed unit option in kilometres per hour. Cases 7 through 10 are the
                    // four wind unit labels.
                    AppText(
                        "km/sa",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Wind speed unit option in metres per second.
                    AppText(
                        "m/s",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Wind speed unit option in knots.
                    AppText(
                        "Knot",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Wind speed unit option in miles per hour, the last of the wind unit labels.
                    AppText(
                        "mph",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Precipitation unit option in millimetres.
                    AppText(
                        "mm (Milimetre)",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Precipitation unit option in inches.
                    AppText(
                        "inç (İnç)",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Pressure unit option in hectopascals or millibars.
                    AppText(
                        "hPa / mbar",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Pressure unit option in millimetres of mercury, the last of the plain unit
                    // labels.
                    AppText(
                        "mmHg",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same styling as case 2: primary color, 11 sp, bold, and 8f and 3f passed to
                    // c_2.h. Font style and size are declared in the other order, which has no
                    // effect because both are plain values computed before the call. The caption
                    // announces the fusion feature, with an info sign.
                    val primaryColor = getPrimaryColor(composer)
                    val fontStyle = FontStyle.bold
                    val fontSize = TextUnits.intSp(11)
                    AppText(
                        "✨ Füzyon Zekâsı ℹ️",
                        c_2.h(ModifierCompanion.instance, 8f, 3f),
                        primaryColor,
                        fontSize,
                        fontStyle,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        199734,
                        0,
                        131024,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fontSize = TextUnits.intSp(11)
                    val fontStyle = FontStyle.bold
                    // Reads primary directly from the color scheme local rather than through
                    // getPrimaryColor. The label is a version badge at 11 sp bold, with 6f and 2f
                    // passed to c_2.h. Case 21 makes the same call.
                    val primary =
                        (composer.consume(localColorScheme) as
                                ColorScheme).primary
                    AppText(
                        "v1.3.25",
                        c_2.h(ModifierCompanion.instance, 6f, 2f),
                        primary,
                        fontSize,
                        fontStyle,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        199728,
                        0,
                        131024,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Call-to-action text ending in an arrow, in primary color at 12 sp bold. Its
                    // modifier is built by c_2.h from 10f and 6f, the largest pair passed to c_2.h
                    // in this class.
                    val primaryColor = getPrimaryColor(composer)
                    val fontSize = TextUnits.intSp(12)
                    val fontStyle = FontStyle.bold
                    AppText(
                        "Aç →",
                        c_2.h(ModifierCompanion.instance, 10f, 6f),
                        primaryColor,
                        fontSize,
                        fontStyle,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        199734,
                        0,
                        131024,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Heading that asks whether text is easy to read. Only the font style is set,
                    // to bold, in the fifth argument; color and size stay at their defaults.
                    AppText(
                        "Yazılar rahat okunuyor mu?",
                        null,
                        0L,
                        0L,
                        FontStyle.bold,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        196614,
                        0,
                        131038,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Icon label with the "notifications" key and a caption for notification
                    // history. It has the same argument layout as the IconLabel call in
                    // showGpsPrompt.
                    IconLabel(
                        "notifications",
                        null,
                        "Bildirim geçmişi",
                        composer,
                        390,
                        2,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Row measure policy: children are spaced 8f apart and centered vertically.
                    val verticalAlign = Alignment.centerVertically
                    val columnSpacing =
                        RowLayout.measurePolicy(
                            Arrangement.spacedBy(8f),
                            verticalAlign,
                            composer,
                            54,
                        )
                    // The key hash and composition local map are read before the node is started,
                    // then written into the node by the setters below.
                    val hash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    // The bare companion modifier is materialized, so no size or padding is
                    // applied to this row itself.
                    val modifier = ComposedModifiers.materialize(composer, ModifierCompanion.instance)
                    val applier = UiNodes.factory
                    // startReusableNode must come before createNode or useNode. It is matched by
                    // the composer.end(true) after the last child; without that pairing the group
                    // structure would be left unbalanced.
                    composer.startReusableNode()
                    // inserting is true when this slot is composed for the first time, so a fresh
                    // node is built from UiNodes.factory. On later passes the existing node is
                    // reused.
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }
                    // The setters run in a fixed order: measure policy, local map, key hash, then
                    // modifier. Each Updater.update receives the setter and the value for the
                    // current node.
                    Updater.update(UiNodes.setMeasurePolicy, composer, columnSpacing)
                    Updater.update(UiNodes.setLocalMap, composer, localMap)
                    val setKeyHash = UiNodes.setKeyHash
                    // Stores the composite key hash when the node is new or the hash changed.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        a_2.m(hash, composer, hash, setKeyHash)
                    }
                    Updater.update(UiNodes.setModifier, composer, modifier)
                    // Both texts read captionStyle from the same typography local. The first is a
                    // shield emoji with default weight. The second is a bold heading naming the
                    // meteorological data sources.
                    val typography = localTypography
                    AppText(
                        "🛡️",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(typography) as Typography).captionStyle,
                        composer,
                        6,
                        0,
                        65534,
                    )
                    val sourceStyle = (composer.consume(typography) as Typography).captionStyle
                    AppText(
                        "Meteorolojik Veri Kaynakları",
                        null,
                        0L,
                        0L,
                        FontStyle.bold,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        sourceStyle,
                        composer,
                        196614,
                        0,
                        65502,
                    )
                    // Closes the row node started above. Both texts are emitted between the start
                    // and this end, so they become the row's children and sit side by side.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fontSize = TextUnits.intSp(11)
                    val fontStyle = FontStyle.bold
                    // Renders the same label as case 16: primary from the scheme, 11 sp, bold,
                    // with 6f and 2f passed to c_2.h.
                    val primary =
                        (composer.consume(localColorScheme) as
                                ColorScheme).primary
                    AppText(
                        "v1.3.25",
                        c_2.h(ModifierCompanion.instance, 6f, 2f),
                        primary,
                        fontSize,
                        fontStyle,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        199728,
                        0,
                        131024,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Builds a header from three nested nodes. The outer row, with 14f gaps, holds
                    // a circular logo and a column. The column holds an inner row, made of a title
                    // and a small surface, followed by a two-line build text.
                    val verticalAlign = Alignment.centerVertically
                    val gap = 14f
                    val spacing = Arrangement.spacedBy(gap)
                    val modifier = ModifierCompanion.instance
                    // The same 14f gap goes both to spacedBy and to c_2.g, which builds the outer
                    // row's modifier.
                    val rowModifier = c_2.g(modifier, gap)
                    val columnSpacing =
                        RowLayout.measurePolicy(
                            spacing,
                            verticalAlign,
                            composer,
                            54,
                        )
                    val hash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, rowModifier)
                    // applier, and the setters fetched just below, are taken once and reused for
                    // all three nodes in this branch.
                    val applier = UiNodes.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = UiNodes.setMeasurePolicy
                    Updater.update(setPolicy, composer, columnSpacing)
                    val setLocals = UiNodes.setLocalMap
                    Updater.update(setLocals, composer, localMap)
                    val setKeyHash = UiNodes.setKeyHash
                    // Same guard as in the other branches. On recomposition with an unchanged
                    // hash, inserting is false and the remembered value matches, so a_2.m is not
                    // called.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        a_2.m(hash, composer, hash, setKeyHash)
                    }
                    val setModifier = UiNodes.setModifier
                    Updater.update(setModifier, composer, materialized)
                    // First child of the outer row: a painter from Painters.logoPainter, with a
                    // modifier built by d_2.n from 48f and then clipped to Shapes.circle.
                    Images.image(
                        Painters.logoPainter(composer),
                        "IxneNor Logo",
                        Painters.clip(d_2.n(modifier, 48f), Shapes.circle),
                        null,
                        null,
                        0.0f,
                        composer,
                        48,
                    )
                    // Second child of the outer row: a column with top arrangement and start
                    // alignment. Its key hash and local map are read again for this node instead
                    // of reusing the outer row's values.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.start, composer, 0)
                    val hash2 = composer.compoundKeyHash
                    val localMap1 = composer.currentCompositionLocalMap()
                    val materialized3 = ComposedModifiers.materialize(composer, modifier)
                    // This column is opened while the outer row is still open, so it becomes that
                    // row's child. It stays open until the second of the closing end(true) calls.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }
                    Updater.update(setPolicy, composer, columnPolicy)
                    Updater.update(setLocals, composer, localMap1)
                    // The column gets its key hash written under the same condition as the outer
                    // row, but compared against hash2.
                    if (composer.inserting || composer.rememberedValue() != hash2) {
                        a_2.m(hash2, composer, hash2, setKeyHash)
                    }
                    Updater.update(setModifier, composer, materialized3)
                    // Inner row with 8f gaps and the same vertical centering. It is the first
                    // child of the column.
                    val spacing1 =
                        RowLayout.measurePolicy(
                            Arrangement.spacedBy(8f),
                            verticalAlign,
                            composer,
                            54,
                        )
                    val hash3 = composer.compoundKeyHash
                    val localMap2 = composer.currentCompositionLocalMap()
                    val materialized4 = ComposedModifiers.materialize(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }
                    Updater.update(setPolicy, composer, spacing1)
                    Updater.update(setLocals, composer, localMap2)
                    if (composer.inserting || composer.rememberedValue() != hash3) {
                        a_2.m(hash3, composer, hash3, setKeyHash)
                    }
                    Updater.update(setModifier, composer, materialized4)
                    // Title at 18 sp bold. No string is passed here, so the text comes from inside
                    // AppTitle.
                    AppTitle(
                        TextUnits.intSp(18),
                        FontStyle.bold,
                        0L,
                        null,
                        composer,
                        54,
                        12,
                    )
                    // A surface with 6f rounded corners and emptyContent as its body sits beside
                    // the title. It is filled with the scheme's container color.
                    val shape = Shapes.rounded(6f)
                    val themeLocal = localColorScheme
                    AppSurface(
                        null,
                        shape,
                        (composer.consume(themeLocal) as ColorScheme).container,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        emptyContent,
                        composer,
                        12582912,
                        121,
                    )
                    // The first end(true) closes the inner row. The build text below therefore
                    // becomes the column's second child instead of joining the title row.
                    composer.end(true)
                    val labelStyle = (composer.consume(localTypography) as Typography).labelStyle
                    // Two-line build label: the newline separates the build number from the
                    // release time. It is drawn in mutedText with the typography's labelStyle.
                    AppText(
                        "Derleme 86\nSürüm zamanı: 20.09.2026 03:31:58 GMT+3",
                        null,
                        (composer.consume(themeLocal) as ColorScheme).mutedText,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        labelStyle,
                        composer,
                        0,
                        0,
                        65530,
                    )
                    // These two ends close the column and then the outer row, in the reverse order
                    // of their starts. Three nodes were started and three are ended; removing one
                    // would leave the enclosing group open.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Scrolling info screen. The column's modifier is d_2.f applied with 1.0f and
                    // wrapped by Scrolling.verticalScroll. That call uses the state from
                    // Scrolling.rememberScrollState and passes true as its last argument.
                    val modifier = ModifierCompanion.instance
                    val scrollModifier =
                        Scrolling.verticalScroll(
                            d_2.f(modifier, 1.0f),
                            Scrolling.rememberScrollState(composer),
                            true,
                        )
                    // The 12f gap is used twice: as the column's child spacing and as the corner
                    // radius of the final card.
                    val gap = 12f
                    val columnPolicy =
                        ColumnLayout.measurePolicy(
                            Arrangement.spacedBy(gap),
                            Alignment.start,
                            composer,
                            6,
                        )
                    val hash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, scrollModifier)
                    val applier = UiNodes.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }
                    Updater.update(UiNodes.setMeasurePolicy, composer, columnPolicy)
                    Updater.update(UiNodes.setLocalMap, composer, localMap)
                    val setKeyHash = UiNodes.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        a_2.m(hash, composer, hash, setKeyHash)
                    }
                    Updater.update(UiNodes.setModifier, composer, materialized)
                    val shape = Shapes.rounded(16f)
                    val themeLocal = localColorScheme
                    // The outline color passed through Colors.withAlpha with 0.5f. It goes in
                    // AppSurface's third argument, the same position where case 22 passes the
                    // container color.
                    val borderColor =
                        Colors.withAlpha(
                            0.5f,
                            (composer.consume(themeLocal) as ColorScheme).outline,
                        )
                    val fillModifier = d_2.f(modifier, 1.0f)
                    val content = surfaceContent
                    // themeLocal1 refers to the same local as themeLocal. The later reads of the
                    // color scheme go through this alias.
                    val themeLocal1 = themeLocal
                    // Full-width surface with 16f corners and surfaceContent as its body. It is
                    // the first child of the scrolling column.
                    AppSurface(
                        fillModifier,
                        shape,
                        borderColor,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        content,
                        composer,
                        12582918,
                        120,
                    )
                    // Holds the typography's bodyStyle, despite the variable's name. It is used
                    // for the introductory paragraph, which is drawn in mutedText.
                    val labelStyle = (composer.consume(localTypography) as Typography).bodyStyle
                    AppText(
                        "IxneNor, tek bir sağlayıcıya bağlı kalmak yerine birden fazla bağımsız meteoroloji ve radar ağını sunucu tarafında yapay zekâ füzyonu ile birleştirir.",
                        null,
                        (composer.consume(themeLocal1) as ColorScheme).mutedText,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        labelStyle,
                        composer,
                        6,
                        0,
                        65530,
                    )
                    // Six DetailCard calls follow, each given a title, a source name and a
                    // description, with the same trailing 438. Because they are emitted one after
                    // another inside the column, their call order is their top-to-bottom order,
                    // spaced 12f apart.
                    DetailCard(
                        "⏱️ Hiper-yerel",
                        "Tomorrow.io",
                        "Yüksek çözünürlüklü dakika bazlı yağış yoğunluğu, bulut tavanı ve anlık meteorolojik hava durumu zekâsı.",
                        composer,
                        438,
                    )
                    DetailCard(
                        "🌈 Nowcast AI",
                        "Rainbow.ai",
                        "Doppler radar verilerini yapay zekâ ile işleyen hiper-yerel yağış şimdi-tahmini ve dinamik radar döngüleri.",
                        composer,
                        438,
                    )
                    DetailCard(
                        "🌐 Küresel Model",
                        "ECMWF IFS (0.25°)",
                        "Avrupa Orta Vadeli Hava Tahminleri Merkezi'nin 25 km çözünürlüklü altın standart küresel tahmin modeli (Open-Meteo CC BY 4.0).",
                        composer,
                        438,
                    )
                    DetailCard(
                        "🇹🇷 Ulusal Ağ",
                        "MGM (Meteoroloji Genel Müd.)",
                        "Türkiye genelindeki 15 C-Band / S-Band Doppler radar istasyonundan alınan anlık PPI ve kompozit reflektivite görüntüleri.",
                        composer,
                        438,
                    )
                    DetailCard(
                        "📡 Radar Döngüsü",
                        "RainViewer",
                        "Küresel karasal radar kapsama ağı, 10 dakikalık geçmiş ve gelecek yağış ekoları.",
                        composer,
                        438,
                    )
                    DetailCard(
                        "⚡ Yıldırım",
                        "Blitzortung TOA",
                        "Dünya çapında sensör ağı ile milisaniye hassasiyetinde canlı yıldırım ve şimşek deşarj tespiti.",
                        composer,
                        438,
                    )
                    // Card colors built from the same half-alpha outline as the surface, with 0L
                    // as the second color argument.
                    val cardState =
                        cardColors(
                            Colors.withAlpha(
                                0.5f,
                                (composer.consume(themeLocal1) as ColorScheme).outline,
                            ),
                            0L,
                            composer,
                            0,
                            14,
                        )
                    // Last child of the column: a card with 12f rounded corners and the colors
                    // computed above. alertStyle is passed as its sixth argument.
                    AppCard(
                        null,
                        Shapes.rounded(
                            gap,
                        ),
                        cardState,
                        null,
                        null,
                        alertStyle,
                        composer,
                        196608,
                        25,
                    )
                    // The only node this branch starts directly is the scrolling column, so a
                    // single end(true) closes it after all its children.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fontSize = TextUnits.intSp(10)
                    // The only label in this class that uses semiBold. It is drawn in primary
                    // color at 10 sp, with 6f and 2f passed to c_2.h, and is captioned as
                    // architecture with an info sign.
                    val fontStyle = FontStyle.semiBold
                    val primaryColor = getPrimaryColor(composer)
                    AppText(
                        "Mimari ℹ️",
                        c_2.h(ModifierCompanion.instance, 6f, 2f),
                        primaryColor,
                        fontSize,
                        fontStyle,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        199734,
                        0,
                        131024,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Placeholder-style code label that fills the width through d_2.f with 1.0f.
                    // It is aligned by TextAlignment(3), passed as the seventh argument.
                    val fillModifier =
                        d_2.f(
                            ModifierCompanion.instance,
                            1.0f,
                        )
                    val tab =
                        TextAlignment(
                            3,
                        )
                    val h1 =
                        (composer.consume(localTypography) as
                                Typography).titleStyle
                    val fontSize = TextUnits.intSp(2)
                    // The style is a copy of the typography's titleStyle made by TextStyles.copy.
                    // The copy is given white at 0.35f alpha, FontFamily.monospace and fontSize;
                    // its remaining arguments are 0L or null, followed by 16777054.
                    AppText(
                        "WN-XXXXXX",
                        fillModifier,
                        0L,
                        0L,
                        null,
                        0L,
                        tab,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        TextStyles.copy(
                            h1,
                            Colors.withAlpha(
                                0.35f,
                                Colors.white,
                            ),
                            0L,
                            null,
                            FontFamily.monospace,
                            fontSize,
                            0L,
                            null,
                            16777054,
                        ),
                        composer,
                        54,
                        0,
                        65020,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Icon label with the "account" key and a caption for the user's account.
                    IconLabel(
                        "account",
                        null,
                        "Hesabım",
                        composer,
                        390,
                        2,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Icon label with the "more" key and a caption for further actions.
                    IconLabel(
                        "more",
                        null,
                        "Diğer işlemler",
                        composer,
                        390,
                        2,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Delegates to showGpsPrompt, which runs the same casts, skip check and IconLabel
            // pattern as the inline branches, and returns its Unit.
            28 ->
                return showGpsPrompt(
                    composerValue,
                    changedValue,
                )
            else -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Default body for any index outside 0 through 28. It is a row whose modifier
                    // is built by c_2.h from 10f and 5f, with children spaced 4f apart and
                    // centered vertically.
                    val modifier =
                        c_2.h(ModifierCompanion.instance, 10f, 5f)
                    val verticalAlign = Alignment.centerVertically
                    val columnSpacing =
                        RowLayout.measurePolicy(
                            Arrangement.spacedBy(4f),
                            verticalAlign,
                            composer,
                            54,
                        )
                    val hash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val applier = UiNodes.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }
                    Updater.update(UiNodes.setMeasurePolicy, composer, columnSpacing)
                    Updater.update(UiNodes.setLocalMap, composer, localMap)
                    val setKeyHash = UiNodes.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        a_2.m(hash, composer, hash, setKeyHash)
                    }
                    Updater.update(UiNodes.setModifier, composer, materialized)
                    // Info emoji at 10 sp, given as the fourth argument. The third argument,
                    // color, stays at 0L, so only the size differs from a plain label.
                    AppText(
                        "ℹ️",
                        null,
                        0L,
                        TextUnits.intSp(10),
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3078,
                        0,
                        131062,
                    )
                    // Bold label in primary color at 11.5 sp, captioned as transparency. It is the
                    // only size in this class built with doubleSp instead of intSp.
                    AppText(
                        "Şeffaflık",
                        null,
                        getPrimaryColor(composer),
                        TextUnits.doubleSp(11.5),
                        FontStyle.bold,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        199686,
                        0,
                        131026,
                    )
                    // Closes the row. Both texts were emitted between its start and this end, so
                    // they lay out side by side with the 4f gap.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
