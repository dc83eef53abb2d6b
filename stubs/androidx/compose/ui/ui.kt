// The Compose UI's members under this build's short names (androidx.compose.ui; s_2.a is
// Composer.materialize, whose JVM name is materializeModifier).
package androidx.compose.ui

import androidx.compose.runtime.Composer

typealias A_2 = Modifier

val Modifier.Companion.b: Modifier
    get() = Modifier

object s_2 {
    fun a(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

object f_2 {
    fun a(): Alignment = Alignment.TopStart
}
