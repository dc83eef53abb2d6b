// The Compose runtime's invalidApplier and currentCompositeKeyHashCode, called through their JVM
// signatures (Kotlin cannot call them with an explicit composer).
package androidx.compose.runtime;

public final class Composables {
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    public static long currentCompositeKeyHashCode(Composer composer, int changed) {
        return ComposablesKt.getCurrentCompositeKeyHashCode(composer, changed);
    }
}
