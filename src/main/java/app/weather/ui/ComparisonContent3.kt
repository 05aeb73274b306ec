/*
 * Builds lazy-list item lambdas for the multi-model comparison screen from one ComparisonData. One
 * lists every entry of data.models with a colored dot, its display name and a status label taken
 * from that model's result; the other computes the temperature spread across all results and
 * passes it, with the data, to spreadCardContent inside a tinted elevated card. Both return a
 * LazyItemScope content block instead of composing directly.
 */
package app.weather.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.ComparisonData

// ── Çoklu-model karşılaştırma panelleri ──────────────────────────────────────
fun modelStatusItem(data: ComparisonData): @Composable LazyItemScope.() -> Unit = {
    OutlinedCard(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp)) {
        Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("Model Senkronizasyon Durumu", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
            // Rows follow data.models, not the keys of data.results, so a model with no result
            // entry still gets a row.
            for (model in data.models) {
                val result = data.results[model]

                // Only the exact strings "available" and "stale" get their own labels; a missing
                // result, a null status or any other string such as "error" falls to the no-data
                // label.
                val status = when (result?.status) {
                    "available" -> "✅ Güncel"
                    "stale" -> "⚠️ Eski veri"
                    else -> "❌ Veri alınamadı"
                }

                // SpaceBetween keeps the dot and name on the left and pushes the status text to
                // the right edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Clipping to CircleShape before background makes the 8dp color fill a
                        // round dot.
                        Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(modelColor(model)))
                        Text(modelDisplayName(model), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    }
                    Text(status, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                }
            }
        }
    }
}

fun modelSpreadItem(data: ComparisonData): @Composable LazyItemScope.() -> Unit = {
    // En az iki modelin sıcaklığı varsa en yüksek ile en düşük arasındaki fark
    val spread = remember(data) {
        // Results lacking data, current or temperature are dropped, so the count is of
        // temperatures found, not of models.
        val temps = data.results.values.mapNotNull { it.data?.current?.temperature }
        // With temperatures 15, 9 and 12 the spread is 15 - 9 = 6; with fewer than two it is null,
        // and the size check means max and min always exist here.
        if (temps.size >= 2) temps.maxOrNull()!! - temps.minOrNull()!! else null
    }

    ElevatedCard(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.35f)),
        content = spreadCardContent(spread, data),
    )
}
