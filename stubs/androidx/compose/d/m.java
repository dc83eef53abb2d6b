// The Compose runtime's members under this build's short names: invalidApplier and
// currentCompositeKeyHashCode (Java, as Kotlin cannot call them with an explicit composer).
package androidx.compose.d;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;

public final class m {
    public static void a() {
        ComposablesKt.invalidApplier();
    }

    public static long b(Composer composer, int changed) {
        return ComposablesKt.getCurrentCompositeKeyHashCode(composer, changed);
    }
}
