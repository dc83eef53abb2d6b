// The Compose UI's pointer input members under this build's short names
// (androidx.compose.ui.input.pointer).
package androidx.compose.ui.j.d

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerButtons
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.areAnyPressed
import androidx.compose.ui.input.pointer.pointerInput

typealias a_2 = AwaitPointerEventScope
typealias q = PointerEvent
typealias G = PointerInputChange
typealias t = PointerEventPass
typealias L = PointerInputEventHandler

fun q.a(): List<G> = changes
fun q.b(): PointerButtons = buttons
fun G.c(): Long = position.packedValue

object x {
    fun c(buttons: PointerButtons): Boolean = buttons.areAnyPressed
}

// PointerEventType under the library's codes: Press 1, Move 3, Enter 4, Exit 5.
object v {
    fun c(): Int = 1
    fun e(): Int = 3
    fun f(): Int = 4
    fun g(): Int = 5
    fun c(type: Int): PointerEventType = when (type) {
        c() -> PointerEventType.Press
        e() -> PointerEventType.Move
        f() -> PointerEventType.Enter
        g() -> PointerEventType.Exit
        else -> PointerEventType.Unknown
    }
}

object X {
    fun a(modifier: Modifier, keys: Array<Any?>, handler: L): Modifier = modifier.pointerInput(*keys, block = handler)
}
