/*
 * Drives the hover area through an offscreen scene at density 1, so dp equal pixels. Each pointer
 * test sends events and then polls rendered frames until a sampled pixel changes colour, so timing
 * is real wall-clock time bounded by 10 s. The sample (55, 40) is red only while the popup is open
 * under a pointer near (50, 20). The last test calls cf directly at density 2 and checks
 * calculatePosition against hand-worked offsets.
 */
package androidx.compose.b

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PixelMap
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.input.pointer.PointerButton
import androidx.compose.ui.input.pointer.PointerButtons
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

// The area is a 100 x 100 blue block at the origin of a 200 x 200 scene at density 1; its popup,
// a 40 x 40 red block, opens at the pointer and 16 dp lower.
class AreaTest {
    /**
     * A composable lambda with no parameters is, at run time, a function of the composer and its
     * change bits, which is the form a takes; the cast is unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private fun fn(c: @Composable () -> Unit) = c as Function2<Composer, Int, Unit>

    private fun block(color: Color, size: Int) = fn {
        // The measure block ignores its constraints and always reports size x size with nothing to
        // place; drawBehind fills that rectangle with color.
        Layout(Modifier.drawBehind { drawRect(color) }) { _, _ -> layout(size, size) {} }
    }

    // Moves the area by 10 px and makes it 150 x 150.
    private val shifted = Modifier.layout { m, _ ->
        val p = m.measure(Constraints.fixed(150, 150))
        // The reported size is 10 px larger than the measured child, so the whole child placed at
        // (10, 10) stays inside it.
        layout(p.width + 10, p.height + 10) { p.place(10, 10) }
    }

    private fun scene(delay: Int, modifier: Modifier = Modifier, lower: Int = 16, defaults: Int = 0) =
        ImageComposeScene(200, 200, Density(1f)) {
            // Mask 6 makes cf use its own alignment and margin, so the null alignment is never
            // read and the popup's top-left is placed lower px below the pointer; defaults goes
            // through to a unchanged.
            a(block(Color.Red, 40), modifier, delay, cf(DpOffset(0.dp, lower.dp), null, 0f, 6),
                block(Color.Blue, 100), currentComposer, 0, defaults)
        }

    /**
     * Renders a frame at the current wall-clock time every 10 ms and returns the first pixel map
     * that satisfies cond. The deadline is checked only after a failing frame, so a matching frame
     * is never rejected; after about 10 s of failures it throws IllegalStateException.
     */
    private fun ImageComposeScene.until(cond: (PixelMap) -> Boolean): PixelMap {
        val end = System.nanoTime() + 10_000_000_000
        while (true) {
            val p = render(System.nanoTime()).toComposeImageBitmap().toPixelMap()
            if (cond(p)) return p
            check(System.nanoTime() < end) { "no such frame within 10 s" }
            Thread.sleep(10)
        }
    }

    private fun ImageComposeScene.frame() = until { true }

    private val held = PointerButtons(isPrimaryPressed = true)

    private fun ImageComposeScene.press() {
        sendPointerEvent(PointerEventType.Press, Offset(50f, 20f), buttons = held, button = PointerButton.Primary)
    }

    private fun ImageComposeScene.hover(x: Float, y: Float) {
        sendPointerEvent(PointerEventType.Move, Offset(x, y))
    }

    // Hovers at (50, 20) and returns the milliseconds until the popup shows, 16 dp lower.
    private fun ImageComposeScene.showPopup(): Double {
        // A first frame composes and lays out the area before any pointer event arrives.
        frame()
        val start = System.nanoTime()
        sendPointerEvent(PointerEventType.Enter, Offset(50f, 20f))
        hover(50f, 20f)
        // Hovering at (50, 20) puts the 40 x 40 popup's top-left at (50, 36), so it covers x 50 to
        // 89 and y 36 to 75; the next two checks confirm its top edge and its bottom-right pixel.
        val p = until { it[50, 36] == Color.Red }
        assertEquals(Color.Blue, p[50, 35])
        assertEquals(Color.Red, p[89, 75])
        // Elapsed milliseconds measured from just before Enter; this includes up to 10 ms of
        // polling lag, so callers use it only as a lower bound.
        return (System.nanoTime() - start) / 1e6
    }

    @Test
    fun laysOutContentWithTheModifier() {
        // Expects the content shifted by the modifier's 10 px: transparent at (9, 9), blue from
        // (10, 10) through (109, 109), and transparent from (110, 110) on.
        val p = scene(0, shifted).frame()
        assertEquals(Color.Transparent, p[9, 9])
        assertEquals(Color.Blue, p[10, 10])
        assertEquals(Color.Blue, p[109, 109])
        assertEquals(Color.Transparent, p[110, 110])
        assertEquals(Color.Transparent, p[150, 150])
    }

    @Test
    fun hoverShowsThePopupAfterTheDelay() {
        assertTrue(scene(300).showPopup() >= 300)
    }

