/*
 * Wraps content in a layout node whose pointer handlers drive a delayed popup holding
 * popupContent. Enter and Move on the anchor store the pointer position and call startShowJob,
 * which launches ShowAfterDelay with delayMillis and the tooltipVisible state on a coroutine scope
 * tied to the composition. A Press seen in the Initial pass, and a Move inside the popup that maps
 * outside the anchor bounds, both call hide, which cancels that job and clears tooltipVisible.
 * Exit handlers on the anchor and the popup set pointerExited, which is shared with the job and
 * visibility states through HideOnPointerExit, launched once. While tooltipVisible holds,
 * Popups.Popup is emitted inside the anchor node, placed by the value that currentProvider.a
 * returns for the last pointer position.
 */
@file:JvmName("bY")
@file:OptIn(InternalComposeApi::class)

package androidx.compose.b

import androidx.compose.b.e.BoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composables
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Effects
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopes
import androidx.compose.runtime.Updaters
import androidx.compose.runtime.internal.ComposableLambdas
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.areAnyPressed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutBoundsHolder
import androidx.compose.ui.layout.layoutBounds
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNodes
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.window.Popups

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun a(
    popupContent: Function2<Composer, Int, Unit>,
    modifier: Modifier,
    delayMillis: Int,
    positionProvider: ce,
    content: Function2<Composer, Int, Unit>,
    parent: Composer,
    changed: Int,
    defaults: Int
) {
    // The group key must stay fixed so that the composer matches this call's slots across
    // recompositions.
    val composer = parent.startRestartGroup(-1429975040)
    var dirty = changed
    // Each parameter owns a 3-bit field in changed and dirty, starting at bit 1. A zero field
    // means the caller gave no answer, so the composer is asked. Here 4 means different and 2
    // means same.
    if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.changedInstance(popupContent)) 4 else 2)
    }
    // A defaulted modifier is marked 48 here, so the parameter check below cannot treat it as
    // changed.
    if ((defaults and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    // A defaulted delay gets 384, which is not 256, so the handler rebuild checks at 164 and 182
    // do not fire for it.
    if ((defaults and 4) != 0) {
        dirty = dirty or 384
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(delayMillis)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // With the provider defaulted, the field is always 1024. Bit 0x1000 of changed picks
        // between the changed and changedInstance comparisons.
        dirty = dirty or (if ((defaults and 8) == 0 &&
            (if ((changed and 0x1000) == 0) composer.changed(positionProvider) else composer.changedInstance(positionProvider))
        ) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // Lambdas are compared with changedInstance, so a new lambda object counts as changed even
        // if it has the same body.
        dirty = dirty or (if (composer.changedInstance(content)) 16384 else 8192)
    }
    var currentModifier = modifier
    var currentDelay = delayMillis
    var currentProvider = positionProvider
    // 0x2493 masks bit 0 plus the low bit of all five fields, and 9362 is that mask without bit 0.
    // With every field at "same" (2, 16, 128, 1024, 8192), the sum is 9362 and the body may be
    // skipped. If the modifier reports 32, the masked value drops to 9346 and the body runs.
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        composer.startDefaults()
        // Bit 0 of changed is set by the restart lambda below, which passes values already
        // resolved. If defaultsInvalid is also false, defaults are not recomputed.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((defaults and 8) != 0) {
                // Clearing the provider's field (bits 10 to 12) stops a defaulted provider from
                // being reported as changed when its bits are forwarded at 242.
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            if ((defaults and 2) != 0) {
                currentModifier = Modifier
            }
            if ((defaults and 4) != 0) {
                // 500 is the delay used when the caller leaves delayMillis defaulted.
                currentDelay = 500
            }
            if ((defaults and 8) != 0) {
                currentProvider = cf(DpOffset(0.dp, 16.dp), null, 0.0f, 6)
                dirty = dirty and 0x1c00.inv()
            }
        }
        composer.endDefaults()

        // Each block reads the next slot and builds its object only when the slot holds
        // Composer.Empty. Reordering these blocks would make the casts below read another
        // block's object.
        var cached = composer.rememberedValue()
        if (cached === Composer.Empty) {
            cached = LayoutBoundsHolder()
            composer.updateRememberedValue(cached)
        }
        // This holder is later read by the popup's Move handler through bounds, to get the
        // anchor's bounds in root coordinates.
        val anchorCoordinates = cached as LayoutBoundsHolder

        cached = composer.rememberedValue()
        if (cached === Composer.Empty) {
            cached = mutableStateOf(Offset.Zero)
            composer.updateRememberedValue(cached)
        }
        @Suppress("UNCHECKED_CAST")
        val pointerPosition = cached as MutableState<Offset>

        cached = composer.rememberedValue()
        if (cached === Composer.Empty) {
            cached = mutableStateOf(false)
            composer.updateRememberedValue(cached)
        }
        @Suppress("UNCHECKED_CAST")
        val tooltipVisible = cached as MutableState<Boolean>

        cached = composer.rememberedValue()
        if (cached === Composer.Empty) {
            // The scope lives as long as this remembered slot, so show jobs launched from handlers
            // run under the composition rather than under a pointer input coroutine.
            cached = Effects.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(cached)
        }
        val scope = cached as CoroutineScope

        cached = composer.rememberedValue()
        if (cached === Composer.Empty) {
            cached = mutableStateOf(null)
            composer.updateRememberedValue(cached)
        }
        @Suppress("UNCHECKED_CAST")
        val showJob = cached as MutableState<Job?>

        cached = composer.rememberedValue()
        if (cached === Composer.Empty) {
            cached = mutableStateOf(false)
            composer.updateRememberedValue(cached)
        }
        @Suppress("UNCHECKED_CAST")
        val pointerExited = cached as MutableState<Boolean>

        cached = composer.rememberedValue()
        if (cached === Composer.Empty) {
            // The Unit key below never changes. The effect therefore starts on first composition
            // and keeps running until this call leaves composition, working only on the remembered
            // states passed in.
            cached = HideOnPointerExit(pointerExited, showJob, tooltipVisible)
            composer.updateRememberedValue(cached)
        }
        @Suppress("UNCHECKED_CAST")
        Effects.LaunchedEffect(Unit, cached as Function2<CoroutineScope, Continuation<Unit>, Any?>, composer, 6)

        var anchorModifier = currentModifier.layoutBounds(anchorCoordinates)

        val delay = currentDelay
        // A non-short-circuit or is used because changedInstance consumes a slot. Calling it on
        // every pass keeps the slot positions in step. The handler is rebuilt when the scope
        // instance changes or the delay field equals 256 (changed), since the lambda captures
        // both.
        val firstInvalid = composer.changedInstance(scope) or ((dirty and 0x380) == 256)
        cached = composer.rememberedValue()
        if (firstInvalid || cached === Composer.Empty) {
            // The enter handler clears pointerExited, records the position and starts the show
            // job. It skips the job when the tooltip is already visible or when a button of
            // event.buttons is pressed.
            cached = { _: AwaitPointerEventScope, event: PointerEvent ->
                setExited(pointerExited, false)
                setPosition(pointerPosition, positionOf(event))
                if (!isVisible(tooltipVisible) && !event.buttons.areAnyPressed) {
                    startShowJob(scope, showJob, delay, tooltipVisible)
                }
            }
            composer.updateRememberedValue(cached)
        }
        @Suppress("UNCHECKED_CAST")
        anchorModifier = onPointerEvent(anchorModifier, PointerEventType.Enter, block = cached as Function2<AwaitPointerEventScope, PointerEvent, Unit>)

        // The same check as at 164 is repeated because the Move handler also captures scope and
        // delay.
        val secondInvalid = composer.changedInstance(scope) or ((dirty and 0x380) == 256)
        cached = composer.rememberedValue()
        if (secondInvalid || cached === Composer.Empty) {
            cached = { _: AwaitPointerEventScope, event: PointerEvent ->
                setPosition(pointerPosition, positionOf(event))
                if (!isVisible(tooltipVisible) && !event.buttons.areAnyPressed) {
                    startShowJob(scope, showJob, delay, tooltipVisible)
                }
            }
            composer.updateRememberedValue(cached)
        }
        @Suppress("UNCHECKED_CAST")
        anchorModifier = onPointerEvent(anchorModifier, PointerEventType.Move, block = cached as Function2<AwaitPointerEventScope, PointerEvent, Unit>)

        // The Exit and Press handlers capture only remembered states, which keep their identity.
        // They are built once and never invalidated.
        cached = composer.rememberedValue()
        if (cached === Composer.Empty) {
            cached = { _: AwaitPointerEventScope, _: PointerEvent ->
                setExited(pointerExited, true)
            }
            composer.updateRememberedValue(cached)
        }
        @Suppress("UNCHECKED_CAST")
        anchorModifier = onPointerEvent(anchorModifier, PointerEventType.Exit, block = cached as Function2<AwaitPointerEventScope, PointerEvent, Unit>)

        // Observed in the initial pass so the pending show job is dropped before children see the event.
        cached = composer.rememberedValue()
        if (cached === Composer.Empty) {
            cached = { _: AwaitPointerEventScope, _: PointerEvent ->
                hide(showJob, tooltipVisible)
            }
            composer.updateRememberedValue(cached)
        }
        @Suppress("UNCHECKED_CAST")
        anchorModifier = onPointerEvent(anchorModifier, PointerEventType.Press, PointerEventPass.Initial, cached as Function2<AwaitPointerEventScope, PointerEvent, Unit>)

        // The anchor node measures its children with top-start alignment.
        val measurePolicy = BoxMeasurePolicy.of(Alignment.TopStart, false)
        val compositeKeyHash = Composables.currentCompositeKeyHashCode(composer, 0).hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(anchorModifier)
        val factory = ComposeUiNodes.Constructor()
        // createNode and useNode below work through the applier, so any other applier type is
        // reported before a node is started.
        if (composer.applier !is Applier<*>) {
            Composables.invalidApplier()
        }
        // The node opened here is closed by endNode() only after content and the popup branch, so the
        // popup is emitted inside the anchor node.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, measurePolicy, ComposeUiNodes.SetMeasurePolicy())
        Updaters.set(composer, localMap, ComposeUiNodes.SetResolvedCompositionLocals())
        Updaters.set(composer, compositeKeyHash, ComposeUiNodes.SetCompositeKeyHash())
        Updaters.init(composer, ComposeUiNodes.ApplyOnDeactivatedNodeAssertion())
        Updaters.set(composer, materialized, ComposeUiNodes.SetModifier())
        // Shifting dirty right by 12 moves content's field (bits 13 to 15) into bits 1 to 3, the
        // field a lambda's own changed argument reads. For example, 16384 becomes 4, which means
        // "different".
        content.invoke(composer, 0xe and (dirty shr 12))
        // The two branches open groups with distinct keys, and each closes its group with endReplaceGroup().
        if (isVisible(tooltipVisible)) {
            composer.startReplaceGroup(-2054281957)
            // Reading pointerPosition.value during composition subscribes this restart scope, so
            // pointer moves recompose while the popup is shown. Shifting dirty right by 6 and
            // masking with 0x70 moves the provider's bits 10 to 12 into bits 4 to 6.
            val popupPositioner = currentProvider.a(pointerPosition.value.packedValue, composer, 0x70 and (dirty shr 6))
            cached = composer.rememberedValue()
            if (cached === Composer.Empty) {
                // This lambda is given to Popups.Popup as its dismiss callback. It clears only the
                // visibility flag and leaves showJob untouched.
                cached = {
                    setVisible(tooltipVisible, false)
                }
                composer.updateRememberedValue(cached)
            }
            @Suppress("UNCHECKED_CAST")
            val onDismiss = cached as Function0<Unit>
            val popupBody: Function2<Composer, Int, Unit> = { inner, innerChanged ->
                if (inner.shouldExecute((innerChanged and 3) != 2, innerChanged and 1)) {
                    var innerCached = inner.rememberedValue()
                    if (innerCached === Composer.Empty) {
                        innerCached = LayoutBoundsHolder()
                        inner.updateRememberedValue(innerCached)
                    }
                    val popupCoordinates = innerCached as LayoutBoundsHolder
                    // Popup bounds are captured here so the Move handler can convert popup-local
                    // positions into root coordinates.
                    var popupModifier = Modifier.layoutBounds(popupCoordinates)

                    innerCached = inner.rememberedValue()
                    if (innerCached === Composer.Empty) {
                        // Entering the popup clears pointerExited, so moving from the anchor into
                        // the popup undoes the anchor's Exit.
                        innerCached = { _: AwaitPointerEventScope, _: PointerEvent ->
                            setExited(pointerExited, false)
                        }
                        inner.updateRememberedValue(innerCached)
                    }
                    @Suppress("UNCHECKED_CAST")
                    popupModifier = onPointerEvent(popupModifier, PointerEventType.Enter, block = innerCached as Function2<AwaitPointerEventScope, PointerEvent, Unit>)

                    // Both holders are checked by instance on every pass so that slot order stays
                    // fixed. The handler is rebuilt only if either holder is replaced.
                    val boundsInvalid = inner.changedInstance(anchorCoordinates) or inner.changedInstance(popupCoordinates)
                    innerCached = inner.rememberedValue()
                    if (boundsInvalid || innerCached === Composer.Empty) {
                        // Hides the popup once the pointer, mapped from the popup to the root, leaves the anchor bounds.
                        innerCached = { _: AwaitPointerEventScope, event: PointerEvent ->
                            val position = positionOf(event)
                            if (isVisible(tooltipVisible)) {
                                val popupInfo = popupCoordinates.bounds
                                if (popupInfo != null) {
                                    // Example: the popup is at (100, 200) in root and the pointer
                                    // is at (5.4, 3.6) inside it. The point rounds to (5, 4),
                                    // giving (105, 204). If the anchor's root bounds are (0, 0) to
                                    // (80, 40), the point is outside and the popup hides.
                                    val pointInRoot = popupInfo.positionInRoot + Offset(position).round()
                                    val anchorInfo = anchorCoordinates.bounds
                                    // If either bounds is still null, meaning not yet placed,
                                    // nothing happens and the popup stays visible.
                                    if (anchorInfo != null && !anchorInfo.boundsInRoot.contains(pointInRoot)) {
                                        hide(showJob, tooltipVisible)
                                    }
                                }
                            }
                        }
                        inner.updateRememberedValue(innerCached)
                    }
                    @Suppress("UNCHECKED_CAST")
                    popupModifier = onPointerEvent(popupModifier, PointerEventType.Move, block = innerCached as Function2<AwaitPointerEventScope, PointerEvent, Unit>)

                    innerCached = inner.rememberedValue()
                    if (innerCached === Composer.Empty) {
                        innerCached = { _: AwaitPointerEventScope, _: PointerEvent ->
                            setExited(pointerExited, true)
                        }
                        inner.updateRememberedValue(innerCached)
                    }
                    @Suppress("UNCHECKED_CAST")
                    popupModifier = onPointerEvent(popupModifier, PointerEventType.Exit, block = innerCached as Function2<AwaitPointerEventScope, PointerEvent, Unit>)

                    val innerMeasurePolicy = BoxMeasurePolicy.of(Alignment.TopStart, false)
                    val innerKeyHash = Composables.currentCompositeKeyHashCode(inner, 0).hashCode()
                    val innerLocalMap = inner.currentCompositionLocalMap
                    val innerMaterialized = inner.materialize(popupModifier)
                    val innerFactory = ComposeUiNodes.Constructor()
                    if (inner.applier !is Applier<*>) {
                        Composables.invalidApplier()
                    }
                    inner.startReusableNode()
                    if (inner.inserting) {
                        inner.createNode(innerFactory)
                    } else {
                        inner.useNode()
                    }
                    Updaters.set(inner, innerMeasurePolicy, ComposeUiNodes.SetMeasurePolicy())
                    Updaters.set(inner, innerLocalMap, ComposeUiNodes.SetResolvedCompositionLocals())
                    Updaters.set(inner, innerKeyHash, ComposeUiNodes.SetCompositeKeyHash())
                    Updaters.init(inner, ComposeUiNodes.ApplyOnDeactivatedNodeAssertion())
                    Updaters.set(inner, innerMaterialized, ComposeUiNodes.SetModifier())
                    // popupContent is called with 0, so it gets no change information from this
                    // call.
                    popupContent.invoke(inner, 0)
                    inner.endNode()
                } else {
                    inner.skipToGroupEnd()
                }
            }
            @Suppress("UNCHECKED_CAST")
            Popups.Popup(
                popupPositioner,
                onDismiss,
                null,
                ComposableLambdas.rememberComposableLambda(-145293151, true, popupBody, composer, 54) as Function2<Composer, Int, Unit>,
                composer,
                3120,
                4
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-2053254648)
            composer.endReplaceGroup()
        }
        // This closes the anchor node opened at 227. It comes after the popup branch, so the popup
        // stays a child of the anchor.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    // The scope is returned only when something read during composition can trigger a restart.
    val endScope = composer.endRestartGroup()
    // When endRestartGroup() returns null, no restart lambda is registered.
    if (endScope != null) {
        // The resolved values are captured, not the raw arguments, so a restart passes
        // already-defaulted values. Bit 0 then makes the defaults branch skip.
        val finalModifier = currentModifier
        val finalDelay = currentDelay
        val finalProvider = currentProvider
        endScope.updateScope { restartComposer: Composer, _: Int ->
            a(
                popupContent, finalModifier, finalDelay, finalProvider, content, restartComposer,
                RecomposeScopes.updateChangedFlags(changed or 1), defaults
            )
        }
    }
}

/**
 * first() throws on an empty list.
 */
private fun positionOf(event: PointerEvent): Long =
    event.changes.first().position.packedValue

/**
 * The event type, pass and block are all pointerInput keys, so changing any of them restarts
 * pointer handling for that handler.
 */
private fun onPointerEvent(
    modifier: Modifier,
    eventType: PointerEventType,
    pass: PointerEventPass = PointerEventPass.Main,
    block: Function2<AwaitPointerEventScope, PointerEvent, Unit>
): Modifier {
    val keys = arrayOf<Any?>(eventType, pass, block)
    return modifier.pointerInput(*keys, block = PointerEventTypeHandler(pass, eventType, block))
}

private fun setPosition(state: MutableState<Offset>, position: Long) {
    // The Long is the packed form of an Offset, as produced by positionOf, and is unpacked here.
    state.value = Offset(position)
}

private fun isVisible(state: MutableState<Boolean>): Boolean =
    state.value

private fun setVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun currentJob(state: MutableState<Job?>): Job? =
    state.value

private fun setJob(state: MutableState<Job?>, job: Job?) {
    state.value = job
}

// Starts the delayed show job unless one is already active.
private fun startShowJob(scope: CoroutineScope, jobState: MutableState<Job?>, delayMillis: Int, visibleState: MutableState<Boolean>) {
    // A job that is no longer active is replaced by the newly launched one in jobState.
    val job = currentJob(jobState)
    if (job != null && job.isActive) {
        return
    }
    // The launch uses the scope passed in, so the job is cancelled along with that scope as well
    // as by hide.
    setJob(jobState, scope.launch(block = ShowAfterDelay(delayMillis, visibleState)))
}

// Cancels the pending show job and hides the popup.
private fun hide(jobState: MutableState<Job?>, visibleState: MutableState<Boolean>) {
    val job = currentJob(jobState)
    if (job != null) {
        job.cancel()
    }
    // Clearing the slot after cancelling means the next startShowJob sees null and launches
    // immediately, even if cancellation has not finished.
    setJob(jobState, null)
    // Visibility is cleared even when no job was pending, so a Press hides a popup that is already
    // showing.
    setVisible(visibleState, false)
}

private fun setExited(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Reads the flag directly. The caller's snapshot reads still apply.
 */
fun a(state: MutableState<Boolean>): Boolean =
    state.value

fun a(jobState: MutableState<Job?>, visibleState: MutableState<Boolean>) {
    // Delegates to hide, so the job cancellation and visibility reset happen in the same order as
    // in the pointer handlers.
    hide(jobState, visibleState)
}

fun a(state: MutableState<Boolean>, value: Boolean) {
    setExited(state, false)
}

fun b(state: MutableState<Boolean>, value: Boolean) {
    setVisible(state, true)
}
