// The Compose runtime's updateChangedFlags, called through its JVM signature (Kotlin cannot call
// an internal member).
package androidx.compose.runtime;

public final class RecomposeScopes {
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
