// The Compose UI layout bounds under this build's short names (androidx.compose.ui.layout,
// androidx.compose.ui.spatial, and IntRect.contains of androidx.compose.ui.unit).
package androidx.compose.ui.l

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutBoundsHolder
import androidx.compose.ui.layout.layoutBounds
import androidx.compose.ui.spatial.RelativeLayoutBounds
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect

typealias X = LayoutBoundsHolder

fun X.a(): RelativeLayoutBounds? = bounds
fun RelativeLayoutBounds.a(): IntOffset = positionInRoot
fun RelativeLayoutBounds.b(): IntRect = boundsInRoot
fun IntRect.b(point: IntOffset): Boolean = contains(point)

object Y {
    fun a(modifier: Modifier, holder: X): Modifier = modifier.layoutBounds(holder)
}
