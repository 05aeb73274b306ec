/*
 * Renders a location's alert settings panel by driving the Compose runtime directly through a
 * Composer. The file-level suppression and opt-in allow calls to internal Compose runtime members.
 * One class plays two roles, chosen by switchIndex. Index 0 draws a rounded surface whose content
 * is a second instance of the same class with index 1. Index 1 lays out a padded column holding a
 * header row, a weighted scrolling list of setting cards and a footer row of cancel and save
 * buttons. All state holders come in through the constructor and are passed on to the card content
 * objects and the save callback, so every part of the panel reads and writes the same MutableState
 * instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.sync

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableDoubleState as DoubleStateHolder
import androidx.compose.runtime.MutableIntState as IntState
import androidx.compose.material3.ColorScheme as ColorPalette
import kotlinx.coroutines.CoroutineScope as TaskScope
import runtime.NodeSetter as NodeUpdater
import ui.Alignments
import ui.ModifierCompanion as EmptyModifier
import ui.ModifierMaterializer as Modifiers
import shape.Shapes as RoundedShapes
import layout.ColumnPolicies
import layout.RowPolicies
import graphics.Colors
import scroll.Scrolling
import app.weather.ui.ContextCardContent
import app.weather.ui.StateCardContent
import app.weather.ui.StateQuadCardContent
import app.weather.ui.StateTrioCardContent
import app.weather.ui.ThresholdCardContent
import app.weather.ui.end
import app.weather.ui.shouldExecute
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import kotlinx.serialization.json.internal.a_2
import com.ixnenor.shared.CloudLocation as SharedCloudLocation

/**
 * Holds every state holder and callback that either role needs, so the index-0 instance can
 * rebuild itself with index 1 and pass all of them through unchanged. The state holders are shared
 * references, not copies. A write made by a card, such as flipping isExpanded, is seen on the next
 * recomposition of this content.
 */
