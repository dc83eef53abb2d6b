// The Compose UI geometry's Offset under this build's short names (androidx.compose.ui.geometry).
package androidx.compose.ui.g

import androidx.compose.ui.geometry.Offset

typealias e = Offset

fun Offset.Companion.f(packed: Long): Offset = Offset(packed)
fun Offset.Companion.b(): Long = Offset.Zero.packedValue
fun Offset.a(): Long = packedValue
