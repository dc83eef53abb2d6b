/*
 * Produces the measure policy for a stacking container. All children share the same constraints
 * and the same node rectangle, so they overlap, and the node's size comes from its widest and
 * tallest child.
 */
package androidx.compose.b.e

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

object BoxMeasurePolicy {
    // The box policy: children measured with a zero minimum unless propagateMinConstraints, the
    // node as large as its largest child within the constraints, each child placed by alignment.
    fun of(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = MeasurePolicy { measurables, constraints ->
        val childConstraints = if (propagateMinConstraints) constraints else constraints.copy(minWidth = 0, minHeight = 0)
        // Each child is measured exactly once, as a measure pass allows.
        val placeables = measurables.map { it.measure(childConstraints) }
        // With no children, maxOfOrNull gives null, so the node takes 0 raised to the constraints'
        // minimum; each size is also capped at the maximum.
        val width = constraints.constrainWidth(placeables.maxOfOrNull { it.width } ?: 0)
        val height = constraints.constrainHeight(placeables.maxOfOrNull { it.height } ?: 0)
        layout(width, height) {
            // Every child was measured under the node's maxima, and the node is at least as large
            // as its largest child, so aligned offsets are never negative; for example, Center
            // places a 30 x 20 child in a 100 x 50 node at (35, 15). Passing layoutDirection makes
            // Start and End follow right-to-left layouts.
            placeables.forEach { it.place(alignment.align(IntSize(it.width, it.height), IntSize(width, height), layoutDirection)) }
        }
    }
}
