// The Compose runtime's updateChangedFlags under this build's short name.
package androidx.compose.d;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class bs {
    public static int a(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
