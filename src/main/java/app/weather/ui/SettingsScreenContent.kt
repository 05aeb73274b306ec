/*
 * Renders one fixed piece of settings, sign-in and telemetry UI text, chosen by an integer index.
 * An instance is built with an index and then invoked as a parameterless composable, so it can be
 * passed wherever composable content is expected. The index is the only state and cannot change
 * after construction, so a given instance always draws the same branch.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// screenIndex selects which piece of content this instance renders.
class SettingsScreenContent(@JvmField val screenIndex: Int = 8) : @Composable () -> Unit {
    /**
     * The annotation must match the composable function type being implemented; Compose calls this
     * when the instance is used as content.
     */
    @Composable
    override fun invoke() {
        // Branch choice depends only on screenIndex. For example, 8 (the default) shows
        // ForecastLoading, while 29 or -1 match no case and fall through to else.
        when (screenIndex) {
            0 -> Text("🏕️ Hafta Sonu", fontSize = 11.sp)
            1 -> Text("🏖️ Bugün Güneş", fontSize = 11.sp)
            2 -> Text("💨 Sakin Bölge", fontSize = 11.sp)
            3 -> Text("☕ Sabah Güneşi", fontSize = 11.sp)
            4 -> Text("Konum seç")
            5 -> Text("Kayıtlı yerlerde ara")
            6 -> Text("Konumu Düzenle", fontWeight = FontWeight.Bold)
            // The inner padding gives the label its spacing inside the Box, and maxLines = 1 keeps
            // it to a single line.
            7 -> Box(
                Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "Telemetri ℹ️",
                    color = badgeTextColor(),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1
                )
            }
            // A no-argument instance lands here, so the default output is ForecastLoading rather
            // than text.
            8 -> ForecastLoading()
            9 -> Text("👤 Üye Girişi")
            10 -> Text("🔑 Erişim Kodu")
            11 -> Text("Kullanıcı adı veya e-posta")
            12 -> Text("Parola")
            // CenterVertically lines the icon up with the middle of the possibly multi-line
            // paragraph, and spacedBy puts 10dp between them.
            13 -> Row(
                Modifier.padding(14.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("ℹ️", fontSize = 16.sp)
                // Colour and style come from MaterialTheme, so they follow the active theme,
                // unlike the fixed Color literals in the cases at 74 and 95.
                Text(
                    "IxneNor üyelik kayıtları davetiye ve erişim kodu ile sağlanmaktadır.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            14 -> Text("Erişim Kodu (WN-XXXXXX)")
            15 -> Text("WN-XXXXXX")
            16 -> Text(
                "💡 ECMWF IFS 0.25° ve DWD ICON-EU yerel sunucuda anlık çalışır. Dış API sınırlarından etkilenmez.",
                modifier = Modifier.padding(10.dp),
                color = Color(0xFF7DD3FC),
                fontSize = 11.sp
            )
            17 -> Text("Önbellek Sıfırlansın mı?")
            18 -> Text("Tüm kayıtlı hava durumu tahminleri ve katman verileri sıfırlanacak. Yeni istekler doğrudan sağlayıcılardan taze olarak çekilecek.")
            19 -> Column {
                Text("⚙️ Sistem ve API", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Text(
                    "IxneNor Core Zekâsı & Sağlayıcı Detayları",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )
            }
            20 -> Text("←", fontSize = 22.sp, fontWeight = FontWeight.Bold)
            21 -> Text("🔄", fontSize = 18.sp)
            22 -> Box(contentAlignment = Alignment.Center) {
                Text("📡", fontSize = 22.sp)
            }
            // With softWrap false and maxLines 1, text that does not fit is cut off by the default
            // clip overflow rather than wrapping.
            23 -> Text(
                "0–4 Saat",
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                color = Color(0xFF0284C7),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                softWrap = false,
                maxLines = 1
            )
            // The hyphenated values are shown exactly as written and never parsed.
            24 -> Text("23-07", fontSize = 11.sp, softWrap = false, maxLines = 1)
            25 -> Text("22-08", fontSize = 11.sp, softWrap = false, maxLines = 1)
            26 -> Text("⚙️ Genel Şablon", softWrap = false, maxLines = 1)
            27 -> Text("🎛️ Özel Kurallar", softWrap = false, maxLines = 1)
            // 28 is the last explicit index, so every other value, including negatives, renders
            // the Android (FCM) label in the else branch.
            28 -> Text("🌐 Web Push", softWrap = false, maxLines = 1)
            else -> Text("📱 Android (FCM)", softWrap = false, maxLines = 1)
        }
    }
}
