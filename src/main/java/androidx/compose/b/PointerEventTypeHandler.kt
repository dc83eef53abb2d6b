/*
 * Filters one pointer input stream by event type. Every event is awaited in the chosen pass within
 * a single await scope. Only events whose type matches reach block, together with the scope so
 * block can inspect or consume them; the rest are skipped untouched.
 */
package androidx.compose.b

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// The pointer handler: calls block for each event of eventType in pass.
class PointerEventTypeHandler(
    private val pass: PointerEventPass,
    private val eventType: PointerEventType,
    private val block: Function2<AwaitPointerEventScope, PointerEvent, Unit>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            // The loop never exits; it stops only when the pointer input coroutine running it is
            // cancelled.
            while (true) {
                // The pass sets whether this handler sees an event before its descendants
                // (Initial), after them (Main) or last (Final).
                val event = awaitPointerEvent(pass)
                if (event.type == eventType) {
                    block(this, event)
                }
            }
        }
    }
}
