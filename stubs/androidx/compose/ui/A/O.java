// The Compose UI's Popup (desktop) under this build's short name (Java, as Kotlin cannot call it
// with an explicit composer).
package androidx.compose.ui.A;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.ui.window.PopupProperties;
import androidx.compose.ui.window.Popup_skikoKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class O {
    public static void a(PopupPositionProvider provider, Function0<Unit> onDismissRequest, PopupProperties properties,
            Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        Popup_skikoKt.Popup(provider, onDismissRequest, properties, content, composer, changed, defaults);
    }
}
