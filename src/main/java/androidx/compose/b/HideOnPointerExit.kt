/*
 * Runs as a coroutine that watches pointerExited through a snapshot flow. That flow emits a value
 * only when it differs from the last one, so handing false back to a after each true is what lets
 * the next exit emit true again.
 */
package androidx.compose.b

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// The area's effect: each time pointerExited turns true, hides the popup and sets it back. The
// popup's enter handler clears pointerExited first when the pointer moves onto the popup.
class HideOnPointerExit(
    private val pointerExited: MutableState<Boolean>,
    private val showJob: MutableState<Job?>,
    private val tooltipVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect never returns by itself; the watch ends only when the launching scope is
        // cancelled.
        snapshotFlow { a(pointerExited) }.collect { exited ->
            if (exited) {
                a(showJob, tooltipVisible)
                a(pointerExited, false)
            }
        }
    }
}
