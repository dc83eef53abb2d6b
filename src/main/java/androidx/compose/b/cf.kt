/*
 * Builds a popup position provider for one pointer position. a turns the dp offset and margin into
 * pixels once, using the composer's density. The returned provider's calculatePosition then adds
 * them to the anchor corner and pointer, aligns the popup on that point and clamps it inside the
 * window.
 */
package androidx.compose.b

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.window.PopupPositionProvider

// The default placement: the popup at the pointer plus offset, on the side of that point that
// alignment names, kept windowMargin dp inside the window. In mask, bit 2 leaves alignment out
// (below and to the right of the point) and bit 4 windowMargin (4 dp).
class cf(private val offset: DpOffset, alignment: Alignment?, windowMargin: Float, mask: Int) : ce {
    /**
     * Unless bit 2 is set, alignment must be non-null or this throws.
     */
    private val alignment = if ((mask and 2) != 0) Alignment.BottomEnd else alignment!!
    private val windowMargin = if ((mask and 4) != 0) 4.0f else windowMargin

    override fun a(cursorPosition: Long, composer: Composer, changed: Int): PopupPositionProvider {
        val density = composer.currentCompositionLocalMap[LocalDensity]
        val shift = with(density) { IntOffset(offset.x.roundToPx(), offset.y.roundToPx()) }
        val margin = with(density) { windowMargin.dp.roundToPx() }
        return object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset {
                // In window coordinates at density 2 with an offset of (5, 16) dp: anchor (100,
                // 50) + pointer (10, 20) + shift (10, 32) gives (120, 102).
                val point = anchorBounds.topLeft + Offset(cursorPosition).round() + shift
                val width = popupContentSize.width
                val height = popupContentSize.height
                // Aligning the popup in a box twice its size and then subtracting one size puts
                // the aligned corner on the point. For a 40 x 30 popup, BottomEnd gives (40, 30),
                // so the top-left is (120, 102); TopStart gives (0, 0), so (80, 72); Center gives
                // (20, 15), so (100, 87).
                val aligned = alignment.align(popupContentSize, IntSize(width * 2, height * 2), layoutDirection)
                // The upper bound is applied first, so a popup too big to fit between both margins
                // ends at margin, against the left or top edge.
                return IntOffset(
                    (point.x - width + aligned.x).coerceAtMost(windowSize.width - width - margin).coerceAtLeast(margin),
                    (point.y - height + aligned.y).coerceAtMost(windowSize.height - height - margin).coerceAtLeast(margin)
                )
            }
        }
    }
}
