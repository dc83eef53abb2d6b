// kotlinx.coroutines' Job and launch under this build's short names.
package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias aF = Job

fun aF.B_(): Boolean = isActive
fun aF.a(cause: CancellationException?) = cancel(cause)

object e_2 {
    @Suppress("UNCHECKED_CAST")
    fun a(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<in Unit>, Any?>,
        mask: Int,
        marker: Any?
    ): aF = scope.launch(
        if ((mask and 1) != 0) EmptyCoroutineContext else context!!,
        if ((mask and 2) != 0) CoroutineStart.DEFAULT else start!!,
        block as suspend CoroutineScope.() -> Unit
    )
}
