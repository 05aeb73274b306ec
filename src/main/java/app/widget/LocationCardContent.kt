package app.widget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The widget picker's card of the device's own place. */
val locationCardContent: @Composable ColumnScope.() -> Unit = { Text("📍 Mevcut konum", Modifier.padding(16.dp)) }
