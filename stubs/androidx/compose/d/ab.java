// The Compose runtime's effects under this build's short names: createCompositionCoroutineScope
// and LaunchedEffect (Java, as Kotlin cannot call them with an explicit composer).
package androidx.compose.d;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ab {
    public static CoroutineScope a(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }

    public static void a(Object key, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block,
            Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key, block, composer, changed);
    }
}
