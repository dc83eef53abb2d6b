// The Compose UI's Popup (desktop), called through its JVM signature (Kotlin cannot call it with
// an explicit composer).
package androidx.compose.ui.window;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Popups {
    public static void Popup(PopupPositionProvider provider, Function0<Unit> onDismissRequest, PopupProperties properties,
            Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        Popup_skikoKt.Popup(provider, onDismissRequest, properties, content, composer, changed, defaults);
    }
}
