/*
 * Supplies the small composable bodies for the account and settings screens as one function
 * object, whose integer index picks the body to run at call time. Every call casts its arguments
 * to a composer and a changed-flags integer, asks the composer whether to run, and otherwise skips
 * to the end of the group. Most bodies emit one fixed text label, sometimes with a theme color, a
 * weight, a font size or a typography style; the rest emit progress indicators, a surface that
 * wraps another lambda, or a layout node they build by hand with children inside it. The
 * hand-built nodes always follow the same order: open a reusable node, create or reuse it, set the
 * measure policy, locals, key hash and modifier, emit the children, then close it. Theme colors
 * and typography are read from the composer's locals during each call and are never kept in
 * fields, and the file-level opt-in permits these direct calls into the runtime's internal
 * composer API.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.sync

import core.Unit
import draw.DrawUtils
import font.FontWeights
import functions.ComposableFunction3
import graphics.Colors
import image.Images
import layout.Arrangements
import layout.BoxLayout
import layout.RowLayout
import layout.RowMeasurePolicy
import layout.Spacers
import material.AppColors
import material.AppText
import material.AppTheme
import material.Typography as AppTypography
import material.ProgressKt
import material.Surface
import material.TypographyLocals
import measure.MeasurePolicy
import node.KeyHashSetter
import node.NodeFactory
import node.NodeSetters
import runtime.Composer
import runtime.CompositionLocalMap
import runtime.NodeUpdater
import shape.CornerShapes
import text.TextStyle
import ui.Alignments
import ui.Modifier
import ui.ModifierCompanion
import ui.ModifierKt
import unit.Dimens
import widgets.Brand
import app.weather.ui.*

/**
 * Composable content lambdas of the account and settings screens (button labels,
 * list items and headers). [index] selects which body [invoke] runs.
 */
class AccountScreenLambdas(@JvmField val index: Int) : ComposableFunction3<Any?, Any?, Any?, Any?> {

