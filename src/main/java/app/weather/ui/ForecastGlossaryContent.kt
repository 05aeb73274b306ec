/*
 * Builds the glossary screen's top area from one recursive composable whose integer mode picks the
 * layout. Mode 0 wraps a mode 1 call in an elevated surface. Mode 1 stacks two calls in a padded
 * column, and any other value draws the header row with a text input bound to messageState. onBack
 * and messageState pass unchanged through the recursion, so the caller owns both the back action
 * and the text.
 */
package app.weather.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Parts of the glossary screen: mode 0 is a surface holding mode 1 (a button above a panel),
 * mode 2 is the header with back button, title and a single-line text field.
 */
@Composable
fun ForecastGlossaryContent(onBack: () -> Unit, messageState: MutableState<String>, mode: Int = 2) {
    // Any mode other than 0 and 1, including the default 2 and negative values, falls through to
    // the header branch.
    when (mode) {
        0 -> Surface(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 2.dp,
        ) {
            // Recursing with mode 1 puts that column inside the surface, which adds only full
            // width, the surface colour and 2 dp of tonal elevation.
            ForecastGlossaryContent(onBack, messageState, 1)
        }
        1 -> Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 4.dp)) {
            // onBack is wired here as well, so modes 1 and 2 both call the same back handler.
            G.v2_2.m(onClick = onBack, content = textButtonContent)
            // The state object itself, not its current string, goes into
            // ForecastGlossaryContentCard.
            G.O2_2.b(Modifier.fillMaxWidth(), 0f, ForecastGlossaryContentCard(messageState))
        }
        else -> Column(
            modifier = Modifier.fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            // The row has three children: the back button at the start, the title, and a
            // fixed-width spacer at the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onBack, content = backIconContent)
                Text(
                    "📖 Meteoroloji Sözlüğü",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 18.sp,
                    fontWeight = K0.k_2.j,
                )
                // Same width as the button on the left, keeps the title centred
                Spacer(modifier = Modifier.width(48.dp))
            }
            Spacer(modifier = Modifier.height(8.dp))
            // value and onValueChange loop through messageState: each edit is written to the
            // state, and the next recomposition passes it back in, so clearing messageState
            // elsewhere also clears this input.
            G.e2_2.a(
                value = messageState.value,
                onValueChange = { messageState.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = placeholderContent,
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
            )
        }
    }
}
