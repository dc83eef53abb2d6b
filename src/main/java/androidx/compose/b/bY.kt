@file:JvmName("bY")

package androidx.compose.b

import androidx.compose.d.a
import androidx.compose.d.aR
import androidx.compose.d.b
import androidx.compose.d.c
import androidx.compose.d.cB
import androidx.compose.d.d
import androidx.compose.d.h
import androidx.compose.d.j
import androidx.compose.d.k
import androidx.compose.d.l
import androidx.compose.d.m
import androidx.compose.d.o
import androidx.compose.d.p
import androidx.compose.d.q
import androidx.compose.d.s
import androidx.compose.d.t
import androidx.compose.ui.A_2
import androidx.compose.ui.b
import androidx.compose.ui.g.a
import androidx.compose.ui.g.b
import androidx.compose.ui.g.e
import androidx.compose.ui.g.f
import androidx.compose.ui.j.d.a
import androidx.compose.ui.j.d.a_2
import androidx.compose.ui.j.d.b
import androidx.compose.ui.j.d.c
import androidx.compose.ui.j.d.q
import androidx.compose.ui.j.d.v
import androidx.compose.ui.l.a
import androidx.compose.ui.l.b
import androidx.compose.ui.o.j
import androidx.compose.ui.s_2
import androidx.compose.ui.x.g
import androidx.compose.ui.x.l

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.B_
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.a
import kotlinx.coroutines.aF

