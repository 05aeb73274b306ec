/*
 * Emits the small pieces of Compose UI for a radar screen and its data-source sheet. The instance
 * is invoked as a composable lambda with a composer and change flags, and a when on variant picks
 * which piece to emit. Every branch, directly or through a private helper, first asks the composer
 * whether it must run; if not, it skips to the end of its group so the earlier output stays.
 * Branches that need a row, column or box build the layout node by hand: start a reusable node,
 * create or reuse it, push its settings through Updater, emit its children, then end the node.
 * Text, icons, surfaces, dividers and source rows come from AppText, FormComponents, AppSurface
 * and AppDivider.
 */
@file:OptIn(InternalComposeApi::class)

package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.weather.ui.layout.ComposeUiNode
import app.weather.ui.layout.LayoutWeightElement
import app.weather.ui.layout.Updater
import app.weather.ui.layout.columnMeasurePolicy
import app.weather.ui.layout.materializeModifier
import app.weather.ui.layout.maybeCachedBoxMeasurePolicy
import app.weather.ui.layout.rowMeasurePolicy
import app.weather.ui.layout.throwIllegalArgumentException
import androidx.compose.ui.unit.dp
import app.weather.ui.graphics.ColorAlpha
import app.weather.ui.graphics.Colors
import app.weather.ui.scroll.ScrollHelpers
import app.weather.ui.shape.CornerShapes
import app.weather.ui.text.FontWeights
import app.weather.ui.theme.AppDivider
import app.weather.ui.theme.AppSurface
import app.weather.ui.theme.AppText
import app.weather.ui.theme.AppTheme
import app.weather.ui.unit.Dimens

/**
 * Composable content lambdas of the radar screen, selected by [variant].
 */
class RadarPanelContent(val variant: Int) : Function2<Composer, Int, Unit> {

