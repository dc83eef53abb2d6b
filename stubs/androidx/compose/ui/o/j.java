// The Compose UI's ComposeUiNode companion members under this build's short names (Java, as
// Kotlin cannot name ComposeUiNode).
package androidx.compose.ui.o;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class j {
    public static Function0<ComposeUiNode> a() {
        return ComposeUiNode.Companion.getConstructor();
    }

    public static Function2<ComposeUiNode, Modifier, Unit> c() {
        return ComposeUiNode.Companion.getSetModifier();
    }

    public static Function2<ComposeUiNode, CompositionLocalMap, Unit> d() {
        return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    public static Function2<ComposeUiNode, MeasurePolicy, Unit> e() {
        return ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    public static Function2<ComposeUiNode, Integer, Unit> f() {
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    public static Function1<ComposeUiNode, Unit> g() {
        return ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
    }
}
