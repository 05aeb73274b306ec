/*
 * Renders parts of the settings screen as composable content through one Function3, whose invoke
 * casts its second and third arguments to the composer and change flags and then branches on kind.
 * Kinds 0, 1 and 2 each build a new renderer of kind 5, 4 or 3 with the same items, settings and
 * onChange, wrap it in a remembered lambda, and pass it to renderContentCard or
 * CardComponents.card, so one instance drives a nested chain of renderers. Kind 3 emits a column
 * of layout nodes by hand, holding a heading, a flow row filled by kind 10, a divider, and a row
 * with two texts and a toggle. Kinds 4 to 15, and any other value, turn each element of items into
 * an option row or chip: selection is compared with one DisplayPreferences field, and the click
 * callback is remembered until onChange, settings or the option value changes. Every branch runs
 * its body only when composer.shouldExecute agrees, and otherwise calls skipToGroupEnd.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE")

package app.weather.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import checks.Preconditions
import composables.ComposableLambdas
import font.FontWeights
import layout.Arrangements
import layout.ColumnPolicies
import layout.FlowLayouts
import layout.RowPolicies
import material.AppStrings
import material.AppTypography
import material.CardComponents
import material.SelectableItem
import material.TextComponent
import node.NodeUpdates
import runtime.NodeSetter
import runtime.RememberedValues
import runtime.UiComposer
import shape.CornerShapes
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot

/**
 * Composable content for one part of the settings screen; [kind] selects which part is rendered.
 */
