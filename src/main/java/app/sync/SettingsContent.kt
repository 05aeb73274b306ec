/*
 * Draws one fixed piece of UI for the settings, notification-history and widget-location screens,
 * and the constructor's index selects which piece. Because `caseIndex` is a val, an instance draws
 * the same block on every recomposition. `invoke` takes a `scope` argument, but no branch reads
 * it. Values 0 to 19 match exactly, and any other value, including negatives, falls through to the
 * final error-coloured label. Cases 5 and 19 only supply a container; what appears inside comes
 * from `tintedSurfaceContent` and `locationCardContent`.
 */
package app.sync

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.WeatherCards
import app.widget.locationCardContent

// Content blocks for buttons, cards and list items; caseIndex picks which one is drawn.
internal class SettingsContent(val caseIndex: Int) {
    /**
     * This runs inside the caller's composition, so any text without an explicit style inherits
     * colour and typography from the button or container that hosts it.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (caseIndex) {
            0 -> {
                // This is a plain label with no style, like cases 3, 7, 9, 10 and 14, so it picks
                // up the host's text style.
                Text("← Geri")
            }
            1 -> {
                Text(
                    "📬 Bildirim Geçmişi",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineMedium
                )
            }
            // `onSurfaceVariant` with `bodyMedium` makes this lower-contrast description sit
            // visibly beneath the bold `headlineMedium` title of case 1.
            2 -> {
                Text(
                    "Son 3 gün içinde iletilen hava durumu özetleri ve meteorolojik uyarılar.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            3 -> {
                Text("👤 Giriş Yap")
            }
            4 -> {
                // Full width plus 32dp padding on every side centres a default-size spinner in a
                // wide loading area; case 6 is the compact form.
                Box(
                    modifier =
                    Modifier.fillMaxWidth().padding(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
            5 -> {
                // `copy(0.4f)` sets alpha, giving a faint 40% tint of `surfaceVariant` behind
                // content supplied by `tintedSurfaceContent`.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant.copy(0.4f),
                    content = tintedSurfaceContent
                )
            }
            6 -> {
                Box(
                    modifier =
                    Modifier.fillMaxWidth()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The 24dp size and 2dp stroke make this spinner much smaller than the default
                    // one in case 4, with only 16dp of padding.
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                }
            }
            7 -> {
                Text("← Hesabıma dön")
            }
            8 -> {
                // This heading gets its size from `titleMedium`, with no extra weight or colour.
                Text("Öncelik", style = MaterialTheme.typography.titleMedium)
            }
            9 -> {
                Text("Ayarları kaydet")
            }
            10 -> {
                Text("Kaydedilen ayarlarla test gönder")
            }
            11 -> {
                Text("RelayNox bildirimleri", style = MaterialTheme.typography.headlineSmall)
            }
            12 -> {
                Text(
                    "Hesap anahtarlarınız sunucuda şifreli saklanır. Konumun bildirim ayarlarında RelayNox kanalını da seçin.",
                )
            }
            13 -> {
                // No progress value is passed, so the indeterminate form is used: it animates
                // across the full width with no end state.
                LinearProgressIndicator(
                    modifier =
                    Modifier.fillMaxWidth()
                )
            }
            14 -> {
                Text("Yeniden yükle")
            }
            15 -> {
                // The endpoint is shown only as small `bodySmall` text; nothing in this branch
                // sends a request to it.
                Text(
                    "API: https://api.relaynox.com/1/messages.json",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            16 -> {
                // Header block: a row of weather cards, a bold `titleLarge` title, then a muted
                // hint, stacked with 4dp between each.
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // The cards are spaced 8dp apart and centred vertically, so cards of different
                    // heights line up on their middles.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // `WeatherCards` is given 20.sp and `SemiBold` as arguments.
                        WeatherCards(20.sp, FontWeight.SemiBold)
                    }
                    Text(
                        "Widget Konumu Seç",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                    )
                    Text(
                        "Bu widget'ta gösterilecek konumu seçin.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            17 -> {
                // This draws nothing; it only adds a fixed 4dp of vertical space where it is
                // placed.
                Spacer(Modifier.height(4.dp))
            }
            18 -> {
                // Instruction text, padded 16dp on every side, in the same muted
                // `onSurfaceVariant` colour as the hints in cases 2 and 16.
                Text(
                    "Önce IxneNor uygulamasını açıp bir konum arayın veya mevcut konumünüzü kaydedin.",
                    modifier = Modifier.padding(16.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            19 -> {
                // This has the full-width, 16dp-rounded shape of case 5, but with an opaque
                // `surfaceVariant` container; its body comes from `locationCardContent`.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                    content = locationCardContent
                )
            }
            else -> {
                // Reached for every index outside 0..19, for example 20 or -1; the error colour
                // sets it apart from the plain labels.
                Text(
                    "Vazgeç", color = MaterialTheme.colorScheme.error
                )
            }
        }
    }

}
