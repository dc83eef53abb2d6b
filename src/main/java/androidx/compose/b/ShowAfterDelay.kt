/*
 * Waits delayMillis and then calls b with the visibility state and true; if the job is cancelled
 * during the wait, b is never reached, and a zero delay does not suspend.
 */
package androidx.compose.b

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// The show job: waits delayMillis, then shows the popup.
class ShowAfterDelay(
    private val delayMillis: Int,
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis.toLong())
        b(visibleState, true)
    }
}
