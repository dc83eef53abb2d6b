// The Compose UI unit members under this build's short names (androidx.compose.ui.unit).
package androidx.compose.ui.x

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round

object g {
    fun c(value: Float): Float = value.dp.value
}

object l {
    fun e(packed: Long): DpOffset = DpOffset(packed)
}

object u {
    fun b(a: IntOffset, b: IntOffset): IntOffset = a + b
}

object w {
    fun a(packed: Long): IntOffset = Offset(packed).round()
}