fun a(
    popupContent: Function2<s, Int, Unit>,
    modifier: A_2,
    delayMillis: Int,
    positionProvider: ce,
    content: Function2<s, Int, Unit>,
    parent: s,
    changed: Int,
    defaults: Int
) {
    val composer = parent.c(-1429975040)
    var dirty = changed
    // Each parameter owns a three-bit field in dirty: popupContent at mask 0x6, modifier 0x30,
    // delayMillis 0x180, positionProvider 0x1c00, content 0x6000. The slot is queried only when
    // the caller left the field empty, recording 4, 32, 256, 2048 or 16384 for a changed value and
    // 2, 16, 128, 1024 or 8192 for an unchanged one.
    if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.c(popupContent)) 4 else 2)
    }
    // A defaulted modifier or delay is marked unchanged outright (48, 384) without querying the
    // slot.
    if ((defaults and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.b(modifier)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 384
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.d(delayMillis)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // With the provider defaulted, the field is always 1024. Bit 0x1000 of changed picks
        // between the b and c comparisons.
        dirty = dirty or (if ((defaults and 8) == 0 &&
            (if ((changed and 0x1000) == 0) composer.b(positionProvider) else composer.c(positionProvider))
        ) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.c(content)) 16384 else 8192)
    }
    var currentModifier = modifier
    var currentDelay = delayMillis
    var currentProvider = positionProvider
    // The first argument is false only when every field holds its unchanged value
    // (2+16+128+1024+8192 = 9362) and bit 0 is clear.
    if (composer.a((dirty and 0x2493) != 9362, dirty and 1)) {
        composer.j()
        // Bit 0 of changed is set by the restart lambda below, which passes values already
        // resolved. If d() is also false, defaults are not recomputed.
        if ((changed and 1) != 0 && !composer.d()) {
            composer.m()
            if ((defaults and 8) != 0) {
                // The provider field is cleared after a default is used, so its flag no longer
                // describes the argument that was passed.
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            if ((defaults and 2) != 0) {
                currentModifier = A_2.b as A_2
            }
            if ((defaults and 4) != 0) {
                currentDelay = 500
            }
            if ((defaults and 8) != 0) {
                val offsetX = g.c(0.0f)
                val offsetY = g.c(16.0f)
                currentProvider = cf(
                    l.e(
                        (java.lang.Float.floatToRawIntBits(offsetX).toLong() shl 32) or
                            (java.lang.Float.floatToRawIntBits(offsetY).toLong() and 0xffffffffL)
                    ), null, 0.0f, 6
                ) as ce
                dirty = dirty and 0x1c00.inv()
            }
        }
        composer.k()

        // Each block reads the next slot and builds its object only when the slot holds t.a().
        // Reordering these blocks would make the casts below read another block's object.
        var cached = composer.s()
        if (cached === t.a()) {
            cached = androidx.compose.ui.l.X()
            composer.a(cached)
        }
        val anchorCoordinates = cached as androidx.compose.ui.l.X

        cached = composer.s()
        if (cached === t.a()) {
            cached = androidx.compose.d.ci.a(e.f(e.b()), null, 2, null)
            composer.a(cached)
        }
        @Suppress("UNCHECKED_CAST")
        val pointerPosition = cached as aR<e>

        cached = composer.s()
        if (cached === t.a()) {
            cached = androidx.compose.d.ci.a(false, null, 2, null)
            composer.a(cached)
        }
        @Suppress("UNCHECKED_CAST")
        val tooltipVisible = cached as aR<Boolean>

        cached = composer.s()
        if (cached === t.a()) {
            cached = androidx.compose.d.ab.a(EmptyCoroutineContext, composer)
            composer.a(cached)
        }
        val scope = cached as CoroutineScope

        cached = composer.s()
        if (cached === t.a()) {
            cached = androidx.compose.d.ci.a(null, null, 2, null)
            composer.a(cached)
        }
        @Suppress("UNCHECKED_CAST")
        val showJob = cached as aR<aF?>

        cached = composer.s()
        if (cached === t.a()) {
            cached = androidx.compose.d.ci.a(false, null, 2, null)
            composer.a(cached)
        }
        @Suppress("UNCHECKED_CAST")
        val pointerExited = cached as aR<Boolean>

        cached = composer.s()
        if (cached === t.a()) {
            cached = bZ(pointerExited, showJob, tooltipVisible, null)
            composer.a(cached)
        }
        @Suppress("UNCHECKED_CAST")
        androidx.compose.d.ab.a(Unit, cached as Function2<CoroutineScope, Continuation<in Unit>, Any?>, composer, 6)

        var anchorModifier = androidx.compose.ui.l.Y.a(currentModifier, anchorCoordinates)

        val delay = currentDelay
        // The handler captures delay, so it is rebuilt when scope changes or the delay field reads
        // 256. Otherwise it would keep the old delay.
        val firstInvalid = composer.c(scope) or ((dirty and 0x380) == 256)
        cached = composer.s()
        if (firstInvalid || cached === t.a()) {
            // The enter handler clears pointerExited, records the position and starts the show
            // job. It skips the job when the tooltip is already visible or when x.c holds for
            // event.b().
            cached = { _: a_2, event: q ->
                d(pointerExited, false)
                a(pointerPosition, a(event))
                if (!c(tooltipVisible) && !androidx.compose.ui.j.d.x.c(event.b())) {
                    a(scope, showJob, delay, tooltipVisible)
                }
            }
            composer.a(cached)
        }
        @Suppress("UNCHECKED_CAST")
        anchorModifier = a(anchorModifier, v.f(), block = cached as Function2<a_2, q, Unit>)

        val secondInvalid = composer.c(scope) or ((dirty and 0x380) == 256)
        cached = composer.s()
        if (secondInvalid || cached === t.a()) {
            // The move handler matches the enter handler, except that it leaves pointerExited
            // untouched.
            cached = { _: a_2, event: q ->
                a(pointerPosition, a(event))
                if (!c(tooltipVisible) && !androidx.compose.ui.j.d.x.c(event.b())) {
                    a(scope, showJob, delay, tooltipVisible)
                }
            }
            composer.a(cached)
        }
        @Suppress("UNCHECKED_CAST")
        anchorModifier = a(anchorModifier, v.e(), block = cached as Function2<a_2, q, Unit>)

        cached = composer.s()
        if (cached === t.a()) {
            // The exit handler only sets pointerExited. It does not touch tooltipVisible or
            // showJob.
            cached = { _: a_2, _: q ->
                d(pointerExited, true)
            }
            composer.a(cached)
        }
        @Suppress("UNCHECKED_CAST")
        anchorModifier = a(anchorModifier, v.g(), block = cached as Function2<a_2, q, Unit>)

        // Observed in the initial pass so the pending show job is dropped before children see the event.
        cached = composer.s()
        if (cached === t.a()) {
            cached = { _: a_2, _: q ->
                b(showJob, tooltipVisible)
            }
            composer.a(cached)
        }
        @Suppress("UNCHECKED_CAST")
        anchorModifier = a(anchorModifier, v.c(), androidx.compose.ui.j.d.t.Initial, cached as Function2<a_2, q, Unit>)

        val measurePolicy = androidx.compose.b.e.x.a(androidx.compose.ui.f_2.a(), false)
        val compositeKeyHash = java.lang.Long.hashCode(m.b(composer, 0))
        val localMap = composer.t()
        val materialized = s_2.a(composer, anchorModifier)
        val factory = j.a()
        if (composer.a() !is c<*>) {
            m.a()
        }
        // The node opened here is closed by q() only after content and the popup branch, so the
        // popup is emitted inside the anchor node.
        composer.o()
        if (composer.b()) {
            composer.a(factory)
        } else {
            composer.p()
        }
        cB.a(composer, measurePolicy, j.e())
        cB.a(composer, localMap, j.d())
        cB.a(composer, compositeKeyHash, j.f())
        cB.a(composer, j.g())
        cB.a(composer, materialized, j.c())
        // Shifting by 12 moves content's field to bits 1–2. For example, 16384 shr 12 = 4
        // (changed) and 8192 shr 12 = 2 (unchanged).
        content.invoke(composer, 0xe and (dirty shr 12))
        // The two branches open groups with distinct keys, and each closes its group with h().
        if (c(tooltipVisible)) {
            composer.b(-2054281957)
            // The provider's field moves from bits 10–12 to bits 4–6. For example, 2048 shr 6 =
            // 32.
            val popupPositioner = currentProvider.a(pointerPosition.b().a(), composer, 0x70 and (dirty shr 6))
            cached = composer.s()
            if (cached === t.a()) {
                // Dismissal clears only tooltipVisible and leaves showJob as it is.
                cached = {
                    c(tooltipVisible, false)
                }
                composer.a(cached as Any)
            }
            @Suppress("UNCHECKED_CAST")
            val onDismiss = cached as Function0<Unit>
            val popupBody: Function2<s, Int, Unit> = { inner, innerChanged ->
                if (inner.a((innerChanged and 3) != 2, innerChanged and 1)) {
                    var innerCached = inner.s()
                    if (innerCached === t.a()) {
                        innerCached = androidx.compose.ui.l.X()
                        inner.a(innerCached)
                    }
                    val popupCoordinates = innerCached as androidx.compose.ui.l.X
                    var popupModifier = androidx.compose.ui.l.Y.a(A_2.b as A_2, popupCoordinates)

                    innerCached = inner.s()
                    if (innerCached === t.a()) {
                        innerCached = { _: a_2, _: q ->
                            d(pointerExited, false)
                        }
                        inner.a(innerCached)
                    }
                    @Suppress("UNCHECKED_CAST")
                    popupModifier = a(popupModifier, v.f(), block = innerCached as Function2<a_2, q, Unit>)

                    // The handler is rebuilt whenever either coordinate holder differs, because it
                    // captures both.
                    val boundsInvalid = inner.c(anchorCoordinates) or inner.c(popupCoordinates)
                    innerCached = inner.s()
                    if (boundsInvalid || innerCached === t.a()) {
                        // Hides the popup once the pointer, mapped from the popup to the root, leaves the anchor bounds.
                        innerCached = { _: a_2, event: q ->
                            val position = a(event)
                            if (c(tooltipVisible)) {
                                // If either layout info is null, the event is ignored and the
                                // popup stays visible.
                                val popupInfo = popupCoordinates.a()
                                if (popupInfo != null) {
                                    val pointInRoot = androidx.compose.ui.x.u.b(
                                        popupInfo.a(), androidx.compose.ui.x.w.a(position)
                                    )
                                    val anchorInfo = anchorCoordinates.a()
                                    if (anchorInfo != null && !anchorInfo.b().b(pointInRoot)) {
                                        b(showJob, tooltipVisible)
                                    }
                                }
                            }
                        }
                        inner.a(innerCached)
                    }
                    @Suppress("UNCHECKED_CAST")
                    popupModifier = a(popupModifier, v.e(), block = innerCached as Function2<a_2, q, Unit>)

                    innerCached = inner.s()
                    if (innerCached === t.a()) {
                        innerCached = { _: a_2, _: q ->
                            d(pointerExited, true)
                        }
                        inner.a(innerCached)
                    }
                    @Suppress("UNCHECKED_CAST")
                    popupModifier = a(popupModifier, v.g(), block = innerCached as Function2<a_2, q, Unit>)

                    val innerMeasurePolicy = androidx.compose.b.e.x.a(androidx.compose.ui.f_2.a(), false)
                    val innerKeyHash = java.lang.Long.hashCode(m.b(inner, 0))
                    val innerLocalMap = inner.t()
                    val innerMaterialized = s_2.a(inner, popupModifier)
                    val innerFactory = j.a()
                    if (inner.a() !is c<*>) {
                        m.a()
                    }
                    inner.o()
                    if (inner.b()) {
                        inner.a(innerFactory)
                    } else {
                        inner.p()
                    }
                    cB.a(inner, innerMeasurePolicy, j.e())
                    cB.a(inner, innerLocalMap, j.d())
                    cB.a(inner, innerKeyHash, j.f())
                    cB.a(inner, j.g())
                    cB.a(inner, innerMaterialized, j.c())
                    // Passing 0 leaves every field empty, so popupContent compares its own inputs.
                    popupContent.invoke(inner, 0)
                    inner.q()
                } else {
                    inner.m()
                }
            }
            @Suppress("UNCHECKED_CAST")
            androidx.compose.ui.A.O.a(
                popupPositioner,
                onDismiss,
                null,
                androidx.compose.d.d.j.a(-145293151, true, popupBody, composer, 54) as Function2<s, Int, Unit>,
                composer,
                3120,
                4
            )
            composer.h()
        } else {
            composer.b(-2053254648)
            composer.h()
        }
        composer.q()
    } else {
        composer.m()
    }
    val endScope = composer.l()
    // When l() returns null, no restart lambda is registered.
    if (endScope != null) {
        val finalModifier = currentModifier
        val finalDelay = currentDelay
        val finalProvider = currentProvider
        endScope.a { restartComposer: s, _: Int ->
            a(
                popupContent, finalModifier, finalDelay, finalProvider, content, restartComposer,
                androidx.compose.d.bs.a(changed or 1), defaults
            )
        }
        return
    }
}

