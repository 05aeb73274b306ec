package app.weather.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Contents of the forecast view's buttons. */
object WeatherScreens {
    /** The search mark of the header's button. */
    @JvmField
    val iconButtonContent: @Composable RowScope.() -> Unit = { Text("🔍") }

    /** The label of the error card's retry button. */
    @JvmField
    val retryButtonContent: @Composable RowScope.() -> Unit = { Text("Tekrar dene") }

    /** The admin status list's placeholder until the first status arrives. */
    val statusLoadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }

    /** The admin status list's section titles. */
    val quotaGroupDivider: @Composable LazyItemScope.() -> Unit = { GroupTitle("📡 Canlı Radar & Yağış Sağlayıcıları") }
    val statusGroupDivider: @Composable LazyItemScope.() -> Unit = { GroupTitle("🧠 Yapay Zekâ Füzyonu & Modeller") }
    val serviceGroupDivider: @Composable LazyItemScope.() -> Unit = { GroupTitle("💾 Hava Durumu Önbelleği") }
    val detailsGroupDivider: @Composable LazyItemScope.() -> Unit = { GroupTitle("👥 Operasyon & Cihaz İstatistikleri") }

    @Composable
    private fun GroupTitle(title: String) {
        Text(title, Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
    }
}