    @Test
    fun noPopupWhileAButtonIsHeld() {
        val sc = scene(0)
        sc.frame()
        sc.press()
        // The drag to (55, 20) keeps the primary button down; an open popup would cover (55, 40).
        sc.sendPointerEvent(PointerEventType.Move, Offset(55f, 20f), buttons = held)
        repeat(3) { assertEquals(Color.Blue, sc.frame()[55, 40]) }
        sc.sendPointerEvent(PointerEventType.Release, Offset(55f, 20f), buttons = PointerButtons(), button = PointerButton.Primary)
        // After a release with no buttons, a plain move to (50, 20) is expected to open the popup
        // over (55, 40).
        sc.hover(50f, 20f)
        sc.until { it[55, 40] == Color.Red }
    }

    @Test
    fun leavingTheAreaOrPressingHidesThePopup() {
        val sc = scene(0)
        sc.showPopup()
        // (150, 20) lies outside both the 100 x 100 area and the popup, so (55, 40) must turn blue
        // again.
        sc.hover(150f, 20f)
        sc.until { it[55, 40] == Color.Blue }

        sc.showPopup()
        // A press inside the area while the popup is open is expected to hide it as well.
        sc.press()
        sc.until { it[55, 40] == Color.Blue }
    }

    @Test
    fun popupOverTheAreaStaysUntilThePointerLeavesTheAreaBounds() {
        val sc = scene(0)
        sc.showPopup()
        // (60, 60) is inside both the area and the popup (x 50 to 89, y 36 to 75), so three frames
        // must stay red.
        sc.hover(60f, 60f)
        repeat(3) { assertEquals(Color.Red, sc.frame()[55, 40]) }
        // (60, 110) lies below the area's 100 px height and outside the popup, so the popup must
        // close.
        sc.hover(60f, 110f)
        sc.until { it[55, 40] == Color.Blue }
    }

    @Test
    fun leftOutArgumentsTakeTheirDefaults() {
        // Setting bits 2, 4 and 8 together is expected to replace the given modifier, delay and
        // placement. Blue at (0, 0) shows there is no 10 px shift, showPopup still finds the popup
        // 16 px down rather than 50, and the wait is at least 500 ms even though 0 was passed.
        val sc = scene(0, shifted, lower = 50, defaults = 2 or 4 or 8)
        assertEquals(Color.Blue, sc.frame()[0, 0])
        assertTrue(sc.showPopup() >= 500)
    }

    private fun provider(place: cf, cursor: Offset): PopupPositionProvider {
        var result: PopupPositionProvider? = null
        // The scene exists only to supply a composer at density 2, and result!! needs its content
        // to have run before close. The provider still works after close because the shift and
        // margin were computed in a.
        ImageComposeScene(10, 10, Density(2f)) { result = place.a(cursor.packedValue, currentComposer, 0) }.close()
        return result!!
    }

    private fun PopupPositionProvider.at(x: Int, y: Int) =
        calculatePosition(IntRect(IntOffset(x, y), IntSize(100, 100)), IntSize(400, 300), LayoutDirection.Ltr, IntSize(40, 30))

    @Test
    fun placementPutsThePopupAtTheAlignedPointInsideTheWindow() {
        val offset = DpOffset(5.dp, 16.dp)
        // Left out (mask 6): below and to the right of anchor + pointer + offset, 4 dp from the edges.
        val byDefault = provider(cf(offset, Alignment.TopStart, 50f, 6), Offset(10f, 20f))
        assertEquals(IntOffset(120, 102), byDefault.at(100, 50))
        // Anchor (380, 290) gives the point (400, 342); a 4 dp margin is 8 px, so both axes hit
        // the upper bound.
        assertEquals(IntOffset(400 - 40 - 8, 300 - 30 - 8), byDefault.at(380, 290))
        // The point (-80, -48) is raised to the 8 px margin on both axes.
        assertEquals(IntOffset(8, 8), byDefault.at(-100, -100))
        // Given: the popup above and to the left of the point, 10 dp from the edges.
        val given = provider(cf(offset, Alignment.TopStart, 10f, 0), Offset(10f, 20f))
        // A 10 dp margin is 20 px. TopStart puts the popup's bottom-right corner at (120, 102), so
        // its top-left is (80, 72).
        assertEquals(IntOffset(80, 72), given.at(100, 50))
        // The point (0, 42) minus the popup size gives (-40, 12), which is raised to the 20 px
        // margin on both axes.
        assertEquals(IntOffset(20, 20), given.at(-20, -20))
        val centered = provider(cf(offset, Alignment.Center, 10f, 0), Offset(10f, 20f))
        // Center aligns at (20, 15) inside the doubled box, giving (120 - 40 + 20, 102 - 30 + 15).
        assertEquals(IntOffset(100, 87), centered.at(100, 50))
    }
}
