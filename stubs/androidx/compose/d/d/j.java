// The Compose runtime's rememberComposableLambda under this build's short name (Java, as Kotlin
// cannot call it with an explicit composer).
package androidx.compose.d.d;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class j {
    public static ComposableLambda a(int key, boolean tracked, Object block, Composer composer, int changed) {
        return ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }
}
