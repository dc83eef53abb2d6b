// The Compose runtime's Updater set and init, with the node type taken from the block, as Kotlin
// cannot name the Compose UI's node type (ComposeUiNode).
package androidx.compose.runtime

object Updaters {
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
    fun <T> init(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).init(block)
}