    /**
     * Emits the search field's hint text at 13sp, with the other parameters at their defaults. It
     * is reached only through variant 24 of invoke.
     */
    private fun searchHint(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of changed equal 0b0010 and the composer allows
        // skipping. The value 0b0010 is the caller's signal that nothing this lambda reads has
        // changed. The lowest bit goes to the composer as well, so a forced pass still runs. Every
        // branch and helper below uses this same test.
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
            // Arguments are positional and must keep AppText.text's parameter order. The three
            // trailing integers are passed along unchanged, so any edit to the arguments in front
            // of them has to be checked against them.
            AppText.text("Terim veya ölçüm ara...", null, 0L, Dimens.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062)
        } else {
            // When skipping, the composer moves past this group and keeps the text emitted by the
            // last run that executed. Because nothing is emitted again, there is nothing to undo.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Emits the warnings-on header label. It is reached only through variant 25 of invoke.
     */
    private fun warningsHeader(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
            // This is a fixed ARGB value rather than a theme color, so the label keeps the same
            // color when the theme changes.
            val color = Colors.fromArgb(4278556265L)
            val fontSize = Dimens.sp(11)
            val weight = FontWeights.strong
            // The 6dp horizontal and 2dp vertical padding are applied on the text itself. Variant
            // 0 and variant 19 use the same padding.
            AppText.text("\u26a1 Uyarılar Açık", Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 200118, 0, 131024)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Dispatches on the variant fixed at construction, so one instance always renders the same
     * piece, recomposition after recomposition. The changed flags are forwarded untouched to each
     * branch's skip test.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        // Variants 0 to 28 each have their own branch. Any other value, including a negative one,
        // falls through to the else branch, which draws a bold cross.
        when (variant) {
            0 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    // The color is read from the theme's composition local at composition time. A
                    // theme change therefore recolors this label on the next run, while a fixed
                    // value would not change.
                    val color = composer.consume(AppTheme.localColors).error
                    val fontSize = Dimens.sp(10)
                    val weight = FontWeights.strong
                    // Small bold badge text at 10sp, drawn in the theme's error color.
                    AppText.text("Son kayıt", Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199734, 0, 131024)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Header row with a weighted inner row on the left (glyph and title) and an action
            // label on the right. Two nodes are opened here, and the two endNode calls below must
            // close them in reverse order.
            1 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    val padding = 8.dp
                    val rowModifier = Modifier.padding(horizontal = padding, vertical = padding)
                    val spaceBetween = Arrangement.SpaceBetween
                    val centerVertically = Alignment.CenterVertically
                    // SpaceBetween places the outer row's two children at opposite ends. The
                    // weighted inner row comes first and the action text last, and both are
                    // centered vertically.
                    val rowPolicy = rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                    // The key hash, composition locals and materialized modifier are read before
                    // the node is started. They are then pushed into the node below.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    // outer row node
                    composer.startReusableNode()
                    // On first insertion a new node is built from the factory. On later passes the
                    // node already in this slot is reused, and only its settings are refreshed.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // The measure policy, then the locals, then the key hash, then the modifier
                    // are written into the node. The nested node below repeats the same order.
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is stored and applied only on insertion or when it differs from the
                    // remembered one. For example, a recomposition at the same position with the
                    // same hash does no work here.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    // The 4dp spacing goes only between the inner row's children. With a glyph and
                    // a title, that gives exactly one 4dp gap.
                    val innerArrangement = Arrangement.spacedBy(4.dp)
                    if (!(1.0F > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // This weight element, with 1.0 and false, is the only modifier of the inner
                    // row. It is materialized for the inner node a few lines below.
                    val element = LayoutWeightElement(1.0F, false)
                    val innerPolicy = rowMeasurePolicy(innerArrangement, centerVertically, composer, 54)
                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocalMap = composer.currentCompositionLocalMap
                    val innerMaterialized = composer.materializeModifier(element)
                    // weighted inner row with icon and title
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setter objects fetched for the outer node are reused here. The values
                    // written are the inner row's own policy, locals, hash and modifier.
                    Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(innerLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        composer.updateRememberedValue(innerKeyHash)
                        composer.apply(innerKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(innerMaterialized, setModifier)
                    // The leading glyph has only its size set; its color and weight stay at
                    // AppText's defaults.
                    AppText.text("\ud83d\uddfa\ufe0f", null, 0L, Dimens.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062)
                    // spDecimal is used because the title size, 11.5, is not a whole number.
                    val titleSize = Dimens.spDecimal(11.5)
                    val titleWeight = FontWeights.title
                    val localColors = AppTheme.localColors
                    // The title takes the primary color from the theme local read on the line
                    // above. It shares its trailing integers with the action label below, because
                    // both pass the same non-default parameters.
                    AppText.text("Canlı Radar", null, composer.consume(localColors).primary, titleSize, titleWeight, 0L, null, 0L, 0, false, 1, 0, null, composer, 199686, 3456, 118738)
                    // Closes the inner row, so the next text becomes the outer row's second child.
                    // If this call moved below the action text, the label would end up inside the
                    // weighted row instead of at the far end.
                    composer.endNode()
                    val actionSize = Dimens.sp(11)
                    val actionWeight = FontWeights.strong
                    // The action label reuses the localColors reference but calls consume again,
                    // so it picks up the current primary color.
                    AppText.text("Aç →", null, composer.consume(localColors).primary, actionSize, actionWeight, 0L, null, 0L, 0, false, 1, 0, null, composer, 199686, 3456, 118738)
                    // Closes the outer row opened at the first startReusableNode in this branch,
                    // leaving the composer balanced.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same two-level row layout as variant 1, with a different glyph and different labels.
            // Here the color comes from WeatherComposables.getPrimaryColor instead of reading the
            // theme local directly.
            2 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    val padding = 8.dp
                    val rowModifier = Modifier.padding(horizontal = padding, vertical = padding)
                    val spaceBetween = Arrangement.SpaceBetween
                    val centerVertically = Alignment.CenterVertically
                    // The outer SpaceBetween row again holds the weighted inner row first and the
                    // action text last.
                    val rowPolicy = rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    // outer row node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // As in variant 1, the key hash is applied only on insertion or when it
                    // differs from the remembered value.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    val innerArrangement = Arrangement.spacedBy(4.dp)
                    if (!(1.0F > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val element = LayoutWeightElement(1.0F, false)
                    val innerPolicy = rowMeasurePolicy(innerArrangement, centerVertically, composer, 54)
                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocalMap = composer.currentCompositionLocalMap
                    val innerMaterialized = composer.materializeModifier(element)
                    // weighted inner row with icon and title
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(innerLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        composer.updateRememberedValue(innerKeyHash)
                        composer.apply(innerKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(innerMaterialized, setModifier)
                    // The leading glyph at 12sp, with default color and weight.
                    AppText.text("\ud83d\udd14", null, 0L, Dimens.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062)
                    val titleSize = Dimens.spDecimal(11.5)
                    val titleWeight = FontWeights.title
                    // getPrimaryColor takes the composer, so it is called during composition and
                    // runs again on each pass through this branch.
                    AppText.text("Radar Uyarısı", null, WeatherComposables.getPrimaryColor(composer), titleSize, titleWeight, 0L, null, 0L, 0, false, 1, 0, null, composer, 199686, 3456, 118738)
                    // Ends the inner row, so the following label lands in the outer row.
                    composer.endNode()
                    val actionSize = Dimens.sp(11)
                    val actionWeight = FontWeights.strong
                    // The action label calls getPrimaryColor a second time rather than reusing the
                    // title's color.
                    AppText.text("Ayarla →", null, WeatherComposables.getPrimaryColor(composer), actionSize, actionWeight, 0L, null, 0L, 0, false, 1, 0, null, composer, 199686, 3456, 118738)
                    // Closes the outer row and balances the composer.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // A single row with 8dp padding on all sides and 6dp spacing. It holds a warning glyph
            // and one line of warning text, with no nested node.
            3 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    val rowModifier = Modifier.padding(8.dp)
                    val centerVertically = Alignment.CenterVertically
                    // spacedBy(6.dp) with two children gives one 6dp gap between the glyph and the
                    // text.
                    val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(6.dp), centerVertically, composer, 54)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setters are fetched inline here instead of being held in locals, but the
                    // write order is the same as in variants 1 and 2.
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // Same hash rule as above: apply only on insertion or when the remembered hash
                    // differs.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The glyph is 14sp, slightly larger than the 12sp text that follows.
                    AppText.text("\u26a0\ufe0f", null, 0L, Dimens.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062)
                    val fontSize = Dimens.sp(12)
                    val weight = FontWeights.strong
                    // The warning text uses a fixed ARGB value, so it does not follow the theme.
                    // Its weight is set to strong.
                    AppText.text("Dolu & Şiddetli Hücre Riski: Yüksek dBZ yansıtıcılık tespit edildi.", null, Colors.fromArgb(4293870660L), fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026)
                    // Closes the single row. It is the only node this branch opens.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same single-row layout as variant 3, here with a robot-style glyph and an
            // information line about model data.
            4 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    val rowModifier = Modifier.padding(8.dp)
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(6.dp), centerVertically, composer, 54)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is refreshed only when this is a new node or the hash has moved.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The glyph is 13sp with default color.
                    AppText.text("\ud83e\udd16", null, 0L, Dimens.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062)
                    val fontSize = Dimens.spDecimal(11.5)
                    // Unlike variant 3, the weight is null, so the text keeps AppText's default
                    // weight. The color comes from getPrimaryColor.
                    AppText.text("Model Destekli Radar İnfill: Sayısal model verisi radar projeksiyonuna entegre edildi.", null, WeatherComposables.getPrimaryColor(composer), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
                    // Closes the row opened in this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // A box whose only child is a left-pointing chevron. The plain Modifier gives the box
            // no padding or size of its own.
            5 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    // The box policy aligns its child to the top-start corner. The same call is
                    // used in variants 7, 10 and 20 and in rightArrowButton.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // Same key-hash rule as the row branches.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The chevron is tinted with the theme's onSurfaceVariant color.
                    FormComponents.chevron(IconPosition.LEFT, composer.consume(AppTheme.localColors).onSurfaceVariant, null, composer, 6)
                    // Closes the box node.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // A row with 8dp spacing that holds only one title text. Since the spacing goes only
            // between children, no gap is drawn until a second child is added.
            6 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    val centerVertically = Alignment.CenterVertically
                    // The measure policy is built from the arrangement and alignment on each pass
                    // that executes.
                    val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(8.dp), centerVertically, composer, 54)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied on insertion or when it has changed.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val weight = FontWeights.strong
                    // The 17sp strong title is the largest text in this file. Its color is left at
                    // the default.
                    AppText.text("\ud83d\uddfa\ufe0f Veri Kaynakları & Şeffaflık", null, 0L, Dimens.sp(17), weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030)
                    // Closes the row.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same box layout as variant 5, but the chevron points down.
            7 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The chevron is tinted onSurfaceVariant, like the left chevron of variant 5.
                    FormComponents.chevron(IconPosition.DOWN, composer.consume(AppTheme.localColors).onSurfaceVariant, null, composer, 6)
                    // Closes the box.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // A single padded text and no layout node. The text is drawn in onPrimaryContainer,
            // which suits a primaryContainer-tinted surface.
            8 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    val fontSize = Dimens.sp(11)
                    val weight = FontWeights.body
                    val color = composer.consume(AppTheme.localColors).onPrimaryContainer
                    // The 8dp padding is applied through the text's own modifier rather than
                    // through a wrapping node.
                    AppText.text("\ud83d\udd12 Güvenli Sunucu Füzyonu: Skyvane, tüm API anahtarlarını ve sağlayıcı akışlarını kendi sunucu katmanında korur ve vekiller. İstemcide herhangi bir üçüncü taraf API anahtarı gerekmez.", Modifier.padding(8.dp), color, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199734, 0, 131024)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // A vertically scrolling column: a tinted summary surface, then source rows with a
            // divider between each pair.
            9 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    // One value serves as both the column spacing and the surface corner radius.
                    // Changing it changes both.
                    val gap = 10.dp
                    val arrangement = Arrangement.spacedBy(gap)
                    // rememberState is called with the composer, so the scroll state is tied to
                    // this call's position. It must stay in the same place inside this branch for
                    // the state to survive recomposition.
                    val columnModifier = ScrollHelpers.scroll(Modifier, ScrollHelpers.rememberState(composer), true)
                    // The column starts its children at the left edge, with 10dp between them. If
                    // each call below emits one child, there are 14 children (a surface, seven
                    // rows and six dividers), giving 13 gaps of 10dp, or 130dp in total.
                    val columnPolicy = columnMeasurePolicy(arrangement, Alignment.Start, composer, 6)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is applied only on insertion or when it differs from the remembered
                    // one.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The local is held once here and consumed again at every divider.
                    val localColors = AppTheme.localColors
                    // The container color at half opacity is computed on each pass that executes.
                    val surfaceColor = ColorAlpha.withAlpha(0.5F, composer.consume(localColors).primaryContainer)
                    // The surface has rounded corners of radius gap (10dp) and shows
                    // FormComponents.dataSourcesSummary as its content.
                    AppSurface.surface(null, CornerShapes.rounded(gap), surfaceColor, 0L, 0.0F, 0.0F, null, FormComponents.dataSourcesSummary, composer, 12582912, 121)
                    // one row per data source, separated by dividers
                    FormComponents.sourceRow(
                        "\ud83c\udf08", "Rainbow.ai Doppler Nowcast", "Rainbow.ai & Skyvane Sunucu Vekili",
                        "1 dakikalık çözünürlükte hiper-yerel radar ve makine öğrenimi tabanlı precipitation nowcast akışı.",
                        composer, 3510
                    )
                    // Each divider recomputes the outlineVariant color at 40% opacity. Dividers
                    // appear only between rows, so there are six of them for seven rows.
                    AppDivider.divider(null, 0.0F, ColorAlpha.withAlpha(0.4F, composer.consume(localColors).outlineVariant), composer, 0, 3)
                    // Each sourceRow call takes four strings (a glyph, a title, a provider line
                    // and a description), then the composer and a flag value.
                    FormComponents.sourceRow(
                        "\u23f1\ufe0f", "Tomorrow.io Hiper-yerel Analiz", "Tomorrow.io API & Skyvane Fusion",
                        "Yüksek çözünürlüklü yağış reflektivitesi, UV indeksi, çiy noktası ve mikroklima modelleri.",
                        composer, 3510
                    )
                    // Same divider as above, placed before the next row.
                    AppDivider.divider(null, 0.0F, ColorAlpha.withAlpha(0.4F, composer.consume(localColors).outlineVariant), composer, 0, 3)
                    // This row's glyph is itself a two-code-point escape sequence. It is passed
                    // through unchanged.
                    FormComponents.sourceRow(
                        "\ud83c\uddf9\ud83c\uddf7", "MGM Kompozit Radar Ağı",
                        "Meteoroloji Genel Müdürlüğü (MGM)",
                        "Türkiye genelindeki 15 C-Band ve X-Band Doppler radar istasyonunun birleştirilmiş yansıma mozaiği.",
                        composer, 3510
                    )
                    // Divider before the fourth row.
                    AppDivider.divider(null, 0.0F, ColorAlpha.withAlpha(0.4F, composer.consume(localColors).outlineVariant), composer, 0, 3)
                    // The fourth row follows the same argument pattern.
                    FormComponents.sourceRow(
                        "\ud83d\udce1", "RainViewer Küresel Radar", "RainViewer Doppler Network",
                        "Dünya genelindeki 1000'den fazla meteoroloji radarının 10 dakikalık periyotlarla taranan küresel mozaik katmanı.",
                        composer, 3510
                    )
                    // Divider before the fifth row.
                    AppDivider.divider(null, 0.0F, ColorAlpha.withAlpha(0.4F, composer.consume(localColors).outlineVariant), composer, 0, 3)
                    // The fifth row's provider line is the longest single-line string among the
                    // rows.
                    FormComponents.sourceRow(
                        "\ud83c\udf21\ufe0f", "Sayısal Hava Modelleri",
                        "ECMWF IFS 0.25° · DWD ICON · NOAA GFS (Open-Meteo CC BY 4.0)",
                        "10 günlük küresel süper bilgisayar modelleri. Sıcaklık, rüzgâr ve yağış ızgara katmanları bu modellerden sentezlenir.",
                        composer, 3510
                    )
                    // Divider before the sixth row.
                    AppDivider.divider(null, 0.0F, ColorAlpha.withAlpha(0.4F, composer.consume(localColors).outlineVariant), composer, 0, 3)
                    // The sixth row.
                    FormComponents.sourceRow(
                        "\u26a1", "Yıldırım ve Şimşek Takibi",
                        "Blitzortung & Skyvane Nexus",
                        "Atmosferik deşarjların (VLF/ELF dalgaları) Varış Zamanı Farkı (TOA) yöntemiyle gerçek zamanlı tespiti.",
                        composer, 3510
                    )
                    // The last divider. No divider follows the final row.
                    AppDivider.divider(null, 0.0F, ColorAlpha.withAlpha(0.4F, composer.consume(localColors).outlineVariant), composer, 0, 3)
                    // The seventh and last row of the column.
                    FormComponents.sourceRow(
                        "\ud83d\uddfa\ufe0f", "Harita Tabanı (Basemaps)", "Esri Living Atlas & Wikimedia OSM",
                        "Filigransız, lisanslı ve yüksek kontrastlı Esri World Street, Dark Gray Canvas, World Imagery ve Wikimedia OpenStreetMap altlıkları.",
                        composer, 3510
                    )
                    // Closes the scrolling column, after the last row.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // A box whose only child is a loading indicator tinted with the theme's primary color.
            10 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied on insertion or when it differs.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The indicator's second argument is null and its flag is 0.
                    FormComponents.loadingIndicator(composer.consume(AppTheme.localColors).primary, null, composer, 0)
                    // Closes the box.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Padded primary-colored label. It passes the same non-default value 1 as the variant
            // 1 titles, so it shares their trailing integers.
            11 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    val fontSize = Dimens.sp(11)
                    val color = composer.consume(AppTheme.localColors).primary
                    val weight = FontWeights.strong
                    // The 6dp and 2dp padding match the badge in variant 0.
                    AppText.text("Şeffaflık \u2139\ufe0f", Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color, fontSize, weight, 0L, null, 0L, 0, false, 1, 0, null, composer, 199734, 3456, 118736)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Back icon selected by the name "back", with "Geri" as its label string.
            12 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    // The trailing 390 and 2 are passed along unchanged. Variant 14 uses the same
                    // values.
                    FormComponents.namedIcon("back", null, "Geri", composer, 390, 2)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Plain text with every other parameter at its default.
            13 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    AppText.text("Tahmin", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Icon selected by the name "more", with its own label string.
            14 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    FormComponents.namedIcon("more", null, "Harita veri kaynakları", composer, 390, 2)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // An up chevron drawn directly, with no wrapping box. It is tinted onSurface, while
            // the boxed chevrons use onSurfaceVariant.
            15 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    FormComponents.chevron(IconPosition.UP, composer.consume(AppTheme.localColors).onSurface, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Plain text with default styling, built like variant 13.
            16 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    AppText.text("Radar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // A small title-weight tag with tighter padding (4dp by 1dp). It passes 0L for the
            // color, like the default-colored texts.
            17 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    val fontSize = Dimens.sp(10)
                    val weight = FontWeights.title
                    AppText.text("Yapay Zekâ Nowcast", Modifier.padding(horizontal = 4.dp, vertical = 1.dp), 0L, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199734, 0, 131028)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same label as variant 19, but at 11.5sp with 7dp by 3dp padding and the color read
            // from the theme local.
            18 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    val fontSize = Dimens.spDecimal(11.5)
                    val weight = FontWeights.strong
                    val color = composer.consume(AppTheme.localColors).primary
                    AppText.text("\u2139\ufe0f Renk Rehberi", Modifier.padding(horizontal = 7.dp, vertical = 3.dp), color, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199734, 0, 131024)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // The smaller twin of variant 18: 10sp with 6dp by 2dp padding, colored through
            // getPrimaryColor.
            19 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    val fontSize = Dimens.sp(10)
                    val weight = FontWeights.strong
                    val color = WeatherComposables.getPrimaryColor(composer)
                    AppText.text("\u2139\ufe0f Renk Rehberi", Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199734, 0, 131024)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Identical to variant 5: a box holding a left chevron tinted onSurfaceVariant.
            20 -> {
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is applied on insertion or when it differs.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Same chevron call as in variant 5.
                    FormComponents.chevron(IconPosition.LEFT, composer.consume(AppTheme.localColors).onSurfaceVariant, null, composer, 6)
                    // Closes the box.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variants 21 to 28 hand off to private helpers. Each returns Unit, so the return only
            // ends invoke early.
            21 -> {
                // Right chevron in a box.
                return rightArrowButton(composer, changed)
            }
            22 -> {
                // Large close cross.
                return closeIcon(composer, changed)
            }
            23 -> {
                // Back arrow glyph.
                return backArrowIcon(composer, changed)
            }
            24 -> {
                // Search hint text.
                return searchHint(composer, changed)
            }
            25 -> {
                // Warnings header.
                return warningsHeader(composer, changed)
            }
            26 -> {
                // Clear glyph.
                return clearIcon(composer, changed)
            }
            27 -> {
                // Location search hint.
                return locationSearchHint(composer, changed)
            }
            28 -> {
                // City search hint.
                return citySearchHint(composer, changed)
            }
            else -> {
                // The fallback for any unlisted variant is a bold cross at the default size. This
                // differs from closeIcon, which is 18sp and has no explicit weight.
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    AppText.text("✕", null, 0L, 0L, FontWeights.strong, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Box whose only child is a right-pointing chevron. It is built exactly like the left-chevron
     * box of variant 5.
     */
    private fun rightArrowButton(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(Modifier)
            val factory = ComposeUiNode.Constructor
            // This node is closed by the endNode after the chevron.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied only on insertion or when it differs from the remembered
            // one.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The chevron is tinted onSurfaceVariant from the theme local.
            FormComponents.chevron(IconPosition.RIGHT, composer.consume(AppTheme.localColors).onSurfaceVariant, null, composer, 6)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Close cross at 18sp in onSurfaceVariant. It is reached only through variant 22.
     */
    private fun closeIcon(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
            val fontSize = Dimens.sp(18)
            AppText.text("✕", null, composer.consume(AppTheme.localColors).onSurfaceVariant, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Back arrow at 22sp in onSurface, the largest glyph in this file. It is reached only through
     * variant 23.
     */
    private fun backArrowIcon(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
            val fontSize = Dimens.sp(22)
            AppText.text("←", null, composer.consume(AppTheme.localColors).onSurface, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Clear glyph at 14sp with default color. It is reached only through variant 26.
     */
    private fun clearIcon(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
            AppText.text("\ud83d\uddd1\ufe0f", null, 0L, Dimens.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Location search hint with all defaults. It is reached only through variant 27.
     */
    private fun locationSearchHint(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
            AppText.text("Konum ara", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * City or district search hint with all defaults. It is reached only through variant 28.
     */
    private fun citySearchHint(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
            AppText.text("Şehir veya ilçe ara", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