class AlertsContent(
    val onBack: Callback,
    val location: SharedCloudLocation,
    val context: Context,
    val isExpanded: MutableState<Boolean>,
    val warningState: MutableState<String>,
    val thresholdState: MutableState<Boolean>,
    val humidityState: MutableState<Boolean>,
    val windState: MutableState<Boolean>,
    val pressureState: MutableState<Boolean>,
    val temperatureState: MutableState<Boolean>,
    val uvState: MutableState<Boolean>,
    val visibilityState: MutableState<String>,
    val precipitationState: MutableState<Boolean>,
    val cloudCoverState: MutableState<String>,
    val thresholdsState: MutableState<Boolean>,
    val settingsState: IntState,
    val hazardSettings: DoubleStateHolder,
    val alertHistory: DoubleStateHolder,
    val pendingAlerts: DoubleStateHolder,
    val severityState: MutableState<Boolean>,
    val lastUpdated: MutableState<Boolean>,
    val forecastState: MutableState<Boolean>,
    val alertTextState: MutableState<String>,
    val iconState: MutableState<String>,
    val alertRepository: TaskScope,
    val preferences: SharedPreferences,
    val preferenceKey: String,
    val onSettingsClick: Callback,
    val isBusy: MutableState<Boolean>,
    val saveAction: DoubleStateHolder,
    val refreshAction: DoubleStateHolder,
    val switchIndex: Int
) : BiConsumer {
    /**
     * Expects arg1 to be the Composer and arg2 the changed-flags Int; any other types fail at the
     * casts with ClassCastException. Both roles return Unit. Any switchIndex other than 0 falls
     * into the column layout, not just 1.
     */
    override fun `invoke`(arg1: Any?, arg2: Any?): Any {
        when (this.switchIndex) {
            // 0: the surrounding surface, which hosts a copy of this content with index 1
            0 -> {
                val composer = arg1 as Composer
                val changedFlags = arg2 as Int
                // The body runs only when shouldExecute accepts the low flag bit and the test of
                // whether the low two bits differ from 2. For example, changedFlags 2 gives (2 and
                // 3) == 2, so false is passed as the second argument. When shouldExecute refuses,
                // the else branch skips the group.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The surface uses a 24-radius rounded shape and the surface colour read from
                    // the ColorPalettes.local composition local. Its content lambda is remembered
                    // under a fixed key, so the inner index-1 instance is what recomposes when the
                    // panel's state changes.
                    Surfaces.surface(
                        d_2.c(d_2.f(EmptyModifier.instance, 0.94f), 0.88f),
                        RoundedShapes.rounded(24f),
                        (composer.consume(ColorPalettes.local) as ColorPalette).surface,
                        0L,
                        6f,
                        0.0f,
                        null,
                        ComposableLambdas.remember(
                            -1036322678,
                            AlertsContent(
                                onBack, location, context, isExpanded, warningState, thresholdState, humidityState,
                                windState, pressureState, temperatureState, uvState, visibilityState,
                                precipitationState, cloudCoverState, thresholdsState, settingsState, hazardSettings,
                                alertHistory, pendingAlerts, severityState, lastUpdated, forecastState,
                                alertTextState, iconState, alertRepository, preferences, preferenceKey,
                                onSettingsClick, isBusy, saveAction, refreshAction, 1
                            ),
                            composer
                        ),
                        composer,
                        12607494,
                        104
                    )
                } else {
                    // skipToGroupEnd keeps the slots and nodes written by the previous
                    // composition, so the surface stays on screen without running its body again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = arg1 as Composer
                val changedFlags = arg2 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Outer column
                    val paddedModifier = c_2.g(d_2.c, 20f)
                    val topArrangement = Arrangements.top
                    val startAlignment = Alignments.start
                    // The outer column stacks its children from the top and aligns them at the
                    // start edge. The header, list, dividers and footer therefore appear in the
                    // order they are emitted below.
                    val columnPolicy = ColumnPolicies.measurePolicy(topArrangement, startAlignment, composer, 0)
                    // The compound key hash and current locals are captured before
                    // startReusableNode, because they describe this position in the parent. They
                    // are then written onto the node that is created or reused.
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentLocals()
                    val columnModifier = Modifiers.materialize(composer, paddedModifier)
                    val nodeFactory = UiNodes.factory
                    // Each layout node follows this same sequence: start a reusable node, then
                    // create a node on first insertion or reuse the existing one on recomposition,
                    // then set the measure policy, locals, key hash and modifier. Every start must
                    // later be closed by composer.end(true) in reverse nesting order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodes.setMeasurePolicy
                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = UiNodes.setLocals
                    NodeUpdater.set(setLocals, composer, columnLocals)
                    val setKeyHash = UiNodes.setKeyHash
                    // The key hash is written only on insertion, or when it differs from the
                    // remembered value. On a plain recomposition with an unchanged position, no
                    // write happens.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        a_2.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = UiNodes.setModifier
                    NodeUpdater.set(setModifier, composer, columnModifier)

                    // Header row: title and location name, close button
                    val baseModifier = EmptyModifier.instance
                    val headerModifier = d_2.f(baseModifier, 1.0f)
                    val spaceBetween = Arrangements.spaceBetween
                    val centerVertically = Alignments.centerVertically
                    // With spaceBetween and vertical centring, the title column sits at the start
                    // of the header and the close button at the end, both on one centre line.
                    val headerPolicy = RowPolicies.measurePolicy(spaceBetween, centerVertically, composer, 54)
                    val headerKeyHash = composer.compoundKeyHash
                    val headerLocals = composer.currentLocals()
                    val headerNodeModifier = Modifiers.materialize(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, headerPolicy)
                    NodeUpdater.set(setLocals, composer, headerLocals)
                    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                        a_2.m(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(setModifier, composer, headerNodeModifier)
                    val weight = 1.0
                    // A layout weight must be positive
                    if (!(weight > 0.0)) {
                        Checks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill true makes the title column take all the width the
                    // close button leaves. The title and location name then wrap or shrink inside
                    // that space instead of pushing the button off the row.
                    val titleWeight = LayoutWeightElement(1.0f, true)
                    val titlePolicy = ColumnPolicies.measurePolicy(topArrangement, startAlignment, composer, 0)
                    val titleKeyHash = composer.compoundKeyHash
                    val titleLocals = composer.currentLocals()
                    val titleModifier = Modifiers.materialize(composer, titleWeight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, titlePolicy)
                    NodeUpdater.set(setLocals, composer, titleLocals)
                    if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
                        a_2.m(titleKeyHash, composer, titleKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(setModifier, composer, titleModifier)
                    // The title uses the theme's titleLarge style in bold primary colour. The
                    // location name below it uses bodyMedium in bold, with the default colour
                    // passed as 0L.
                    val titleStyle = MaterialKit.typography(composer).titleLarge
                    val titleColor = MaterialKit.colors(composer).primary
                    val bold = FontWeights.bold
                    Texts.text(
                        "\ud83d\udd14 Konum Bildirimleri", null, titleColor, 0L, bold, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 196614, 0, 65498
                    )
                    Texts.text(
                        location.name, null, 0L, 0L, bold, 0L, null, 0L, 0, false, 0, 0,
                        MaterialKit.typography(composer).bodyMedium, composer, 196608, 0, 65502
                    )
                    // The first end(true) closes the title column; the next one, after the close
                    // button, closes the header row. Swapping them would attach the button inside
                    // the title column.
                    composer.end(true)
                    val closeIcon = AlertsSingletons.closeIcon
                    // The close button calls onBack, the same callback the footer's cancel button
                    // uses.
                    MaterialKit.iconButton(onBack, null, false, null, null, null, closeIcon, composer, 805306368, 510)
                    composer.end(true)
                    val dividerPadding = 12f
                    // The same divider, with dividerPadding 12, is emitted again after the list,
                    // so the scrolling area is framed above and below.
                    MaterialKit.divider(c_2.i(baseModifier, 0.0f, dividerPadding, 1), 0.0f, 0L, composer, 6, 6)

                    // Scrollable list of setting cards
                    if (!(weight > 0.0)) {
                        Checks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The scroll modifier is built on a weight-1 element, so the list takes only
                    // the height left between the header and footer and scrolls inside it. The
                    // footer buttons stay visible however many cards are expanded. The scroll
                    // state is remembered through the composer, so the position survives
                    // recomposition.
                    val scrollModifier = Scrolling.verticalScroll(
                        LayoutWeightElement(1.0f, true),
                        Scrolling.rememberScrollState(composer),
                        true
                    )
                    val spacing = 16f
                    // Cards in the list are separated by a fixed gap of spacing 16. The same value
                    // is reused below as the corner radius of most cards.
                    val listPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(spacing), startAlignment, composer, 6)
                    val listKeyHash = composer.compoundKeyHash
                    val listLocals = composer.currentLocals()
                    val listModifier = Modifiers.materialize(composer, scrollModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, listPolicy)
                    NodeUpdater.set(setLocals, composer, listLocals)
                    if (composer.inserting || composer.rememberedValue() != listKeyHash) {
                        a_2.m(listKeyHash, composer, listKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(setModifier, composer, listModifier)
                    val toggleColor: Long
                    // Both branches open a replace group with their own key and close it right
                    // away. The composer can then tell which branch produced the stored slots when
                    // isExpanded flips between recompositions.
                    if (isExpanded.value) {
                        composer.startReplaceGroup(412611952)
                        toggleColor = Colors.withAlpha(0.4f, MaterialKit.colors(composer).primaryContainer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(412614928)
                        toggleColor = Colors.withAlpha(0.4f, MaterialKit.colors(composer).surfaceVariant)
                        composer.end(false)
                    }
                    val toggleColors = MaterialKit.cardColors(toggleColor, 0L, composer, 0, 14)
                    val toggleShape = RoundedShapes.rounded(spacing)
                    // The toggle card is always shown, whatever the expanded state. Its content
                    // receives isExpanded, and its background is primaryContainer at 0.4 alpha
                    // when expanded, otherwise surfaceVariant at 0.4.
                    MaterialKit.card(
                        d_2.f(baseModifier, 1.0f), toggleShape, toggleColors, null, null,
                        ComposableLambdas.remember(-599627924, StateCardContent(isExpanded, 13), composer),
                        composer, 196614, 24
                    )
                    // All remaining cards are emitted only while isExpanded is true. When
                    // collapsed, the else branch opens an empty group with the shared key, so the
                    // end(false) after the if always has a group to close.
                    if (isExpanded.value) {
                        composer.startReplaceGroup(-90883516)
                        // Notification permission is checked again on every composition of this
                        // branch by building a fresh NotificationAccess from the context. The
                        // error-coloured warning card appears only while the manager reports
                        // notifications disabled.
                        if (!NotificationAccess(context).manager.areNotificationsEnabled()) {
                            composer.startReplaceGroup(-91862155)
                            val warningColors = MaterialKit.cardColors(MaterialKit.colors(composer).errorContainer, 0L, composer, 0, 14)
                            val warningShape = RoundedShapes.rounded(14f)
                            MaterialKit.card(
                                d_2.f(baseModifier, 1.0f), warningShape, warningColors, null, null,
                                ComposableLambdas.remember(999629750, ContextCardContent(context, 3), composer),
                                composer, 196614, 24
                            )
                        } else {
                            // An empty group keeps the group count the same as the warning branch,
                            // because end(false) after the if closes one group on either path.
                            composer.startReplaceGroup(-102194300)
                        }
                        composer.end(false)
                        val soundColors = MaterialKit.cardColors(Colors.withAlpha(0.3f, MaterialKit.colors(composer).surfaceVariant), 0L, composer, 0, 14)
                        val soundShape = RoundedShapes.rounded(spacing)
                        MaterialKit.card(
                            d_2.f(baseModifier, 1.0f), soundShape, soundColors, null, null,
                            ComposableLambdas.remember(1382813361, StateCardContent(warningState, 15), composer),
                            composer, 196614, 24
                        )
                        val levelColors = MaterialKit.cardColors(Colors.withAlpha(0.3f, MaterialKit.colors(composer).surfaceVariant), 0L, composer, 0, 14)
                        val levelShape = RoundedShapes.rounded(spacing)
                        MaterialKit.card(
                            d_2.f(baseModifier, 1.0f), levelShape, levelColors, null, null,
                            ComposableLambdas.remember(-741643430, StateTrioCardContent(thresholdState, humidityState, windState, 7), composer),
                            composer, 196614, 24
                        )
                        // The extra bordered card appears only when warningState holds exactly the
                        // string "default". Any other value, including a different case, takes the
                        // empty-group branch. The card's content receives the same warningState,
                        // so a change made inside it can remove the card on the next
                        // recomposition.
                        if (warningState.value == "default") {
                            composer.startReplaceGroup(-85144951)
                            val defaultColors = MaterialKit.cardColors(Colors.withAlpha(0.25f, MaterialKit.colors(composer).primaryContainer), 0L, composer, 0, 14)
                            val defaultShape = RoundedShapes.rounded(spacing)
                            val defaultBorder = Strokes.stroke(1f, Colors.withAlpha(0.3f, MaterialKit.colors(composer).primary))
                            MaterialKit.card(
                                d_2.f(baseModifier, 1.0f), defaultShape, defaultColors, null, defaultBorder,
                                ComposableLambdas.remember(386093855, StateCardContent(warningState, 11), composer),
                                composer, 196614, 8
                            )
                        } else {
                            composer.startReplaceGroup(-102194300)
                        }
                        composer.end(false)
                        val pressureColor: Long
                        // The pressure card's look follows pressureState. When it is true, the
                        // background is primaryContainer at 0.28 alpha; when false, surfaceVariant
                        // at 0.45.
                        if (pressureState.value) {
                            composer.startReplaceGroup(412993393)
                            pressureColor = Colors.withAlpha(0.28f, MaterialKit.colors(composer).primaryContainer)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(412996529)
                            pressureColor = Colors.withAlpha(0.45f, MaterialKit.colors(composer).surfaceVariant)
                            composer.end(false)
                        }
                        val pressureColors = MaterialKit.cardColors(pressureColor, 0L, composer, 0, 14)
                        val pressureShape = RoundedShapes.rounded(spacing)
                        // Border width and colour follow the same flag. True gives a 1.5-wide
                        // border in primary at 0.8 alpha; false gives a 1-wide border in outline
                        // at 0.4 alpha.
                        val borderWidth = if (pressureState.value) 1.5f else 1f
                        val borderColor: Long
                        if (pressureState.value) {
                            composer.startReplaceGroup(413007184)
                            borderColor = Colors.withAlpha(0.8f, MaterialKit.colors(composer).primary)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(413010288)
                            borderColor = Colors.withAlpha(0.4f, MaterialKit.colors(composer).outline)
                            composer.end(false)
                        }
                        val pressureBorder = Strokes.stroke(borderWidth, borderColor)
                        MaterialKit.card(
                            d_2.f(baseModifier, 1.0f), pressureShape, pressureColors, null, pressureBorder,
                            ComposableLambdas.remember(-1661421383, StateTrioCardContent(pressureState, warningState, temperatureState, 3), composer),
                            composer, 196614, 8
                        )
                        // The UV card and the precipitation card each pair their own flag with
                        // warningState and one string state. Both use surfaceVariant at 0.5 alpha
                        // with no border.
                        val uvColors = MaterialKit.cardColors(Colors.withAlpha(0.5f, MaterialKit.colors(composer).surfaceVariant), 0L, composer, 0, 14)
                        val uvShape = RoundedShapes.rounded(spacing)
                        MaterialKit.card(
                            d_2.f(baseModifier, 1.0f), uvShape, uvColors, null, null,
                            ComposableLambdas.remember(1713767960, StateTrioCardContent(uvState, warningState, visibilityState, 4), composer),
                            composer, 196614, 24
                        )
                        val precipitationColors = MaterialKit.cardColors(Colors.withAlpha(0.5f, MaterialKit.colors(composer).surfaceVariant), 0L, composer, 0, 14)
                        val precipitationShape = RoundedShapes.rounded(spacing)
                        val precipitationModifier = d_2.f(baseModifier, 1.0f)
                        val precipitationContent = ComposableLambdas.remember(
                            793990007,
                            StateTrioCardContent(precipitationState, warningState, cloudCoverState, 5),
                            composer
                        )
                        MaterialKit.card(
                            precipitationModifier, precipitationShape, precipitationColors, null, null,
                            precipitationContent, composer, 196614, 24
                        )
                        // A bold titleSmall section heading separates the per-category cards above
                        // from the threshold and forecast cards below.
                        val sectionStyle = MaterialKit.typography(composer).titleSmall
                        Texts.text(
                            "Kritik Hava Uyar\u0131lar\u0131 & E\u015fikler", null, 0L, 0L, bold, 0L, null, 0L, 0,
                            false, 0, 0, sectionStyle, composer, 196614, 0, 65502
                        )
                        val thresholdColors = MaterialKit.cardColors(Colors.withAlpha(0.5f, MaterialKit.colors(composer).surfaceVariant), 0L, composer, 0, 14)
                        val thresholdShape = RoundedShapes.rounded(spacing)
                        // The threshold card receives the flag, warning, integer and double
                        // holders it edits. These are the same holders SyncLauncher reads when
                        // building the save action, so values set here are the ones saved.
                        MaterialKit.card(
                            d_2.f(baseModifier, 1.0f), thresholdShape, thresholdColors, null, null,
                            ComposableLambdas.remember(
                                -125787946,
                                ThresholdCardContent(
                                    thresholdsState, warningState, settingsState, hazardSettings, alertHistory,
                                    pendingAlerts, severityState, lastUpdated
                                ),
                                composer
                            ),
                            composer, 196614, 24
                        )
                        val forecastColors = MaterialKit.cardColors(Colors.withAlpha(0.5f, MaterialKit.colors(composer).surfaceVariant), 0L, composer, 0, 14)
                        val forecastShape = RoundedShapes.rounded(spacing)
                        // The forecast card pairs forecastState with warningState and the alert
                        // text and icon string states.
                        MaterialKit.card(
                            d_2.f(baseModifier, 1.0f), forecastShape, forecastColors, null, null,
                            ComposableLambdas.remember(
                                -1045565899,
                                StateQuadCardContent(forecastState, warningState, alertTextState, iconState, 2),
                                composer
                            ),
                            composer, 196614, 24
                        )
                    } else {
                        composer.startReplaceGroup(-102194300)
                    }
                    // Closes the expanded-or-collapsed group; the next end(true) closes the
                    // scrolling list node before the footer's divider is emitted.
                    composer.end(false)
                    composer.end(true)
                    MaterialKit.divider(c_2.i(baseModifier, 0.0f, dividerPadding, 1), 0.0f, 0L, composer, 6, 6)

                    // Footer row: cancel and save buttons
                    val footerModifier = d_2.f(baseModifier, 1.0f)
                    // Arranging from the end places the cancel and save buttons together at the
                    // trailing edge, centred vertically.
                    val footerPolicy = RowPolicies.measurePolicy(Arrangements.end, centerVertically, composer, 54)
                    val footerKeyHash = composer.compoundKeyHash
                    val footerLocals = composer.currentLocals()
                    val footerNodeModifier = Modifiers.materialize(composer, footerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, footerPolicy)
                    NodeUpdater.set(setLocals, composer, footerLocals)
                    if (composer.inserting || composer.rememberedValue() != footerKeyHash) {
                        a_2.m(footerKeyHash, composer, footerKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(setModifier, composer, footerNodeModifier)
                    // Cancel is disabled while isBusy is true, so the panel cannot be dismissed
                    // from the footer during a save. The close button in the header stays enabled.
                    MaterialKit.outlinedButton(
                        onBack, null, !isBusy.value, null, null, null, null, AlertsSingletons.cancelLabel,
                        composer, 805306368, 506
                    )
                    Spacers.spacer(composer, d_2.r(8f))
                    val saveEnabled = !isBusy.value
                    // The non-short-circuit or makes every changed and changedInstance call run on
                    // each composition. Each call compares against its own remembered slot, so
                    // skipping one after an earlier true would misalign the slots that follow.
                    val changed = composer.changedInstance(alertRepository) or
                        composer.changedInstance(preferences) or
                        composer.changed(preferenceKey) or
                        composer.changedInstance(context) or
                        composer.changedInstance(location) or
                        composer.changed(onSettingsClick)
                    // The remembered SyncLauncher is rebuilt only when one of these six inputs
                    // changed, or when the slot is still empty on first composition. The other
                    // state holders passed to it are captured by whichever instance was built, and
                    // that instance is reused until one of the six inputs changes.
                    var onSave = composer.rememberedValue()
                    if (changed || onSave === Slots.empty) {
                        onSave = SyncLauncher(
                            alertRepository, preferences, context, location, onSettingsClick, isBusy,
                            thresholdState, humidityState, windState, isExpanded, warningState, uvState,
                            precipitationState, thresholdsState, pressureState, preferenceKey, visibilityState,
                            cloudCoverState, temperatureState, settingsState, saveAction, refreshAction,
                            hazardSettings, alertHistory, pendingAlerts, severityState, lastUpdated,
                            forecastState, alertTextState, iconState
                        )
                        composer.updateRememberedValue(onSave)
                    }
                    // Save is enabled only while isBusy is false. Its label content also receives
                    // isBusy, so the button's text can follow the busy flag while the save runs.
                    MaterialKit.button(
                        onSave as Callback, null, saveEnabled, null, null, null, null, null,
                        ComposableLambdas.remember(813245033, StateCardContent(isBusy, 14), composer),
                        composer, 805306368, 506
                    )
                    // The first end(true) closes the footer row; the second closes the outer
                    // column opened at the top. This matches the five nodes started in this branch
                    // against five end(true) calls.
                    composer.end(true)
                    composer.end(true)
                } else {
                    // As with the surface, a refused shouldExecute keeps the whole column's
                    // previous slots and nodes unchanged.
                    composer.skipToGroupEnd()
                }
                // Unit is returned as Any to satisfy the interface's return type; callers receive
                // no value from either role.
                return Unit
            }
        }
    }
}