class SettingsContentRenderer(
    @JvmField val items: List<*>,
    @JvmField val settings: DisplayPreferences,
    @JvmField val onChange: (DisplayPreferences) -> Unit,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * receiver is never read. composerArg must be a UiComposer and changedArg an Int, or the casts
     * below throw ClassCastException. Every branch ends in Unit, so the declared Any result is
     * Unit for every kind.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as UiComposer
        val changedFlags = changedArg as Int
        // kind is read on every call. Values 0 through 15 each have their own branch, and any
        // other Int, negative values included, falls through to else, which renders the frost
        // threshold chips.
        return when (kind) {
            0 -> {
                // shouldExecute gets bit 0 of the flags and whether bits 0 and 4 differ from the
                // pattern "bit 4 set, bit 0 clear". For example, flags 16 give (0, false), flags
                // 17 give (1, true) and flags 0 give (0, true). This same test guards every branch
                // below.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // The nested kind 5 renderer receives this instance's items unchanged, so for
                    // kind 0, items must hold the ThemeMode-to-label-pair entries that kind 5
                    // casts.
                    renderContentCard(
                        ComposableLambdas.rememberLambda(1491625237, SettingsContentRenderer(items, settings, onChange, 5), composer),
                        composer,
                        6,
                    )
                } else {
                    // When the test fails, the body is not run and the composer skips to the end
                    // of the current group, so nothing is emitted or read on this pass.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // For kind 1, items are passed on to kind 4, so each element must be a Pair of
                    // a String key and a String label.
                    renderContentCard(
                        ComposableLambdas.rememberLambda(-518749613, SettingsContentRenderer(items, settings, onChange, 4), composer),
                        composer,
                        6,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            2 -> {
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // The card colors come from getTertiaryColor, with 0L as the second color
                    // argument.
                    val colors = CardComponents.cardColors(getTertiaryColor(composer), 0L, composer, 0, 14)
                    // The card's content is a kind 3 renderer sharing these items, and kind 3
                    // hands them to kind 10. For kind 2, each element must therefore be a Pair of
                    // a Number and a String label.
                    CardComponents.card(
                        null,
                        CornerShapes.rounded(16),
                        colors,
                        null,
                        null,
                        ComposableLambdas.rememberLambda(-1493101869, SettingsContentRenderer(items, settings, onChange, 3), composer),
                        composer,
                        196608,
                        25,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // modifier stays the unchanged base. The outer column's modifier, the flow
                    // row's modifier and the row's modifier are each derived from it separately,
                    // so none inherits another's changes.
                    val modifier = ModifierRoot.EMPTY
                    val paddedModifier = androidx.compose.foundation.layout.c_2.g(modifier, 16)
                    val start = Alignments.start
                    // Outer column node
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(12), start, composer, 6)
                    // The key hash, the local map and the materialized modifier are all captured
                    // before the node is started, and the setters below write them into it.
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentLocalMap()
                    val columnModifier = ModifierMaterializer.materialize(composer, paddedModifier)
                    // The same node factory creates all three hand-built nodes in this branch: the
                    // outer column, the row and the inner column.
                    val nodeFactory = NodeUpdates.nodeFactory
                    // Each startReusableNode in this branch is matched by one of the three
                    // endGroup(true) calls at its end, innermost node first. Adding or removing a
                    // node means keeping those counts equal.
                    composer.startReusableNode()
                    // On first composition a new node is created from the factory. On later passes
                    // the node already at this position is reused, and only the setters below
                    // update it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The setter handles fetched here are reused for the row and inner column
                    // nodes further down.
                    val setMeasurePolicy = NodeUpdates.setMeasurePolicy
                    NodeSetter.set(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = NodeUpdates.setLocals
                    NodeSetter.set(setLocals, composer, columnLocals)
                    val setKeyHash = NodeUpdates.setKeyHash
                    // The key hash call runs only while inserting, or when the value remembered at
                    // this position differs from the current compound key hash. An unchanged hash
                    // on a later pass leaves it out.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeUpdates.setModifier
                    NodeSetter.set(setModifier, composer, columnModifier)
                    // headingWeight and typographyLocal are shared by both heading texts. The
                    // typography local is consumed again at each text, and its value must be an
                    // AppStrings instance or the cast throws.
                    val headingWeight = FontWeights.heading
                    val typographyLocal = AppTypography.local
                    TextComponent.text(
                        "🔄 Otomatik Yenileme Sıklığı", null, 0L, 0L, headingWeight, 0L,
                        null, 0L, 0, false, 0, 0, (composer.consume(typographyLocal) as AppStrings).titleStyle, composer, 196614, 0, 65502,
                    )
                    // The flow row is filled by a kind 10 renderer over the same items, so this
                    // section shows the refresh interval chips. It passes spacing values of 8 and
                    // 6, and its modifier is derived from the bare base.
                    FlowLayouts.flowRow(
                        androidx.compose.foundation.layout.d_2.f(modifier, 1.0f),
                        Arrangements.spacedBy(8),
                        Arrangements.spacedBy(6),
                        null,
                        0,
                        0,
                        ComposableLambdas.rememberLambda(1355116504, SettingsContentRenderer(items, settings, onChange, 10), composer),
                        composer,
                        1573302,
                        56,
                    )
                    // The divider takes its color from getSecondaryColor. It sits inside the outer
                    // column, between the chip flow and the preload row.
                    CardComponents.divider(null, 0.0f, getSecondaryColor(composer), composer, 0, 3)
                    // Row node holding the offline preload texts and switch
                    val rowModifier = androidx.compose.foundation.layout.d_2.f(modifier, 1.0f)
                    val centerVertically = Alignments.centerVertically
                    // The row's children are arranged from the start and centered vertically, so
                    // the texts and the toggle share one vertical center line.
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocalMap()
                    val rowNodeModifier = ModifierMaterializer.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeSetter.set(setMeasurePolicy, composer, rowPolicy)
                    NodeSetter.set(setLocals, composer, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    NodeSetter.set(setModifier, composer, rowNodeModifier)
                    // The weight must be greater than zero. The constant 1.0 passes this check, so
                    // the throw is not reached here.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // This weight element, with fill set to true, becomes the inner column's
                    // modifier. Inside the row, the text column therefore takes the width left
                    // over once the toggle is measured.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    // Weighted inner column node
                    val innerPolicy = ColumnPolicies.measurePolicy(Arrangements.top, start, composer, 0)
                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocals = composer.currentLocalMap()
                    // Only the weight element is materialized for the inner column, with nothing
                    // derived from the base modifier, so it has no padding of its own.
                    val innerModifier = ModifierMaterializer.materialize(composer, weightElement)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeSetter.set(setMeasurePolicy, composer, innerPolicy)
                    NodeSetter.set(setLocals, composer, innerLocals)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    NodeSetter.set(setModifier, composer, innerModifier)
                    // Both preload texts are children of the weighted inner column, so long
                    // captions wrap within the leftover width instead of pushing the toggle out.
                    TextComponent.text(
                        "Çevrimdışı Ön Yükleme", null, 0L, 0L, headingWeight, 0L, null, 0L,
                        0, false, 0, 0, (composer.consume(typographyLocal) as AppStrings).titleStyle, composer, 196614, 0, 65502,
                    )
                    // The caption uses getSurfaceColor for its text color and the caption style
                    // from the same typography value.
                    TextComponent.text(
                        "Favori konumlarınızın tahmin verilerini ağ varken cihaza indirir.",
                        null, getSurfaceColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as AppStrings).captionStyle, composer, 6, 0, 65530,
                    )
                    // Closing the inner column here makes the toggle below a sibling of the text
                    // column inside the row, not a child of it.
                    composer.endGroup(true)
                    // The toggle's checked state reads offlinePreloadEnabled straight from
                    // settings, so it changes only when a new DisplayPreferences is passed in.
                    val checked = settings.offlinePreloadEnabled
                    // The non-short-circuit or calls both changed checks on every pass, so the
                    // sequence of comparisons stays the same whether or not the first one reports
                    // a change. The same pattern is used in every branch below.
                    val invalid = composer.changed(onChange) or composer.changed(settings)
                    var onCheckedChange = composer.rememberedValue()
                    // A new SettingsToggle is built only when onChange or settings changed, or
                    // when nothing has been stored at this position yet. Otherwise the stored
                    // instance is reused.
                    if (invalid || onCheckedChange === RememberedValues.EMPTY) {
                        onCheckedChange = SettingsToggle(10, onChange, settings)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    // The remembered value is cast to (Boolean) -> Unit, so SettingsToggle must
                    // implement that function type or the cast throws.
                    androidx.compose.material3.a_2.a(checked, onCheckedChange as (Boolean) -> Unit, null, false, null, composer, 0, 124)
                    // These two endGroup(true) calls close the row and then the outer column,
                    // matching the first two startReusableNode calls in reverse order.
                    composer.endGroup(true)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Each element must be a Pair of Strings, with the key first and the visible
                    // label second. An empty list emits no rows and no dividers.
                    items.forEachIndexed { index, item ->
                        val pair = item as Pair<*, *>
                        val key = pair.first as String
                        val label = pair.second as String
                        // A divider precedes every row except the first, so three items give two
                        // dividers.
                        if (index > 0) {
                            // The two branches open replace groups with different keys and close
                            // them right away. An index that toggles between having and not having
                            // a divider is then treated as different content, not patched in
                            // place.
                            composer.startReplaceGroup(664985683)
                            CardComponents.divider(
                                null,
                                0.0f,
                                getSecondaryColor(composer),
                                composer,
                                0,
                                3,
                            )
                        } else {
                            composer.startReplaceGroup(-1046288334)
                        }
                        composer.endGroup(false)
                        // A row is checked when its key string equals primaryModel. If two items
                        // share a key, both show as checked.
                        val checked = settings.primaryModel == key
                        // The key is part of the invalidation check, so a row whose key changes
                        // gets a fresh StateUpdater even when onChange and settings are unchanged.
                        val invalid = composer.changed(onChange) or composer.changed(settings) or composer.changed(key)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === RememberedValues.EMPTY) {
                            // StateUpdater is cast to () -> Unit at the call below. It receives
                            // the key together with the current settings and onChange.
                            onClick = StateUpdater(key, onChange, settings, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        // The option rows in this branch pass no description and use
                        // FontWeights.label for the label text.
                        OptionRow(
                            label,
                            checked,
                            onClick as () -> Unit,
                            null,
                            0L,
                            FontWeights.label,
                            composer,
                            196608,
                            24,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            5 -> {
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Each element is a Pair of a ThemeMode and a nested Pair of a label and a
                    // description String. Any other shape fails at the casts below.
                    items.forEachIndexed { index, item ->
                        val group = item as Pair<*, *>
                        val themeMode = group.first as ThemeMode
                        val option = group.second as Pair<*, *>
                        val label = option.first as String
                        val description = option.second as String
                        // As in kind 4, a divider precedes every row except the first, with a
                        // separate replace group key for each branch.
                        if (index > 0) {
                            composer.startReplaceGroup(1042187835)
                            CardComponents.divider(
                                null,
                                0.0f,
                                getSecondaryColor(composer),
                                composer,
                                0,
                                3,
                            )
                        } else {
                            composer.startReplaceGroup(2065176202)
                        }
                        composer.endGroup(false)
                        // Selection compares by identity, which for enum constants matches
                        // equality. Only the row holding the current themeMode is checked.
                        val checked = settings.themeMode === themeMode
                        // The theme mode is tracked through its ordinal as an Int, so a different
                        // mode at the same index invalidates the stored callback.
                        val invalid = composer.changed(onChange) or composer.changed(settings) or composer.changedInt(themeMode.ordinal)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === RememberedValues.EMPTY) {
                            // ActionCallback receives the theme mode, onChange and settings, and
                            // is built with 2 as its last argument.
                            onClick = ActionCallback(themeMode, onChange, settings, 2)
                            composer.updateRememberedValue(onClick)
                        }
                        // Unlike kind 4, these rows pass the description and leave the label font
                        // weight null.
                        OptionRow(
                            label,
                            checked,
                            onClick as () -> Unit,
                            description,
                            0L,
                            null,
                            composer,
                            0,
                            48,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            6 -> {
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Items are Pairs of a quiet-hours start hour and a label; the number is
                    // truncated with toInt before comparing with dndStartHour.
                    for (item in items as Iterable<Pair<*, *>>) {
                        val unit = (item.first as Number).toInt()
                        val label = item.second as String
                        // Only a chip whose truncated hour equals dndStartHour is selected; for
                        // example, an item of 22.7 becomes 22 and matches a start hour of 22.
                        val selected = settings.dndStartHour == unit
                        val invalid = composer.changed(onChange) or composer.changed(settings) or composer.changedInt(unit)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === RememberedValues.EMPTY) {
                            // StyleUpdater is built with a different final argument in each of
                            // kinds 6, 7, 10, 12, 14 and 15, and always receives the option value,
                            // onChange and settings.
                            onClick = StyleUpdater(unit, onChange, settings, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        // The chip's content is a remembered WeatherLabel built from the item's
                        // label.
                        SelectableItem.chip(
                            selected,
                            onClick as () -> Unit,
                            ComposableLambdas.rememberLambda(-854457654, WeatherLabel(label, 7, 0), composer),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            384,
                            4088,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            7 -> {
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 17) != 16)) {
                    for (item in items as Iterable<Pair<*, *>>) {
                        // This mirrors kind 6 but compares with dndEndHour. Fractional hours are
                        // truncated the same way.
                        val hour = (item.first as Number).toInt()
                        val label = item.second as String
                        val selected = settings.dndEndHour == hour
                        val invalid = composer.changed(onChange) or composer.changed(settings) or composer.changedInt(hour)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === RememberedValues.EMPTY) {
                            onClick = StyleUpdater(hour, onChange, settings, 2)
                            composer.updateRememberedValue(onClick)
                        }
                        SelectableItem.chip(
                            selected,
                            onClick as () -> Unit,
                            ComposableLambdas.rememberLambda(-249407679, WeatherLabel(label, 12, 0), composer),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            384,
                            4088,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            8 -> {
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // Here each element must itself be a String, compared directly with
                    // morningTime and also used as the chip's label text.
                    for (item in items as Iterable<String>) {
                        // String equality decides selection, so a stored time written in a
                        // different format, such as with or without a leading zero, selects no
                        // chip.
                        val selected = settings.morningTime == item
                        val invalid = composer.changed(onChange) or composer.changed(settings) or composer.changed(item)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === RememberedValues.EMPTY) {
                            onClick = StateUpdater(item, onChange, settings, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        SelectableItem.chip(
                            selected,
                            onClick as () -> Unit,
                            ComposableLambdas.rememberLambda(-329004406, WeatherLabel(item, 13, 0), composer),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            384,
                            4088,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            9 -> {
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // This matches kind 8 but compares with eveningTime and passes 2 to
                    // StateUpdater instead of 1.
                    for (item in items as Iterable<String>) {
                        val selected = settings.eveningTime == item
                        val invalid = composer.changed(onChange) or composer.changed(settings) or composer.changed(item)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === RememberedValues.EMPTY) {
                            onClick = StateUpdater(item, onChange, settings, 2)
                            composer.updateRememberedValue(onClick)
                        }
                        SelectableItem.chip(
                            selected,
                            onClick as () -> Unit,
                            ComposableLambdas.rememberLambda(998341889, WeatherLabel(item, 14, 0), composer),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            384,
                            4088,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            10 -> {
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 17) != 16)) {
                    // The elements are the same (Number, String) pairs that kind 3 passes in. The
                    // number is truncated to whole minutes before comparing with
                    // refreshIntervalMinutes.
                    for (item in items as Iterable<Pair<*, *>>) {
                        val minutes = (item.first as Number).toInt()
                        val label = item.second as String
                        val selected = settings.refreshIntervalMinutes == minutes
                        val invalid = composer.changed(onChange) or composer.changed(settings) or composer.changedInt(minutes)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === RememberedValues.EMPTY) {
                            onClick = StyleUpdater(minutes, onChange, settings, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        SelectableItem.chip(
                            selected,
                            onClick as () -> Unit,
                            ComposableLambdas.rememberLambda(1217967954, WeatherLabel(label, 10, 0), composer),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            384,
                            4088,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            11 -> {
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 17) != 16)) {
                    for (item in items) {
                        // Any Number is widened to Double. An Int 35 becomes 35.0, but a Float
                        // 0.1f becomes about 0.10000000149, which does not equal a stored 0.1.
                        val value = (item as Number).toDouble()
                        // Selection uses exact Double equality with alertHeatThreshold, so only
                        // values that convert to exactly the stored Double mark a chip as
                        // selected.
                        val selected = settings.alertHeatThreshold == value
                        // changedDouble compares the converted value, so switching an element
                        // between equal Int and Double forms does not invalidate the callback.
                        val invalid = composer.changed(onChange) or composer.changed(settings) or composer.changedDouble(value)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === RememberedValues.EMPTY) {
                            onClick = StateUpdate(value, onChange, settings, 2)
                            composer.updateRememberedValue(onClick)
                        }
                        SelectableItem.chip(
                            selected,
                            onClick as () -> Unit,
                            ComposableLambdas.rememberLambda(-1741036549, UnitLabelContent(2, value), composer),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            384,
                            4088,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            12 -> {
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 17) != 16)) {
                    for (item in items) {
                        // Rain percentages are truncated to Int, so 49.9 shows and compares as 49.
                        val percent = (item as Number).toInt()
                        val selected = settings.alertRainThreshold == percent
                        val invalid = composer.changed(onChange) or composer.changed(settings) or composer.changedInt(percent)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === RememberedValues.EMPTY) {
                            onClick = StyleUpdater(percent, onChange, settings, 4)
                            composer.updateRememberedValue(onClick)
                        }
                        SelectableItem.chip(
                            selected,
                            onClick as () -> Unit,
                            ComposableLambdas.rememberLambda(-1329734896, OptionLabelContent(percent, 1), composer),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            384,
                            4088,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            13 -> {
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 17) != 16)) {
                    for (item in items) {
                        // Like kind 11, each element is widened to Double and compared exactly,
                        // here with alertPrecipThreshold, and the chip label comes from
                        // UnitLabelContent with first argument 0.
                        val tenths = (item as Number).toDouble()
                        val selected = settings.alertPrecipThreshold == tenths
                        val invalid = composer.changed(onChange) or composer.changed(settings) or composer.changedDouble(tenths)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === RememberedValues.EMPTY) {
                            onClick = StateUpdate(tenths, onChange, settings, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        SelectableItem.chip(
                            selected,
                            onClick as () -> Unit,
                            ComposableLambdas.rememberLambda(439592697, UnitLabelContent(0, tenths), composer),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            384,
                            4088,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            14 -> {
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 17) != 16)) {
                    for (item in items) {
                        // Wind speeds are truncated to Int before being compared with
                        // alertWindThreshold and passed to StyleUpdater and OptionLabelContent.
                        val kmh = (item as Number).toInt()
                        val selected = settings.alertWindThreshold == kmh
                        val invalid = composer.changed(onChange) or composer.changed(settings) or composer.changedInt(kmh)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === RememberedValues.EMPTY) {
                            onClick = StyleUpdater(kmh, onChange, settings, 3)
                            composer.updateRememberedValue(onClick)
                        }
                        SelectableItem.chip(
                            selected,
                            onClick as () -> Unit,
                            ComposableLambdas.rememberLambda(1003642951, OptionLabelContent(kmh, 0), composer),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            384,
                            4088,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            15 -> {
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 17) != 16)) {
                    for (item in items) {
                        // This mirrors kind 14 for alertGustThreshold, with different final
                        // arguments for StyleUpdater and OptionLabelContent.
                        val kmh = (item as Number).toInt()
                        val selected = settings.alertGustThreshold == kmh
                        val invalid = composer.changed(onChange) or composer.changed(settings) or composer.changedInt(kmh)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === RememberedValues.EMPTY) {
                            onClick = StyleUpdater(kmh, onChange, settings, 5)
                            composer.updateRememberedValue(onClick)
                        }
                        SelectableItem.chip(
                            selected,
                            onClick as () -> Unit,
                            ComposableLambdas.rememberLambda(-1426225730, OptionLabelContent(kmh, 3), composer),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            384,
                            4088,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Every kind not matched above arrives here, so an unexpected kind renders frost
                // chips from whatever items holds, failing at the Number cast if the elements are
                // not numbers.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 17) != 16)) {
                    for (item in items) {
                        val value = (item as Number).toDouble()
                        // Frost values use the same exact Double comparison as kind 11, against
                        // alertFrostThreshold.
                        val selected = settings.alertFrostThreshold == value
                        val invalid = composer.changed(onChange) or composer.changed(settings) or composer.changedDouble(value)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === RememberedValues.EMPTY) {
                            onClick = StateUpdate(value, onChange, settings, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        SelectableItem.chip(
                            selected,
                            onClick as () -> Unit,
                            ComposableLambdas.rememberLambda(-1797849990, UnitLabelContent(1, value), composer),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            384,
                            4088,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