/**
 * first() throws on an empty list, and the cast throws unless the first element is a G.
 */
private fun a(event: q): Long =
    (event.a().first() as androidx.compose.ui.j.d.G).c()

private fun a(
    modifier: A_2,
    eventType: Int,
    pass: androidx.compose.ui.j.d.t = androidx.compose.ui.j.d.t.Main,
    block: Function2<a_2, q, Unit>
): A_2 {
    // The pass, event type and block are all part of the keys, so changing any of them yields a
    // new key set.
    val keys = arrayOf<Any?>(v.c(eventType), pass, block)
    return androidx.compose.ui.j.d.X.a(modifier, keys, cc(pass, eventType, block) as androidx.compose.ui.j.d.L)
}

private fun a(state: aR<e>, position: Long) {
    state.a(e.f(position))
}

private fun c(state: aR<Boolean>): Boolean =
    state.b() as Boolean

private fun c(state: aR<Boolean>, value: Boolean) {
    state.a(value)
}

private fun d(state: aR<aF?>): aF? =
    state.b()

private fun a(state: aR<aF?>, job: aF?) {
    state.a(job)
}

// Starts the delayed show job unless one is already active.
private fun a(scope: CoroutineScope, jobState: aR<aF?>, delayMillis: Int, visibleState: aR<Boolean>) {
    // A job that is no longer B_() is replaced by the newly launched one in jobState.
    val job = d(jobState)
    if (job != null && job.B_()) {
        return
    }
    @Suppress("UNCHECKED_CAST")
    a(
        jobState,
        kotlinx.coroutines.e_2.a(
            scope, null, null,
            cb(delayMillis, visibleState, null) as Function2<CoroutineScope, Continuation<in Unit>, Any?>,
            3, null
        )
    )
}

// Cancels the pending show job and hides the popup.
private fun b(jobState: aR<aF?>, visibleState: aR<Boolean>) {
    val job = d(jobState)
    // The job is cancelled before the reference is cleared. With no pending job, only the two
    // state writes happen.
    if (job != null) {
        job.a(null)
    }
    a(jobState, null as aF?)
    c(visibleState, false)
}

private fun d(state: aR<Boolean>, value: Boolean) {
    state.a(value)
}

fun a(state: aR<Boolean>): Boolean =
    state.b() as Boolean

fun a(jobState: aR<aF?>, visibleState: aR<Boolean>) {
    b(jobState, visibleState)
}

fun a(state: aR<Boolean>, value: Boolean) {
    d(state, false)
}

fun b(state: aR<Boolean>, value: Boolean) {
    c(state, true)
}
