/*
 * Builds a lazy-list item lambda that renders the footer card under the forecast. The card shows a
 * fixed bold attribution line, then a smaller note built from the envelope. Of the envelope, only
 * data.timezone and meta.fetchedAt are read.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.WeatherEnvelope
import com.ixnenor.shared.fetchedLabel

fun forecastFooterItem(envelope: WeatherEnvelope): @Composable LazyItemScope.() -> Unit = {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.45f)),
    ) {
        Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                "✨ Tahmin Omurgası: ECMWF IFS (0.25°) & Skyvane Füzyon (Tomorrow.io / Rainbow.ai)",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
            // The note says times are in the location's zone and that "--" means a value was not
            // supplied. The same envelope.data.timezone passed to fetchedLabel is also shown in
            // that first sentence, so both refer to one zone. A license notice ends the note.
            Text(
                text = "Saatler ${envelope.data.timezone} konum saatidir. -- işareti ölçümün sağlanmadığını belirtir.\n" +
                    "Son Güncelleme: ${fetchedLabel(envelope.meta.fetchedAt, envelope.data.timezone)}" +
                    " · Lisans: Open-Meteo CC BY 4.0",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
