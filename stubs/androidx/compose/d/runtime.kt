// The Compose runtime's members under this build's short names (androidx.compose.runtime).
package androidx.compose.d

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

typealias s = Composer
typealias c<T> = Applier<T>
typealias aR<T> = MutableState<T>

fun s.c(key: Int): s = startRestartGroup(key)
fun s.l(): ScopeUpdateScope? = endRestartGroup()
fun ScopeUpdateScope.a(block: (s, Int) -> Unit) = updateScope(block)
fun s.c(value: Any?): Boolean = changedInstance(value)
fun s.b(value: Any?): Boolean = changed(value)
fun s.d(value: Int): Boolean = changed(value)
@OptIn(InternalComposeApi::class)
fun s.a(parametersChanged: Boolean, flags: Int): Boolean = shouldExecute(parametersChanged, flags)
fun s.j() = startDefaults()
fun s.k() = endDefaults()
fun s.d(): Boolean = defaultsInvalid
fun s.m() = skipToGroupEnd()
fun s.s(): Any? = rememberedValue()
fun s.a(value: Any?) = updateRememberedValue(value)
fun s.t(): CompositionLocalMap = currentCompositionLocalMap
fun s.a(): c<*> = applier
fun s.o() = startReusableNode()
fun s.b(): Boolean = inserting
fun <T> s.a(factory: () -> T) = createNode(factory)
fun s.p() = useNode()
fun s.q() = endNode()
fun s.b(key: Int) = startReplaceGroup(key)
fun s.h() = endReplaceGroup()
fun <T> aR<T>.a(value: T) {
    this.value = value
}
fun <T> aR<T>.b(): T = value

object t {
    fun a(): Any? = Composer.Empty
}

object ci {
    fun <T> a(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): aR<T> =
        mutableStateOf(value, if ((mask and 2) != 0) structuralEqualityPolicy() else policy!!)
}

object cB {
    fun <T, V> a(composer: s, value: V, setter: T.(V) -> Unit) = Updater<T>(composer).set(value, setter)
    fun <T> a(composer: s, block: T.() -> Unit) = Updater<T>(composer).init(block)
}
