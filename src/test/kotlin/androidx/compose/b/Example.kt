/*
 * Starts a desktop window whose content calls a directly. Each composable lambda is cast to the
 * composer-and-flags function form that a takes, and currentComposer is passed with zero change
 * bits and zero defaults.
 */
package androidx.compose.b

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.singleWindowApplication

// The example: a window with a blue block in a hover area; resting the pointer on it shows a
// yellow popup with a word on it.
@Suppress("UNCHECKED_CAST")
fun main() = singleWindowApplication(title = "Hover area") {
    // Remembered, so one text measurer is kept across recompositions and reused by every draw of
    // the popup.
    val measurer = rememberTextMeasurer()
    // The popup ignores its constraints and reports 80 x 36 dp, converted to pixels with the
    // window's density; its text is drawn at (12, 8) px.
    val popup: @Composable () -> Unit = {
        Layout(Modifier.drawBehind { drawRect(Color(0xFFFFEE58)); drawText(measurer, "Hint", Offset(12f, 8f)) }) { _, _ ->
            layout(80.dp.roundToPx(), 36.dp.roundToPx()) {}
        }
    }
    // The content likewise ignores its constraints and reports a fixed 200 x 120 dp.
    val content: @Composable () -> Unit = {
        Layout(Modifier.drawBehind { drawRect(Color(0xFF1E88E5)) }) { _, _ -> layout(200.dp.roundToPx(), 120.dp.roundToPx()) {} }
    }
    // Mask 6 makes cf use its own alignment and 4 dp margin, so the null alignment is never read;
    // the popup's top-left goes 16 dp below the pointer, and 500 is passed as the delay.
    a(popup as Function2<Composer, Int, Unit>, Modifier, 500, cf(DpOffset(0.dp, 16.dp), null, 0f, 6),
        content as Function2<Composer, Int, Unit>, currentComposer, 0, 0)
}
