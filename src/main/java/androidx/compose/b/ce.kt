/*
 * Declares the placement hook: from a pointer offset packed in a Long and the current composer, an
 * implementation builds the provider that positions the popup.
 */
package androidx.compose.b

import androidx.compose.runtime.Composer
import androidx.compose.ui.window.PopupPositionProvider

// Places the popup for a pointer position: a packed Offset, local to the area.
interface ce {
    fun a(cursorPosition: Long, composer: Composer, changed: Int): PopupPositionProvider
}
