// The Compose UI's ComposeUiNode companion members, called from Java (Kotlin cannot name
// ComposeUiNode).
package androidx.compose.ui.node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each static method returns one ComposeUiNode companion member, the node constructor or a node
 * setter, exactly as that member's getter gives it.
 */
public final class ComposeUiNodes {
    public static Function0<ComposeUiNode> Constructor() {
        return ComposeUiNode.Companion.getConstructor();
    }

    public static Function2<ComposeUiNode, Modifier, Unit> SetModifier() {
        return ComposeUiNode.Companion.getSetModifier();
    }

    public static Function2<ComposeUiNode, CompositionLocalMap, Unit> SetResolvedCompositionLocals() {
        return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    public static Function2<ComposeUiNode, MeasurePolicy, Unit> SetMeasurePolicy() {
        return ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    public static Function2<ComposeUiNode, Integer, Unit> SetCompositeKeyHash() {
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    public static Function1<ComposeUiNode, Unit> ApplyOnDeactivatedNodeAssertion() {
        return ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
    }
}
