package androidx.compose.b

import androidx.compose.d.s
import androidx.compose.ui.window.PopupPositionProvider

// Places the popup for a pointer position: a packed Offset, local to the area.
interface ce {
    fun a(cursorPosition: Long, composer: s, changed: Int): PopupPositionProvider
}