    // Each body skips itself when the composer reports that nothing changed.
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Dispatches on index. Values 0 to 28 each have their own branch, and every other value,
        // whether negative or above 28, falls to the else branch. An out-of-range index therefore
        // still draws that last label and does not throw.
        return when (index) {
            0 -> {
                // The cast fails with an exception if the caller passes anything other than a
                // Composer, and the cast on the next line also fails on a null or non-Int flag. No
                // branch has a fallback for a wrong argument type.
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Trace of the second argument: changed = 16 gives 16 and 0x11 = 16, so false;
                // changed = 17 gives 17, so true; changed = 0 gives 0, so true. The first argument
                // is only the low bit of changed. When shouldExecute returns false, the else
                // branch skips this body's group.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The color is the theme's error color, read from the composer on every call,
                    // so it follows whatever colors are provided above this lambda. All other
                    // styling arguments are zero or null.
                    AppText.text("Bu cihazdan \u00e7\u0131k\u0131\u015f yap", null,
                            (composer.consume(AppTheme.localColors) as AppColors).error, 0L, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
                } else {
                    // Skipping moves the composer past this body's recorded group, so its position
                    // stays aligned with what an earlier composition wrote. Returning without this
                    // call would leave that group unvisited.
                    composer.skipToGroupEnd()
                }
                // Every branch returns this same Unit instance. The caller gets no value back,
                // only the UI the body emitted.
                Unit.INSTANCE
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A plain label with no color, weight or style, so its look depends on what
                    // AppText.text does with zero and null arguments. Indices 9, 17, 18, 20 to 22,
                    // 24 to 26 and 28 use the same argument set.
                    AppText.text("Geri", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The row modifier starts from the base companion. The outer call gets
                    // verticalPadding in its second and fourth numeric slots and zero in the first
                    // and third.
                    val base = ModifierCompanion.INSTANCE
                    val verticalPadding = 4f
                    val rowModifier: Modifier = androidx.compose.foundation.layout.c_2.k(
                            androidx.compose.foundation.layout.d_2.f(base, 1.0f), 0.0f, verticalPadding, 0.0f,
                            verticalPadding, 5)
                    // Children are placed with centered arrangement and centered vertical
                    // alignment. This policy is fetched through the composer, while the box bodies
                    // in indices 7 and 12 build theirs without it.
                    val measurePolicy: RowMeasurePolicy =
                            RowLayout.measurePolicy(Arrangements.center, Alignments.centerVertically, composer, 54)
                    // The key hash and locals are read before the node is opened because the
                    // setters below write both into the node.
                    val keyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap()
                    // The modifier chain is materialized against this composer before the node
                    // opens, so the node receives the resolved chain rather than the raw one.
                    val materialized: Modifier = ModifierKt.materialize(composer, rowModifier)
                    val factory: NodeFactory = NodeSetters.constructor
                    // Opening a reusable node starts a sequence that must close with
                    // composer.end(true) after the children. The create-or-reuse choice and all
                    // four setters have to run between these two calls.
                    composer.startReusableNode()
                    // On first insertion a new node is built from the constructor factory. On
                    // recomposition the existing node is reused, so the setters below update it
                    // instead of replacing it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each NodeUpdater.set call writes one property onto the node. The order is
                    // measure policy, composition locals, key hash, then modifier, and the
                    // children are emitted only after all four.
                    NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                    NodeUpdater.set(NodeSetters.setResolvedCompositionLocals, composer, localMap)
                    val setKeyHash: KeyHashSetter = NodeSetters.setCompositeKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs from the current hash. If neither holds, the update call is skipped.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        kotlinx.serialization.json.internal.a_2.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    // The modifier is the last property set before the children, so the node has
                    // its full configuration when the image is emitted into it.
                    NodeUpdater.set(NodeSetters.setModifier, composer, materialized)
                    // First row child: the logo painter with a fixed description string. Its
                    // modifier passes 44f to an inner call on the base and is then clipped to a
                    // circle shape.
                    Images.image(DrawUtils.logoPainter(composer), "IxneNor Logo",
                            DrawUtils.clip(androidx.compose.foundation.layout.d_2.n(base, 44f), CornerShapes.circle),
                            null, null, 0.0f, composer, 48)
                    // A 12f spacer separates the image from the wordmark.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.r(12f))
                    // The last child is the wordmark at 24 sp in bold weight, so the row holds
                    // exactly three children: image, spacer, wordmark.
                    Brand.wordmark(Dimens.sp(24), FontWeights.bold, 0L, null, composer, 54, 12)
                    // Closes the node opened by startReusableNode. Without this call the composer
                    // would still be inside the row when the body returns.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Same styling as index 0, the theme's error color with no other style, but
                    // with a shorter label. Index 11 uses the same pattern.
                    AppText.text("\u00c7\u0131k\u0131\u015f yap", null,
                            (composer.consume(AppTheme.localColors) as AppColors).error, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            4 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Same call shape as the plain labels, except that a semi-bold weight is
                    // passed directly as the fifth argument instead of through a style. Index 6
                    // uses the same arguments.
                    AppText.text("Giri\u015f Yap", null, 0L, 0L, FontWeights.semiBold, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 196614, 0, 131038)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            5 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A card container whose shape is rounded at 14f and whose color is the
                    // theme's surfaceVariant at 0.5f alpha. Its content is
                    // AccountSurfaceLambdas.cardContent, so what the card shows is defined in that
                    // other lambda, not here.
                    Surface.surface(androidx.compose.foundation.layout.d_2.f(ModifierCompanion.INSTANCE, 1.0f),
                            CornerShapes.rounded(14f),
                            Colors.withAlpha(0.5f, (composer.consume(AppTheme.localColors) as AppColors).surfaceVariant),
                            0L, 0.0f, 0.0f, null, AccountSurfaceLambdas.cardContent, composer, 12582918, 120)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            6 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A semi-bold label with the same argument set as index 4. Only the text
                    // differs.
                    AppText.text("Kodu Do\u011frula ve Ba\u015fla", null, 0L, 0L, FontWeights.semiBold, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 196614, 0, 131038)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            7 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The box modifier passes 16f in a single numeric slot and zero in the others,
                    // unlike the row in index 2, which passes its 4f twice.
                    val boxModifier: Modifier = androidx.compose.foundation.layout.c_2.k(
                            androidx.compose.foundation.layout.d_2.f(ModifierCompanion.INSTANCE, 1.0f), 0.0f, 16f,
                            0.0f, 0.0f, 13)
                    // The box centers its child. This policy is built without the composer, unlike
                    // the row policy in index 2.
                    val measurePolicy: MeasurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap()
                    val materialized: Modifier = ModifierKt.materialize(composer, boxModifier)
                    val factory: NodeFactory = NodeSetters.constructor
                    // Same node sequence as the row in index 2: open, create or reuse, set the
                    // four properties, emit the child, end.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                    NodeUpdater.set(NodeSetters.setResolvedCompositionLocals, composer, localMap)
                    val setKeyHash: KeyHashSetter = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        kotlinx.serialization.json.internal.a_2.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(NodeSetters.setModifier, composer, materialized)
                    // The style copies the caption typography and replaces only its color with the
                    // theme's onSurfaceVariant at 0.6f alpha. The caption's other attributes are
                    // kept, and the text is dimmer than full-alpha text.
                    AppText.text("IxneNor v1.3.25 \u00b7 Derleme 86", null, 0L, 0L, null, 0L, null, 0L, 0, false,
                            0, 0,
                            TextStyle.copy((composer.consume(TypographyLocals.typography) as AppTypography).caption,
                                    Colors.withAlpha(0.6f,
                                            (composer.consume(AppTheme.localColors) as AppColors).onSurfaceVariant),
                                    0L, null, null, 0L, 0L, null, 16777214),
                            composer, 0, 0, 65534)
                    // Closes the box. Without it, the caller's next emission would land inside
                    // this node.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            8 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Screen heading styled with the screenTitle typography read from the locals.
                    // Index 19 uses the same style.
                    AppText.text("Hesab\u0131m", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.consume(TypographyLocals.typography) as AppTypography).screenTitle, composer, 6,
                            0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            9 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A plain label with the same argument set as index 1.
                    AppText.text("Hesap bilgilerini yenile", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            10 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Circular progress with every argument at zero or null, so its color and size
                    // depend on what ProgressKt.circular does with those values. Compare index 12,
                    // which passes an accent color.
                    ProgressKt.circular(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            11 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    AppText.text("Evet, Temizle", null,
                            (composer.consume(AppTheme.localColors) as AppColors).error, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 6, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            12 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The box modifier applies 32f through a single call on top of the 1.0f call
                    // on the base modifier.
                    val boxModifier: Modifier = androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.layout.d_2.f(ModifierCompanion.INSTANCE, 1.0f), 32f)
                    val measurePolicy: MeasurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap()
                    val materialized: Modifier = ModifierKt.materialize(composer, boxModifier)
                    val factory: NodeFactory = NodeSetters.constructor
                    // Same node sequence as indices 2 and 7. The spinner below is the only child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                    NodeUpdater.set(NodeSetters.setResolvedCompositionLocals, composer, localMap)
                    val setKeyHash: KeyHashSetter = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        kotlinx.serialization.json.internal.a_2.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(NodeSetters.setModifier, composer, materialized)
                    // The spinner color comes from Brand.accentColor, read through the composer on
                    // every call, where index 10 passes 0L.
                    ProgressKt.circular(null, Brand.accentColor(composer), 0.0f, 0L, 0, composer, 0, 29)
                    // Closes the box after its single child.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            13 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Indices 13 to 16 render section headers the same way: the sectionTitle
                    // typography from the locals plus an explicit semi-bold weight. Only the text
                    // differs, so changing one header's style means changing all four branches.
                    val sectionStyle: TextStyle =
                            (composer.consume(TypographyLocals.typography) as AppTypography).sectionTitle
                    AppText.text("\ud83d\udce1 Canl\u0131 Radar & Ya\u011f\u0131\u015f Sa\u011flay\u0131c\u0131lar\u0131",
                            null, 0L, 0L, FontWeights.semiBold, 0L, null, 0L, 0, false, 0, 0, sectionStyle, composer,
                            196614, 0, 65502)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            14 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val sectionStyle: TextStyle =
                            (composer.consume(TypographyLocals.typography) as AppTypography).sectionTitle
                    // A section header with the same style pair as index 13.
                    AppText.text("\ud83e\udde0 Yapay Zek\u00e2 F\u00fczyonu & Modeller", null, 0L, 0L,
                            FontWeights.semiBold, 0L, null, 0L, 0, false, 0, 0, sectionStyle, composer, 196614, 0,
                            65502)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            15 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val sectionStyle: TextStyle =
                            (composer.consume(TypographyLocals.typography) as AppTypography).sectionTitle
                    // A section header with the same style pair as index 13.
                    AppText.text("\ud83d\udcbe Hava Durumu \u00d6nbelle\u011fi", null, 0L, 0L, FontWeights.semiBold,
                            0L, null, 0L, 0, false, 0, 0, sectionStyle, composer, 196614, 0, 65502)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            16 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val sectionStyle: TextStyle =
                            (composer.consume(TypographyLocals.typography) as AppTypography).sectionTitle
                    // A section header with the same style pair as index 13.
                    AppText.text("\ud83d\udc65 Operasyon & Cihaz \u0130statistikleri", null, 0L, 0L,
                            FontWeights.semiBold, 0L, null, 0L, 0, false, 0, 0, sectionStyle, composer, 196614, 0,
                            65502)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            17 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Renders exactly the same label and arguments as index 28, so either index
                    // gives the same output.
                    AppText.text("Vazge\u00e7", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                            0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            18 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A plain label with the same argument set as index 1.
                    AppText.text("Hesab\u0131ma d\u00f6n", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            19 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    AppText.text("Hesap konumlar\u0131", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.consume(TypographyLocals.typography) as AppTypography).screenTitle, composer, 6,
                            0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            20 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Long body text passed with the same plain argument set as the short labels,
                    // with no style and the line-related arguments at zero.
                    AppText.text("Bu hesaba ait konumlar cihazlar aras\u0131nda payla\u015f\u0131l\u0131r. Her konum i\u00e7in sabah/ak\u015fam \u00f6zeti ve kritik hava uyar\u0131lar\u0131n\u0131 \u00f6zelle\u015ftirebilirsiniz.",
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            21 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A plain label with the same argument set as index 1.
                    AppText.text("Cihazdaki konumlar\u0131 ekle", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            22 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    AppText.text("Sunucu ile E\u015fitle", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            23 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Linear progress on a modifier built from the base with a 1.0f argument. All
                    // colors are 0L and the flag argument is 6.
                    ProgressKt.linear(androidx.compose.foundation.layout.d_2.f(ModifierCompanion.INSTANCE, 1.0f), 0L,
                            0L, 0, 0.0f, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            24 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A plain label with the same argument set as index 1.
                    AppText.text("Sunucudaki s\u00fcr\u00fcm\u00fc kullan", null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            25 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A plain label with the same argument set as index 1. It is the text shown
                    // for an empty list.
                    AppText.text("Hesapta kay\u0131tl\u0131 konum yok.", null, 0L, 0L, null, 0L, null, 0L, 0, false,
                            0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            26 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A plain label with the same argument set as index 1.
                    AppText.text("Kapat", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            27 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A small semi-bold label: the font size Dimens.sp(11) goes in the fourth
                    // argument and the weight in the fifth. The else branch uses the same shape
                    // with 12.
                    AppText.text("\u00d6zelle\u015ftir", null, 0L, Dimens.sp(11), FontWeights.semiBold, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 199686, 0, 131030)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            28 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Identical in output to index 17.
                    AppText.text("Vazge\u00e7", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                            0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Reached for index 29 and for every index outside 0 to 28. It passes a 12 sp
                    // size and semi-bold weight, like index 27 with 11.
                    AppText.text("\u0130zin Ver", null, 0L, Dimens.sp(12), FontWeights.semiBold, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 199686, 0, 131030)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
        }
    }
}
