/*
 * Renders one full-width button that hands all of its states to refreshRainbowServices when
 * tapped. While nowcastSettings is true, it shows a spinner instead of its label.
 */
package app.sync

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ixnenor.shared.AccountApi
import kotlinx.coroutines.CoroutineScope

/**
 * Rainbow.ai — liste öğesi: tam genişlikte buton.
 * Tıklama işleyicisi yalnızca scope, context ve accountApi değişince yeniden oluşturulur.
 */
@Suppress("FunctionName")
@Composable
fun ScopedRainbowListItem(
    scope: CoroutineScope,
    context: Context,
    accountApi: AccountApi,
    radarSettings: MutableState<Float>,
    nowcastSettings: MutableState<Boolean>,
    weatherSettings: MutableState<Boolean>,
    tilesState: MutableState<Boolean>,
    alertsState: MutableState<Int>,
    limitState: MutableState<Boolean>,
) {
    // The state holders are not keys, so the lambda keeps the instances from its first creation.
    // Callers must pass the same MutableState objects on every recomposition.
    val onClick = remember(scope, context, accountApi) {
        {
            refreshRainbowServices(
                scope, radarSettings, accountApi, nowcastSettings, weatherSettings,
                context, tilesState, alertsState, limitState,
            )
        }
    }
    Button(onClick, Modifier.fillMaxWidth()) {
        // Reading value here makes the button content recompose whenever nowcastSettings changes.
        if (nowcastSettings.value) {
            CircularProgressIndicator()
        } else {
            Text("🌈 Rainbow.ai Hizmetlerini Yeniden Kur (Mevcut Sistem)")
        }
    }
}
