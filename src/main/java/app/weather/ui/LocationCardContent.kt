/*
 * Builds the body of a saved-location card as a function object called with a scope, a composer
 * and a changed-flag int. It opens a padded column holding a header row with the location's icon
 * and a weighted column with the name and coordinates. The notification options follow, then two
 * s.d_2.b groups whose contents are LocationCardPrimaryRow and LocationCardSecondaryRow. The
 * constructor's callbacks and flags are passed on to those pieces and are never called here.
 */
package app.weather.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import com.ixnenor.shared.CloudLocation
import com.ixnenor.shared.CloudLocationNotifications
import java.util.Locale

class LocationCardContent(
    val location: CloudLocation,
    val notificationsState: () -> Unit,
    val onSelect: () -> Unit,
    val selected: Boolean,
    val onFocus: () -> Unit,
    val onDismiss: () -> Unit,
    val onToggle: () -> Unit,
    val enabled: Boolean,
    val onRemove: () -> Unit,
    val compact: Boolean
) : (s.t_2, K.o_2, Int) -> Unit {
    /**
     * cardScope is never read. The body runs only when the P test on changed passes, and S() is
     * called otherwise.
     */
    override fun invoke(cardScope: s.t_2, composer: K.o_2, changed: Int) {
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            val modifier = W.o_2.a
            val paddedModifier = androidx.compose.foundation.layout.c_2.g(modifier, 16f)
            // spacing (10f) sets the arrangement gap of both the column and the header row.
            val spacing = 10f
            val columnArrangement = s.k_2.h(spacing)
            val startAlignment = W.c_2.p
            val columnPolicy = s.r_2.a(columnArrangement, startAlignment, composer, 6)
            val columnKeyHash = composer.P
            val columnLocals = composer.n()
            val columnModifier = W.a_2.c(composer, paddedModifier)
            val nodeFactory = v0.j_2.b
            // Three b0() blocks are opened in this method: the column, the header row and the text
            // column. Three q(true) calls match them in reverse order.
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = v0.j_2.f
            K.b_2.x(setMeasurePolicy, composer, columnPolicy)
            val setLocals = v0.j_2.e
            K.b_2.x(setLocals, composer, columnLocals)
            val setKeyHash = v0.j_2.g
            if (composer.O || composer.M() != columnKeyHash) {
                kotlinx.serialization.json.internal.a_2.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = v0.j_2.d
            K.b_2.x(setModifier, composer, columnModifier)

            // Header row: icon, then name and coordinates
            val verticalAlignment = W.c_2.n
            // The header row reuses nodeFactory and the set* values from the column block, so it
            // must come after that block.
            val rowPolicy = s.d0_2.a(s.k_2.h(spacing), verticalAlignment, composer, 54)
            val rowKeyHash = composer.P
            val rowLocals = composer.n()
            val rowModifier = W.a_2.c(composer, modifier)
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.l0()
            }
            K.b_2.x(setMeasurePolicy, composer, rowPolicy)
            K.b_2.x(setLocals, composer, rowLocals)
            if (composer.O || composer.M() != rowKeyHash) {
                kotlinx.serialization.json.internal.a_2.m(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            K.b_2.x(setModifier, composer, rowModifier)
            val location = this.location
            G.M3_2.b(location.displayIcon, null, 0L, C2.a_2.v(24), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                131062)
            if (!(1.0f > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill gives the text column whatever width the icon leaves in the
            // row.
            val element = LayoutWeightElement(1.0f, true)
            val textColumnPolicy = s.r_2.a(s.k_2.c, startAlignment, composer, 0)
            val textColumnKeyHash = composer.P
            val textColumnLocals = composer.n()
            val textColumnModifier = W.a_2.c(composer, element)
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.l0()
            }
            K.b_2.x(setMeasurePolicy, composer, textColumnPolicy)
            K.b_2.x(setLocals, composer, textColumnLocals)
            if (composer.O || composer.M() != textColumnKeyHash) {
                kotlinx.serialization.json.internal.a_2.m(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
            }
            K.b_2.x(setModifier, composer, textColumnModifier)
            val name = location.name
            val typographyLocal = G.V3_2.a
            G.M3_2.b(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.l(typographyLocal) as G.U3_2).g, composer, 0, 0,
                65534)
            // Locale.US keeps a dot as the decimal separator on any device locale; 41.00823 and
            // 28.97836 become "41.008, 28.978".
            val coordinates = String.format(Locale.US, "%.3f, %.3f", location.latitude, location.longitude)
            val coordinatesStyle = (composer.l(typographyLocal) as G.U3_2).l
            // The coordinates use typography field l and field s of the G.s0_2.a local as their
            // color, while the name uses field g and the default color.
            G.M3_2.b(coordinates, null, (composer.l(G.s0_2.a) as G.q0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, coordinatesStyle,
                composer, 0, 0, 65530)
            // Matches the text column's b0() first, then the header row's.
            composer.q(true)
            composer.q(true)

            val notifications: CloudLocationNotifications = location.notifications
            val fullWidth = androidx.compose.foundation.layout.d_2.f(modifier, 1.0f)
            // notificationsState is forwarded along with the full-width modifier.
            SettingsComponents.notificationOptions(notifications, notificationsState, fullWidth, composer, 384)
            val actionSpacing = 8f
            // Both action groups use an 8f arrangement, and only the first also passes 4f. The
            // first group gets onSelect, selected, onFocus and onDismiss.
            s.d_2.b(null, s.k_2.h(actionSpacing), s.k_2.h(4f), null, 0, 0,
                S.j_2.d(2120482794, LocationCardPrimaryRow(onSelect, selected, onFocus, onDismiss), composer), composer,
                1573296, 57)
            // The second group gets onToggle, enabled, onRemove and compact.
            s.d_2.b(null, s.k_2.h(actionSpacing), null, null, 0, 0,
                S.j_2.d(-1172146911, LocationCardSecondaryRow(onToggle, enabled, onRemove, compact), composer), composer,
                1572912, 61)
            // Matches the outer column's b0().
            composer.q(true)
        } else {
            composer.S()
        }
    }
}
