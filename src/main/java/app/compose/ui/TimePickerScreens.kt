/*
 * Builds a time picker dialog in two layers: TimePickerDialog wraps the caller's confirm and
 * dismiss callbacks in remembered actions and passes them, together with a composable slot built
 * around the picker state, to TimePickerContent, which hands them to an alert dialog with its own
 * container color. Both functions follow the same pattern: they merge change bits for each
 * argument, skip when all three arguments are unchanged and skipping is allowed, and register a
 * restart block holding their original arguments.
 */
package app.compose.ui

import app.live.ui.DispatchContent
import app.presentation.factory.ViewActionRunner
import app.presentation.factory.ViewFactoryAction
import profile2.ProfileSwitchLambda
import profile2.ProfileTitleLambda

import composable.ComposableLambdas
import composable.ComposableSlot

import material.Dialogs
import material.TimePickerState

import org.jetbrains.annotations.NotNull

import resources.ColorResources

import runtime.Composer

fun TimePickerContent(
    onDismissRequest: Function0<*>?,
    onConfirm: Function0<*>?,
    content: ComposableSlot?,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.startRestartGroup(-1455015134)
    var mergedDirtyFlags = changed
    if (changed and 6 == 0) {
        mergedDirtyFlags = mergedDirtyFlags or if (composerImpl.changedInstance(onDismissRequest)) 4 else 2
    }
    if (changed and 48 == 0) {
        mergedDirtyFlags = mergedDirtyFlags or if (composerImpl.changedInstance(onConfirm)) 32 else 16
    }
    if (changed and 384 == 0) {
        mergedDirtyFlags = mergedDirtyFlags or if (composerImpl.changedInstance(content)) 256 else 128
    }
    // Mask 147 tests bit 0 and the unchanged bit of each argument; three unchanged arguments give
    // 2 + 16 + 128 = 146, and only then can the dialog be skipped.
    if (mergedDirtyFlags and 147 != 146 || !composerImpl.isSkipping()) {
        // Dialog with confirm and dismiss buttons around the content
        val containerColor = ColorResources.colorResource(2131100444, composerImpl)
        // onDismissRequest is passed directly and also inside a remembered lambda; each of the
        // three lambdas is keyed by its own constant, so it keeps a stable slot, and only the
        // first argument's bits (mask 14) are forwarded in the dialog's flags.
        Dialogs.alertDialog(
            onDismissRequest,
            ComposableLambdas.rememberComposableLambda(571642218, RememberedButtonUpdater(onConfirm), composerImpl),
            null,
            ComposableLambdas.rememberComposableLambda(-833549460, ProfileSwitchLambda(onDismissRequest, 1), composerImpl),
            null,
            null,
            ComposableLambdas.rememberComposableLambda(1353630319, ProfileTitleLambda(content, 1), composerImpl),
            null,
            containerColor,
            0L,
            0L,
            0L,
            0.0f,
            null,
            composerImpl,
            mergedDirtyFlags and 14 or 0x180c30,
            0
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    composerImpl.endRestartGroup()?.let { scope ->
        scope.block = BlockUser(onDismissRequest, onConfirm, content, changed)
    }
}

fun TimePickerDialog(
    @NotNull timePickerState: TimePickerState,
    @NotNull onConfirm: Function0<*>,
    @NotNull onDismiss: Function0<*>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.startRestartGroup(1484123419)
    var mergedDirtyFlags = changed
    if (changed and 6 == 0) {
        mergedDirtyFlags = mergedDirtyFlags or if (composerImpl.changedInstance(timePickerState)) 4 else 2
    }
    if (changed and 48 == 0) {
        mergedDirtyFlags = mergedDirtyFlags or if (composerImpl.changedInstance(onConfirm)) 32 else 16
    }
    if (changed and 384 == 0) {
        mergedDirtyFlags = mergedDirtyFlags or if (composerImpl.changedInstance(onDismiss)) 256 else 128
    }
    if (mergedDirtyFlags and 147 != 146 || !composerImpl.isSkipping()) {
        // Remembered dismiss callback
        composerImpl.startReplaceGroup(606037245)
        // The dismiss wrapper is rebuilt only when bits 7 to 9 equal 256, meaning onDismiss
        // changed, or when nothing is stored; reusing the stored wrappers keeps their instances
        // stable, so the instance checks in TimePickerContent see no change.
        val onCancel = (mergedDirtyFlags and 896) == 256
        var onCancel1 = composerImpl.rememberedValue()
        if (onCancel || onCancel1 === Composer.Companion.empty) {
            onCancel1 = ViewFactoryAction(onDismiss, 6)
            composerImpl.updateRememberedValue(onCancel1)
        }
        val onCancel2 = onCancel1 as Function0<*>
        composerImpl.end(false)
        // Remembered confirm callback
        composerImpl.startReplaceGroup(606038429)
        // onConfirm follows the same rule with bits 4 to 6: a new onConfirm instance adds 32, so
        // flags and 112 equal 32 and a fresh wrapper is stored.
        val onConfirm1 = (mergedDirtyFlags and 112) == 32
        var onConfirm2 = composerImpl.rememberedValue()
        if (onConfirm1 || onConfirm2 === Composer.Companion.empty) {
            onConfirm2 = ViewActionRunner(onConfirm, 17)
            composerImpl.updateRememberedValue(onConfirm2)
        }
        val onConfirm3 = onConfirm2 as Function0<*>
        composerImpl.end(false)
        // changed = 384 sets both bits for content, so TimePickerContent skips its content check
        // and, since 384 includes 128, counts content as unchanged; the two callbacks have zero
        // bits and are compared by instance.
        TimePickerContent(
            onDismissRequest = onCancel2,
            onConfirm = onConfirm3,
            content = ComposableLambdas.rememberComposableLambda(-1069149463, ThemedSurfaceUpdater(timePickerState), composerImpl),
            composer = composerImpl,
            changed = 384
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    // The restart block receives the caller's original arguments and changed, not the wrapped
    // callbacks.
    composerImpl.endRestartGroup()?.let { scope ->
        scope.block = DispatchContent(
            timePickerState,
            onConfirm,
            onDismiss,
            changed,
            1
        )
    }
}
