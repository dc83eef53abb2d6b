package androidx.compose.b

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.j.d.L
import androidx.compose.ui.j.d.a_2
import androidx.compose.ui.j.d.q
import androidx.compose.ui.j.d.t
import androidx.compose.ui.j.d.v

// The pointer handler: calls block for each event of eventType in pass.
class cc(private val pass: t, private val eventType: Int, private val block: Function2<a_2, q, Unit>) : L {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            while (true) {
                val event = awaitPointerEvent(pass)
                if (event.type == v.c(eventType)) {
                    block(this, event)
                }
            }
        }
    }
}
