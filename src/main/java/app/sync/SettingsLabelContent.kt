/*
 * Chooses one of several unrelated behaviours by kind. Kinds 0 to 7 emit Compose text: a one-line
 * label, an icon, an empty-state column and four field labels, and they return Unit. Kind 8 and
 * every higher kind act as fold steps over coroutine context elements and return a value. Kind 8
 * joins element descriptions into a comma-separated string. The remaining kinds merge an element
 * into a context so that any ContinuationInterceptor ends up outermost. The suppression lets the
 * file use CombinedContext, which the standard library marks internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.EmptyCoroutineContext

// kinds 0-7 draw labels and the empty state; 8 and above fold coroutine context elements
class SettingsLabelContent(private val kind: Int) : @Composable (Any?, Any?) -> Any? {
    @Composable
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Turning off softWrap and allowing one line keeps the label on a single line, so
                // a long label is cut off instead of wrapping.
                Text(text = "🔗 RelayNox", softWrap = false, maxLines = 1)
            }

            1 -> {
                Text(text = "🔄", fontSize = 16.sp)
            }

            2 -> {
                // The 24dp padding and centered alignment stack the icon, heading and explanation
                // in a narrow block with 8dp gaps.
                Column(
                    modifier = Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = "📭", fontSize = 32.sp)
                    Text(
                        text = "Son 3 Güne Ait Kayıtlı Bildirim Bulunmuyor",
                        fontWeight = K0.k_2.j,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = "Konum bildirimleriniz aktif olduğunda son 3 güne ait sabah ve akşam özetleri ile kritik hava uyarıları burada listelenir.",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }

            3 -> {
                Text("Kullanıcı anahtarı")
            }

            4 -> {
                Text("API / kanal anahtarı")
            }

            5 -> {
                Text("Ses adı (isteğe bağlı)")
            }

            6 -> {
                Text("Tekrar aralığı: 30–3600 saniye")
            }

            7 -> {
                Text("Süre sınırı: 60–10800 saniye")
            }

            8 -> {
                // p1 must be the accumulated String and p2 an Element, otherwise these casts throw
                // ClassCastException.
                val acc = p1 as String
                val element = p2 as Element
                // The first element gets no separator, so folding A and then B yields "A" and then
                // "A, B".
                return if (acc.length == 0) element.toString() else "$acc, $element"
            }

            else -> {
                // p1 must be the accumulated CoroutineContext and p2 an Element.
                val acc = p1 as CoroutineContext
                val element = p2 as Element
                // Removing the element's key first means an element with the same key is replaced,
                // not kept twice. If nothing else remains, the element alone is the result.
                val minusKey = acc.minusKey(element.key)
                if (minusKey == EmptyCoroutineContext) return element

                // the interceptor is kept last so it is found quickly
                val minusKey2 = minusKey.get(ContinuationInterceptor)
                // With no interceptor in the rest, the element is simply added as the outermost
                // entry.
                if (minusKey2 == null) return CombinedContext(minusKey, element)

                val minusKey3 = minusKey.minusKey(ContinuationInterceptor)
                // When the interceptor was the only other entry, the new element goes inside and
                // the interceptor stays outermost.
                if (minusKey3 === EmptyCoroutineContext) return CombinedContext(element, minusKey2)

                // Example: acc holds A and interceptor I, and element B has a new key. minusKey3
                // is A, so the result is ((A, B), I).
                return CombinedContext(CombinedContext(minusKey3, element), minusKey2)
            }
        }
        // Only kinds 0 to 7 reach this return, because the fold branches always return earlier.
        return Unit
    }
}
