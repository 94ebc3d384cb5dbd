/*
 * Draws the clip transform screen. showTransformScreen reads the view model's uiState, and
 * showEditState picks the body for that state: showClickableBox for Loading, showEditorPanel for
 * Editing and showOutputSection for Output. The editor panel keeps every edit setting in its own
 * state holder, feeds each one to a TransformControls row, and hands all of them except the
 * playback position to ApplyTransformAction behind the apply button. showTimeRangeSlider wraps an
 * embedded player, a position row from showTimestampLabels and, when it gets both a range and a
 * setter, a trim row from showDurationSlider. Every function except formatDuration follows one
 * pattern: it builds per-argument flags from changed, runs its body unless those flags and
 * composerImpl.i() allow a skip, and, when composerImpl.Y() is not null, stores in its d a lambda
 * that calls the function again with changed or 1.
 */
package app.clip

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.T0_2
import co.dalleno.media.ui.clip.viewmodel.MediaTransformViewModel
import common.LoadingOverlayKt
import app.compose.TitleRowKt
import java.util.Locale
import kotlin.jvm.internal.Intrinsics
import kotlin.math.roundToLong
import mediaformat.AudioMimeType
import mediaformat.VideoColorFilter
import mediaformat.VideoMimeType
import o0.D3_2
import o0.G2_2
import o0.m2_2
import P0.F0_2
import playback.SeekPlayer
import playerui.PlayerViewFactory
import R.X_2
import R.w0_2
import transform.TransformActions
import transform.ValueRange
import uiext.ModifierExt
import uistate.TransformUiState
import v1.H_2
import w0.C_2
import w0.P_2
import w0.a1_2
import w0.b1_2
import w0.h1_2
import w0.l0_2
import w0.m0_2
import w0.n0_2
import androidx.compose.runtime.MutableState
import w0.t1_2
import w0.u1_2
import w0.x0_2
import Y.Z_2
import Y.c0_2
import Y.r0_2
import Y.s0_2

/**
 * Renders an alpha toggleSlider for the overlay. Only while visible is true, it also draws a pick
 * button that calls bitmapProvider and, when text is not null, that text under the button. This
 * function never writes alpha or visible itself. In showEditorPanel, onSeek writes the holder that
 * is read back as alpha, and onChange writes the flag that is read back as visible, so this
 * function only reflects those holders.
 */
fun showOverlayImage(
    text: String?,
    alpha: Float,
    visible: Boolean,
    bitmapProvider: () -> Unit,
    onChange: (Boolean) -> Unit,
    onSeek: (Float) -> Unit,
    modifier: androidx.compose.ui.f_2,
    composer: w0.k_2,
    changed: Int,
) {
    // Every later call goes through the object that h returns, not through composer. The restart
    // lambda at the end passes a new composer back into this same function.
    val composerImpl = composer.h(-181162743)
    // Argument k owns the slot at bits 3k+1 to 3k+3 of changed. When the caller left that slot's
    // mask (6, 48, 384 and so on) at zero, the check on the argument adds the higher flag (4, 32,
    // 256, ...) if it returns true and the lower flag (2, 16, 128, ...) if it returns false. A
    // slot the caller already filled is kept as passed. Bit 0 is separate and holds the restart
    // bit.
    var bits: Int =
        if ((changed and 6) == 0) ((if (composerImpl.K(text)) 4 else 2) or changed) else changed
    if ((changed and 48) == 0) {
        bits = bits or (if (composerImpl.b(alpha)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        bits = bits or (if (composerImpl.a(visible)) 256 else 128)
    }
    if ((changed and 3072) == 0) {
        // The three lambdas are checked with x, text and modifier with K, alpha with b and visible
        // with a. So the check used for a slot depends on the argument's type.
        bits = bits or (if (composerImpl.x(bitmapProvider)) 2048 else 1024)
    }
    if ((changed and 24576) == 0) {
        bits = bits or (if (composerImpl.x(onChange)) 16384 else 8192)
    }
    if ((changed and 196608) == 0) {
        bits = bits or (if (composerImpl.x(onSeek)) 131072 else 65536)
    }
    if ((changed and 1572864) == 0) {
        bits = bits or (if (composerImpl.K(modifier)) 1048576 else 524288)
    }
    val deopt: Int = bits
    // Skip only when no argument changed and the composer allows skipping
    if ((deopt and 599187) != 599186 || !composerImpl.i()) {
        // This column measure value is built from Y.d_2.c and I0.c_2.a_2.n, and the first u1_2.a
        // call below hands it to the node opened by B().
        val columnMeasure =
            Y.s_2.a(
                Y.d_2.c,
                I0.c_2.a_2.n,
                composerImpl,
                48
            )
        // The hash is captured before B() is called. The later comparison with v() and the P.b_2.f
        // call both use this same value.
        val compositeKeyHash: Int = composerImpl.P_3
        val currentCompositionLocalMap =
            composerImpl.Q()
        val compositionModifier =
            androidx.compose.ui.e_2.c(
                modifier,
                composerImpl
            )
        val valueUpdate =
            h1.g_2.a_2.b_5
        // eA.k_2.b() is reached only when composerImpl.a is not a w0.e_2. The node steps below are
        // written the same way whatever this check finds.
        if (composerImpl.a !is w0.e_2) {
            eA.k_2.b()
        }
        composerImpl.B()
        // O decides whether the node factory valueUpdate is handed to C or n() is called instead.
        // The setters below run in both cases, and the key-hash step also runs whenever O is true.
        if (composerImpl.O) {
            composerImpl.C(
                valueUpdate
            )
        } else {
            composerImpl.n()
        }
        // The setters run in this order for the node: the measure value, then the local map from
        // Q(), then the key hash, then the modifier built from the caller's modifier. Every layout
        // node in this file uses the same four steps in the same order.
        u1_2.a(
            h1.g_2.a_2.e,
            columnMeasure,
            composerImpl
        )
        u1_2.a(
            h1.g_2.a_2.d_4,
            currentCompositionLocalMap,
            composerImpl
        )
        // On a pass where O is false and v() already equals compositeKeyHash, P.b_2.f is not
        // called again for an equal hash.
        if (composerImpl.O || (!Intrinsics.a(
                composerImpl.v(),
                compositeKeyHash
            ))
        ) {
            P.b_2.f(
                compositeKeyHash,
                composerImpl,
                compositeKeyHash,
                h1.g_2.a_2.f
            )
        }
        u1_2.a(
            h1.g_2.a_2.c_5,
            compositionModifier,
            composerImpl
        )
        // The group opened here is closed by one of two U(false) calls: the one in the not-visible
        // branch, or the second of the pair after the optional text.
        composerImpl.L(-1115018829)
        // This forwards this function's slots into toggleSlider's layout. alpha (bits 4-6) shifts
        // down 3 into slot 0. visible (bits 7-9) shifts up 6 into bits 13-15. onSeek stays at bits
        // 16-18. onChange (bits 13-15) shifts up 6 into bits 19-21. 0xdb0 is 48 + 384 + 3072,
        // which fills the full masks of slots 1 to 3 for the constant minimum, maximum and label.
        // Example: an alpha slot of 32 gives (32 shr 3) and 14 = 4, the higher flag of slot 0.
        val animation_alphaAnim: Int =
            ((deopt shr 3) and 14) or 0xdb0 or ((deopt shl 6) and 57344) or (deopt and 458752) or ((deopt shl 6) and 3670016)
        // The slider is bounded to 0..1. The trailing 128 is bit 7, which follows the 1-shl-index
        // rule that showTimeRangeSlider reads from changed1 (32 for index 5, 64 for index 6).
        // Index 7 here is the null passed just before composerImpl.
        TransformControls.toggleSlider(
            alpha,
            0.0f,
            1.0f,
            "overlayBitmap(alpha)",
            visible,
            onSeek,
            onChange,
            null,
            composerImpl,
            animation_alphaAnim,
            128
        )
        // When visible is false, this U(false) closes the group from L(-1115018829), and neither
        // the pick button nor the text is drawn.
        if (!visible) {
            composerImpl.U(false)
        } else {
            // The button's size comes from the same i_2.d over i_2.o(…, 170) with 47 chain that
            // showEditorPanel uses for its apply button.
            val fillMaxWidthModifier =
                androidx.compose.foundation.layout.i_2.d(
                    androidx.compose.foundation.layout.i_2.o(
                        androidx.compose.ui.f_2.a_2.a,
                        170
                    ), 47
                )
            val clip =
                f0.f_2.a(
                    22
                )
            val accent =
                o0.r_2.a
            // The colors are built from the same resource id and the same arguments 0 and 14 as
            // the save button and the apply button.
            val border =
                o0.r_2.a(
                    l1.b_2.a(
                        2131100432,
                        composerImpl
                    ), composerImpl, 0, 14
                )
            // bitmapProvider is the click handler. Its slot (bits 10-12) is shifted down 9 into
            // slot 0 and combined with the fixed base 0x30000030.
            // ClipScreenContent.pickOverlayButton supplies the button's content.
            o0.x_2.a(
                bitmapProvider,
                fillMaxWidthModifier,
                false,
                null,
                null,
                clip,
                null,
                border,
                null,
                ClipScreenContent.pickOverlayButton,
                composerImpl,
                ((deopt shr 9) and 14) or 0x30000030,
                348
            )
            // This inner group wraps only the optional text. When text is null, the group is
            // opened and then closed by the first U(false) with nothing drawn inside it.
            composerImpl.L(1488080080)
            if (text != null) {
                val bodyLarge =
                    u1.n_2.h
                val light =
                    l1.b_2.a(
                        2131100430,
                        composerImpl
                    )
                val fontSize =
                    B1.i_2.g(
                        16
                    )
                // (deopt and 14) passes text's own slot as slot 0. 199680 is 3072 + 196608, which
                // fills slot 3, the font size, and slot 5, the style. Slot 2, the color, is left
                // at zero.
                D3_2.b(
                    text,
                    null,
                    light,
                    fontSize,
                    null,
                    bodyLarge,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composerImpl,
                    (deopt and 14) or 199680,
                    0,
                    131026
                )
            }
            composerImpl.U(false)
            composerImpl.U(false)
        }
        // U(true) closes the column node opened by B(). The skip branch calls D() instead and
        // builds nothing.
        composerImpl.U(true)
    } else {
        composerImpl.D()
    }
    // When Y() gives null, no restart lambda is stored and the function just returns.
    val supported =
        composerImpl.Y()
            ?: return
    // The stored lambda re-runs this function with the captured arguments and changed or 1. Bit 0
    // makes the skip test fail, so a restart always rebuilds the body.
    supported.d =
        { restartComposer: w0.k_2, _: Int ->
            showOverlayImage(
                text,
                alpha,
                visible,
                bitmapProvider,
                onChange,
                onSeek,
                modifier,
                restartComposer,
                changed or 1
            )
        }
}

/**
 * Shows finished media: a heading, a player with a position row for state.media, and a save button
 * that runs OutputMediaAction for actions and state. No trim row is drawn, because the
 * showTimeRangeSlider call marks position and onRange as defaulted.
 */
fun showOutputSection(
    state: TransformUiState.Output,
    actions: TransformActions,
    composer: w0.k_2,
    changed: Int,
) {
    val composerImpl = composer.h(-803061764)
    var bits: Int =
        if ((changed and 6) == 0) ((if (composerImpl.K(state)) 4 else 2) or changed) else changed
    if ((changed and 48) == 0) {
        bits = bits or (if (composerImpl.K(actions)) 32 else 16)
    }
    val deopt: Int = bits
    // 19 is bit 0 plus the lower flags 2 and 16 of the two argument slots. A value of 18 means
    // both slots hold their lower flag and the restart bit is clear.
    if ((deopt and 19) != 18 || !composerImpl.i()) {
        composerImpl.L(-1236741649)
        // This Long holder starts at 0. It is the value read through j() as showTimeRangeSlider's
        // startMs, the number shown on the position slider, and the lambda below writes it. The
        // media length comes separately from state.media.durationMs.
        var durationMs = composerImpl.v()
        val empty = w0.k_2.a_2.a
        // The holder is created only on a pass where v() gives back the empty sentinel. On other
        // passes, the object that v() returns is cast and used.
        if (durationMs == empty) {
            durationMs = b1_2.a(
                0L
            )
            composerImpl.o(durationMs)
        }
        val durationMsState =
            durationMs as n0_2
        composerImpl.U(false)
        val fillModifier =
            androidx.compose.ui.f_2.a_2.a
        val fillMaxWidthModifier =
            androidx.compose.foundation.layout.i_2.c
        val spacing = 12f
        // The same spacing value feeds both the vertical padding here and the Y.d_2.i arrangement
        // below, so changing it moves both.
        val rowModifier =
            w0_2.b(
                androidx.compose.foundation.layout.g_2.h(
                    fillMaxWidthModifier,
                    0.0f,
                    spacing,
                    1
                ), w0_2.a(composerImpl)
            )
        val modifier =
            Y.d_2.a
        val mixedModifier =
            Y.s_2.a(
                Y.d_2.i(
                    spacing
                ), I0.c_2.a_2.n, composerImpl, 54
            )
        val compositeKeyHash: Int = composerImpl.P_3
        val localMap1 =
            composerImpl.Q()
        val modifierResult =
            androidx.compose.ui.e_2.c(
                rowModifier,
                composerImpl
            )
        val function02 =
            h1.g_2.a_2.b_5
        if (composerImpl.a !is w0.e_2) {
            eA.k_2.b()
        }
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.C(function02)
        } else {
            composerImpl.n()
        }
        u1_2.a(
            h1.g_2.a_2.e,
            mixedModifier,
            composerImpl
        )
        u1_2.a(
            h1.g_2.a_2.d_4,
            localMap1,
            composerImpl
        )
        if (composerImpl.O || (!Intrinsics.a(
                composerImpl.v(),
                compositeKeyHash
            ))
        ) {
            P.b_2.f(
                compositeKeyHash,
                composerImpl,
                compositeKeyHash,
                h1.g_2.a_2.f
            )
        }
        u1_2.a(
            h1.g_2.a_2.c_5,
            modifierResult,
            composerImpl
        )
        val prettyDur =
            l1.b_2.a(
                2131100430,
                composerImpl
            )
        val onPrimary =
            u1.n_2.h
        // 199686 is 6 + 3072 + 196608: slot 0 is filled for the literal title, and slots 3 and 5
        // for the size and style. The same value is used for every fixed heading in this file.
        D3_2.b(
            "Output Media",
            null,
            prettyDur,
            B1.i_2.g(
                16
            ),
            null,
            onPrimary,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            199686,
            0,
            131026
        )
        val weighted =
            androidx.compose.foundation.layout.i_2.a
        val primary4 =
            state.media.uri
        val thumbnailPathState =
            durationMsState.j()
        val frameTimesMs =
            state.media.durationMs
        composerImpl.L(599556477)
        var thumbnailResult = composerImpl.v()
        if (thumbnailResult == empty) {
            // Whatever Long showTimeRangeSlider passes to onStart is written into durationMsState,
            // which is then read through j() as startMs above.
            thumbnailResult = { position: Long -> durationMsState.value = position }
            composerImpl.o(thumbnailResult)
        }
        val olData = thumbnailResult as (Long) -> Unit
        composerImpl.U(false)
        // The 96 sets bits 32 and 64 of changed1. showTimeRangeSlider therefore replaces position
        // and onRange with null and returns before showDurationSlider, so this view gets a
        // position row but no trim row. 27648 is 3072 + 24576, which fills the onStart and
        // modifier slots.
        showTimeRangeSlider(
            primary4,
            thumbnailPathState,
            frameTimesMs,
            olData,
            weighted,
            null,
            null,
            composerImpl,
            27648,
            96
        )
        // The save button is sized by i_2.l with 170 and 47. The pick button and the apply button
        // use the i_2.o and i_2.d chain instead.
        val modifierWidth =
            androidx.compose.foundation.layout.i_2.l(
                fillModifier,
                170,
                47
            )
        val shape =
            f0.f_2.a(
                22
            )
        val color =
            o0.r_2.a
        val accent1 =
            l1.b_2.a(
                2131100432,
                composerImpl
            )
        val border1 =
            o0.r_2.a(
                accent1,
                composerImpl,
                0,
                14
            )
        composerImpl.L(599566152)
        // The handler is rebuilt on the first pass, or when state's slot reports 4 or actions'
        // slot reports 32. Otherwise the OutputMediaAction from v() is reused with the arguments
        // it was built with.
        val cdPrivateEncoderFailed =
            ((deopt and 14) == 4) or ((deopt and 112) == 32)
        var cdEndUnexpectedly =
            composerImpl.v()
        if (cdPrivateEncoderFailed || (cdEndUnexpectedly == empty)) {
            cdEndUnexpectedly = OutputMediaAction(
                0,
                actions,
                state
            )
            composerImpl.o(cdEndUnexpectedly)
        }
        val outputPath =
            cdEndUnexpectedly as () -> Unit
        composerImpl.U(false)
        // 805306416 is the same 0x30000030 base the pick button uses. Nothing is forwarded into
        // slot 0 here, because the handler was already rebuilt above when state or actions
        // changed.
        o0.x_2.a(
            outputPath,
            modifierWidth,
            false,
            null,
            null,
            shape,
            null,
            border1,
            null,
            ClipScreenContent.saveOutputButton,
            composerImpl,
            805306416,
            348
        )
        // U(true) closes the padded column node that holds the heading, the player and the save
        // button.
        composerImpl.U(true)
    } else {
        composerImpl.D()
    }
    val reset =
        composerImpl.Y()
            ?: return
    // The restart lambda captures the same state and actions and adds bit 0, so the body runs
    // again instead of taking the D() branch.
    reset.d =
        { restartComposer: w0.k_2, _: Int ->
            showOutputSection(
                state,
                actions,
                restartComposer,
                changed or 1
            )
        }
}

/**
 * Draws a tappable tile. The caller's modifier is wrapped by ModifierExt.roundedBackground and
 * then by ModifierExt.clickableNoRipple with provider. Inside sits a column with an icon and a
 * text. Unlike the other functions, changed is the first parameter here, and the restart lambda
 * keeps that order.
 */
fun showIconPlaceholder(
    changed: Int,
    provider: () -> Unit,
    modifier: androidx.compose.ui.f_2,
    composer: w0.k_2,
) {
    val composerImpl = composer.h(248720499)
    // provider owns slot 0 (flags 4 or 2) and modifier owns slot 1 (32 or 16), even though changed
    // comes first in the parameter list.
    var bits: Int =
        if ((changed and 6) == 0) ((if (composerImpl.x(provider)) 4 else 2) or changed) else changed
    if ((changed and 48) == 0) {
        bits = bits or (if (composerImpl.K(modifier)) 32 else 16)
    }
    // With two arguments, the mask 19 tests bit 0 and the lower flags 2 and 16. showClickableBox
    // never fills slot 1, so modifier is always checked here.
    if ((bits and 19) != 18 || !composerImpl.i()) {
        val bg =
            l1.b_2.a(
                2131100437,
                composerImpl
            )
        val clip =
            f0.f_2.a(
                8
            )
        // roundedBackground wraps the caller's modifier first, and clickableNoRipple wraps that
        // result. The click therefore sits on the already styled chain that e_2.c receives below.
        val cornerClip =
            ModifierExt.roundedBackground(
                modifier,
                bg,
                clip
            )
        val content =
            ModifierExt.clickableNoRipple(
                cornerClip,
                provider
            )
        val arrangement =
            Y.d_2.a
        val horizontalAlignment =
            Y.s_2.a(
                Y.d_2.i(
                    12
                ), I0.c_2.a_2.n, composerImpl, 54
            )
        val compositeKeyHash: Int = composerImpl.P_3
        val localMap1 =
            composerImpl.Q()
        val localMap3 =
            androidx.compose.ui.e_2.c(
                content,
                composerImpl
            )
        val function02 =
            h1.g_2.a_2.b_5
        if (composerImpl.a !is w0.e_2) {
            eA.k_2.b()
        }
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.C(function02)
        } else {
            composerImpl.n()
        }
        u1_2.a(
            h1.g_2.a_2.e,
            horizontalAlignment,
            composerImpl
        )
        u1_2.a(
            h1.g_2.a_2.d_4,
            localMap1,
            composerImpl
        )
        if (composerImpl.O || (!Intrinsics.a(
                composerImpl.v(),
                compositeKeyHash
            ))
        ) {
            P.b_2.f(
                compositeKeyHash,
                composerImpl,
                compositeKeyHash,
                h1.g_2.a_2.f
            )
        }
        u1_2.a(
            h1.g_2.a_2.c_5,
            localMap3,
            composerImpl
        )
        val icon =
            l1.d_2.a(
                2131231838,
                composerImpl,
                0
            )
        // The icon comes from l1.d_2.a and is drawn by X_2.a with a null description and flags 48
        // and 124.
        X_2.a(
            icon,
            null,
            null,
            null,
            0.0f,
            null,
            composerImpl,
            48,
            124
        )
        val emptyText =
            l1.b_2.a(
                2131100430,
                composerImpl
            )
        val onSurface =
            u1.n_2.h
        // 199686 fills the text, size and style slots in the same way as the headings elsewhere in
        // this file.
        D3_2.b(
            "",
            null,
            emptyText,
            B1.i_2.g(
                16
            ),
            null,
            onSurface,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            199686,
            0,
            131026
        )
        composerImpl.U(true)
    } else {
        composerImpl.D()
    }
    val deadline =
        composerImpl.Y()
            ?: return
    // changed or 1 goes in the first position here to match this function's parameter order.
    deadline.d =
        { restartComposer: w0.k_2, _: Int ->
            showIconPlaceholder(
                changed or 1,
                provider,
                modifier,
                restartComposer
            )
        }
}

/**
 * Body for the Loading state. A full-size box places a showIconPlaceholder tile, aligned by
 * I0.c_2.a_2.e and sized through i_2.o(…, 222) and i_2.d(…, 300), and hands it content as the tap
 * handler. showEditState passes actions.onPickMedia as content.
 */
fun showClickableBox(
    content: () -> Unit,
    composer: w0.k_2,
    changed: Int,
) {
    val composerImpl = composer.h(1340374999)
    val bits: Int =
        if ((changed and 6) == 0) ((if (composerImpl.x(content)) 4 else 2) or changed) else changed
    val deopt: Int = bits
    // With one argument, only bit 0 and the lower flag 2 are tested, so 2 means content's slot
    // reports unchanged and no restart is pending.
    if ((deopt and 3) != 2 || !composerImpl.i()) {
        val companion =
            androidx.compose.ui.f_2.a_2.a
        val fillMaxSize =
            androidx.compose.foundation.layout.i_2.c
        val weighted =
            Y.j_2.e(
                I0.c_2.a_2.a,
                false
            )
        val compositeKeyHash: Int = composerImpl.P_3
        val currentCompositionLocalMap2 =
            composerImpl.Q()
        val compositionModifier =
            androidx.compose.ui.e_2.c(
                fillMaxSize,
                composerImpl
            )
        val valueUpdate =
            h1.g_2.a_2.b_5
        if (composerImpl.a !is w0.e_2) {
            eA.k_2.b()
        }
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.C(
                valueUpdate
            )
        } else {
            composerImpl.n()
        }
        u1_2.a(
            h1.g_2.a_2.e,
            weighted,
            composerImpl
        )
        u1_2.a(
            h1.g_2.a_2.d_4,
            currentCompositionLocalMap2,
            composerImpl
        )
        if (composerImpl.O || (!Intrinsics.a(
                composerImpl.v(),
                compositeKeyHash
            ))
        ) {
            P.b_2.f(
                compositeKeyHash,
                composerImpl,
                compositeKeyHash,
                h1.g_2.a_2.f
            )
        }
        u1_2.a(
            h1.g_2.a_2.c_5,
            compositionModifier,
            composerImpl
        )
        // The alignment is applied to the bare companion modifier before sizing. The tile's own
        // modifier therefore carries its placement inside this box.
        val outputConstraints =
            androidx.compose.foundation.layout.i_2.o(
                androidx.compose.foundation.layout.d_2.a.a(
                    companion,
                    I0.c_2.a_2.e
                ),
                222
            )
        val weighted2 =
            androidx.compose.foundation.layout.i_2.d(
                outputConstraints,
                300
            )
        // deopt and 14 hands content's slot straight to showIconPlaceholder's slot 0, provider.
        // The modifier slot is left at zero, so showIconPlaceholder checks weighted2 itself.
        showIconPlaceholder(
            deopt and 14,
            content,
            weighted2,
            composerImpl
        )
        composerImpl.U(true)
    } else {
        composerImpl.D()
    }
    val modified =
        composerImpl.Y()
            ?: return
    modified.d =
        { restartComposer: w0.k_2, _: Int ->
            showClickableBox(
                content,
                restartComposer,
                changed or 1
            )
        }
}

/**
 * Shows an embedded player for the media named by text, a row with startMs as the current value on
 * a 0..endMs slider, and, only when both position and onRange are present, a trim row. One
 * MutableState of U2.m_2?, starting at null, is handed to PlayerStartEffect, PlayerViewUpdate,
 * SeekToPosition and SeekPlayer, so all four work on the same holder.
 */
fun showTimeRangeSlider(
    text: String,
    startMs: Long,
    endMs: Long,
    onStart: (Long) -> Unit,
    modifier: androidx.compose.ui.f_2,
    position: ValueRange<Float>?,
    onRange: ((ValueRange<Float>) -> Unit)?,
    composer: w0.k_2,
    changed: Int,
    changed1: Int,
) {
    val composerImpl = composer.h(-1173437724)
    // The marker from d0() is taken before any group opens. The early-return path below gives it
    // to a0 instead of running the closing U calls.
    val marker: Int = composerImpl.d0()
    var bits: Int =
        if ((changed and 6) == 0) ((if (composerImpl.K(text)) 4 else 2) or changed) else changed
    if ((changed and 48) == 0) {
        bits = bits or (if (composerImpl.d(startMs)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        bits = bits or (if (composerImpl.d(endMs)) 256 else 128)
    }
    if ((changed and 3072) == 0) {
        bits = bits or (if (composerImpl.x(onStart)) 2048 else 1024)
    }
    if ((changed and 24576) == 0) {
        bits = bits or (if (composerImpl.K(modifier)) 16384 else 8192)
    }
    // Bits 32 and 64 of changed1 mark position and onRange as left at their defaults
    val plusOne: Int = changed1 and 32
    var positionValue = position
    // A defaulted position gets the full mask 196608, so K is never called on it, and the body
    // later replaces the argument with null.
    if (plusOne != 0) {
        bits = bits or 196608
    } else if ((changed and 196608) == 0) {
        bits = bits or (if (composerImpl.K(position)) 131072 else 65536)
    }
    val takeaway: Int = changed1 and 64
    var rangeLamdba = onRange
    // In the same way, a defaulted onRange gets the full mask 1572864 and is replaced with null
    // inside the body.
    if (takeaway != 0) {
        bits = bits or 1572864
    } else if ((changed and 1572864) == 0) {
        bits = bits or (if (composerImpl.x(onRange)) 1048576 else 524288)
    }
    val deopt: Int = bits
    // This is the same mask as in showOverlayImage. A defaulted slot counts as unchanged because
    // its full mask includes the lower flag, for example 65536 within 196608.
    if ((deopt and 599187) != 599186 || !composerImpl.i()) {
        // Defaults are resolved only in this non-skip branch. On a skipped pass, positionValue
        // keeps the passed argument, which the restart lambda at the end captures.
        if (plusOne != 0) {
            positionValue = null
        }
        if (takeaway != 0) {
            rangeLamdba = null
        }
        composerImpl.L(-462184671)
        // The holder starts at null and is created once. The effect, the view update and both seek
        // lambdas all receive this one holder.
        var positionState =
            composerImpl.v()
        val empty =
            w0.k_2.a_2.a
        if (positionState == empty) {
            positionState = h1_2.d(
                null,
                t1_2.a
            )
            composerImpl.o(positionState)
        }
        val positionMutableState =
            positionState as MutableState<U2.m_2?>
        composerImpl.U(false)
        // The setup holder is built once: P_2.g(composerImpl) yields a hB.f_2, which is wrapped in
        // C_2. effectScope is read back from field a of that C_2 on every pass.
        var setupState =
            composerImpl.v()
        if (setupState == empty) {
            val basicEffectScope: hB.f_2 =
                P_2.g(
                    composerImpl
                )
            val canceller =
                C_2(basicEffectScope)
            composerImpl.o(canceller)
            setupState = canceller
        }
        val effectScope: cB.L_2 =
            (setupState as C_2).a
        // The Context is read through composerImpl.y and cast. Its x result joins the rebuild test
        // for the start effect below.
        val source =
            composerImpl.y(AndroidCompositionLocals_androidKt.b_5) as Context
        composerImpl.L(-462179171)
        val currentContext =
            composerImpl.x(source)
        // PlayerStartEffect is rebuilt in four cases: onStart's slot reports changed (the bits
        // under 7168 equal 2048), text's slot reports 4, or either x check on the Context or on
        // effectScope returns true. Otherwise the effect from v() is reused with its old captures.
        val moveFilterEffect =
            ((deopt and 7168) == 2048) or (currentContext or ((deopt and 14) == 4) or composerImpl.x(
                effectScope
            ))
        var updateLambdaState =
            composerImpl.v()
        if (moveFilterEffect || (updateLambdaState == empty)) {
            // effectScope is cast back to hB.f_2, the type P_2.g returned when the C_2 was built.
            val startEffect =
                PlayerStartEffect(
                    source,
                    text,
                    effectScope as hB.f_2,
                    onStart,
                    positionMutableState
                )
            composerImpl.o(startEffect)
            updateLambdaState = startEffect
        }
        val effectActionState =
            updateLambdaState as (E2.g_2) -> E2.h_2
        composerImpl.U(false)
        // deopt and 14 forwards text's slot, since text is the first argument of both calls.
        E2.e_2.a(
            text,
            null,
            effectActionState,
            composerImpl,
            deopt and 14
        )
        val speedState2 =
            Y.s_2.a(
                Y.d_2.c,
                I0.c_2.a_2.n, composerImpl,
                48
            )
        val compositeKeyHash: Int = composerImpl.P_3
        val speedState7 =
            composerImpl.Q()
        val modifier2 =
            androidx.compose.ui.e_2.c(
                modifier,
                composerImpl
            )
        val modifier6 =
            h1.g_2.a_2.b_5
        if (composerImpl.a !is w0.e_2) {
            eA.k_2.b()
        }
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.C(modifier6)
        } else {
            composerImpl.n()
        }
        u1_2.a(
            h1.g_2.a_2.e,
            speedState2,
            composerImpl
        )
        u1_2.a(
            h1.g_2.a_2.d_4,
            speedState7,
            composerImpl
        )
        if (composerImpl.O || (!Intrinsics.a(
                composerImpl.v(),
                compositeKeyHash
            ))
        ) {
            P.b_2.f(
                compositeKeyHash,
                composerImpl,
                compositeKeyHash,
                h1.g_2.a_2.f
            )
        }
        u1_2.a(
            h1.g_2.a_2.c_5,
            modifier2,
            composerImpl
        )
        // The group opened here is closed by the U(false) after showDurationSlider. The
        // early-return path never reaches that U and uses a0(marker) instead.
        composerImpl.L(2050958184)
        val truncatedFps =
            androidx.compose.ui.f_2.a_2.a
        // 16:9 player surface
        val modifier9 =
            androidx.compose.foundation.layout.c_2.a(
                androidx.compose.foundation.layout.i_2.o(
                    truncatedFps,
                    222
                ), 0.5625f, false
            )
        composerImpl.L(1867278681)
        // The view factory PlayerViewFactory(5) is built once and becomes the first argument of
        // a_2.b. The PlayerViewUpdate that follows it gets the shared positionMutableState.
        var timestampMs = composerImpl.v()
        if (timestampMs == empty) {
            timestampMs =
                PlayerViewFactory(
                    5
                )
            composerImpl.o(timestampMs)
        }
        val source2 = timestampMs as (Context) -> Any
        // V2.s_2.c, given the key 1867285227, takes the place of v() here, and its result is
        // compared with the same empty sentinel.
        var size = V2.s_2.c(
            composerImpl,
            false,
            1867285227
        )
        if (size == empty) {
            size =
                PlayerViewUpdate(positionMutableState, 0)
            composerImpl.o(size)
        }
        val iconVec = size as (Any) -> Unit
        composerImpl.U(false)
        // source2, typed (Context) -> Any, and iconVec, typed (Any) -> Unit, are the two functions
        // given to the viewinterop a_2.b call. modifier9 sizes the view, and 438 is a fixed flag
        // value.
        androidx.compose.ui.viewinterop.a_2.b(
            source2,
            modifier9,
            iconVec,
            composerImpl,
            438,
            0
        )
        val fillWidth =
            androidx.compose.foundation.layout.i_2.a
        val padding =
            12f
        val padVertical =
            androidx.compose.foundation.layout.g_2.h(
                fillWidth,
                padding, 0.0f, 2
            )
        composerImpl.L(1867294659)
        var width = composerImpl.v()
        if (width == empty) {
            // SeekToPosition wraps the shared holder and becomes the onSeek of the position
            // slider, so dragging that slider goes through the same holder the player effect uses.
            width = SeekToPosition(
                positionMutableState,
                0
            )
            composerImpl.o(width)
        }
        val visibleBlock = width as (Float) -> Unit
        composerImpl.U(false)
        // Flags for showTimestampLabels: startMs (bits 4-6) shifts down 3 into slot 0, endMs (bits
        // 7-9) shifts down 3 into bits 4-6, and 0xd80 (384 + 3072) fills the onSeek and modifier
        // slots. Example: an endMs slot of 256 becomes (256 shr 3) and 112 = 32.
        showTimestampLabels(
            startMs,
            endMs,
            visibleBlock,
            padVertical,
            composerImpl,
            ((deopt shr 3) and 14) or 0xd80 or ((deopt shr 3) and 112)
        )
        // Without both a range and a setter, the trim row is left out. showOutputSection reaches
        // this path through changed1 = 96, while showEditorPanel passes both values and reaches
        // showDurationSlider.
        if (positionValue == null || rangeLamdba == null) {
            // a0(marker) stands in for the U(false) and U(true) at the end of the normal path,
            // which this return skips.
            composerImpl.a0(marker)
            val earlyRestart =
                composerImpl.Y()
                    ?: return
            // The lambda captures the resolved values, null for any defaulted argument. changed1
            // is passed back unchanged, so the default bits still apply on restart.
            val restartPosition = positionValue
            val restartRange = rangeLamdba
            earlyRestart.d =
                { restartComposer: w0.k_2, _: Int ->
                    showTimeRangeSlider(
                        text,
                        startMs,
                        endMs,
                        onStart,
                        modifier,
                        restartPosition,
                        restartRange,
                        restartComposer,
                        changed or 1,
                        changed1
                    )
                }
            return
        }
        // The trim row gets the same padding chain as the position row, so both rows line up.
        val skipWidth =
            androidx.compose.foundation.layout.g_2.h(
                fillWidth,
                padding, 0.0f, 2
            )
        composerImpl.L(1867309411)
        var seekRaw = composerImpl.v()
        if (seekRaw == empty) {
            // SeekPlayer also wraps the shared holder and is passed to showDurationSlider as
            // onEnd.
            seekRaw =
                SeekPlayer(
                    positionMutableState,
                    8
                )
            composerImpl.o(seekRaw)
        }
        val seekBlock =
            seekRaw as (Float) -> Unit
        composerImpl.U(false)
        // positionValue and rangeLamdba are non-null here after the check above, and endMs becomes
        // the slider's upper bound. Flags: endMs (bits 7-9) shifts down 6 into slot 0, position
        // (bits 16-18) shifts down 12 into bits 4-6, onRange (bits 19-21) shifts down 12 into bits
        // 7-9, and 0x6c00 (3072 + 24576) fills the onEnd and modifier slots.
        showDurationSlider(
            endMs,
            positionValue,
            rangeLamdba,
            seekBlock,
            skipWidth,
            composerImpl,
            ((deopt shr 6) and 14) or 0x6c00 or ((deopt shr 12) and 112) or ((deopt shr 12) and 896)
        )
        composerImpl.U(false)
        composerImpl.U(true)
    } else {
        composerImpl.D()
    }
    val lowerBoundBlock =
        composerImpl.Y()
            ?: return
    // The lambda captures the values after default resolution. On a skipped pass these still equal
    // the arguments, because resolution only runs inside the non-skip branch.
    val finalPosition = positionValue
    val finalRange = rangeLamdba
    lowerBoundBlock.d =
        { restartComposer: w0.k_2, _: Int ->
            showTimeRangeSlider(
                text,
                startMs,
                endMs,
                onStart,
                modifier,
                finalPosition,
                finalRange,
                restartComposer,
                changed or 1,
                changed1
            )
        }
}

/**
 * Lays out a row with three parts: the formatted startMs, a weighted slider that shows startMs on
 * a 0..endMs scale and reports drags to onSeek, and the formatted endMs. The labels use the Long
 * values as passed, while the slider works on their Float conversions.
 */
fun showTimestampLabels(
    startMs: Long,
    endMs: Long,
    onSeek: (Float) -> Unit,
    modifier: androidx.compose.ui.f_2,
    composer: w0.k_2,
    changed: Int,
) {
    val composerImpl = composer.h(1490970959)
    var bits: Int =
        if ((changed and 6) == 0) ((if (composerImpl.d(startMs)) 4 else 2) or changed) else changed
    if ((changed and 48) == 0) {
        bits = bits or (if (composerImpl.d(endMs)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        bits = bits or (if (composerImpl.x(onSeek)) 256 else 128)
    }
    if ((changed and 3072) == 0) {
        bits = bits or (if (composerImpl.K(modifier)) 2048 else 1024)
    }
    val deopt: Int = bits
    // 1171 is 1 + 2 + 16 + 128 + 1024: bit 0 and the lower flags of the four argument slots.
    if ((deopt and 1171) != 1170 || !composerImpl.i()) {
        val rowModifier =
            Z_2.a(
                Y.d_2.g(8), I0.c_2.a_2.k,
                composerImpl, 54
            )
        val compositeKeyHash: Int = composerImpl.P_3
        val rowModifier2 =
            composerImpl.Q()
        val foo =
            androidx.compose.ui.e_2.c(
                modifier,
                composerImpl
            )
        val struct =
            h1.g_2.a_2.b_5
        if (composerImpl.a !is w0.e_2) {
            eA.k_2.b()
        }
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.C(struct)
        } else {
            composerImpl.n()
        }
        u1_2.a(
            h1.g_2.a_2.e,
            rowModifier,
            composerImpl
        )
        u1_2.a(
            h1.g_2.a_2.d_4,
            rowModifier2,
            composerImpl
        )
        if (composerImpl.O || (!Intrinsics.a(
                composerImpl.v(),
                compositeKeyHash
            ))
        ) {
            P.b_2.f(
                compositeKeyHash,
                composerImpl,
                compositeKeyHash,
                h1.g_2.a_2.f
            )
        }
        u1_2.a(
            h1.g_2.a_2.c_5,
            foo,
            composerImpl
        )
        // formatDuration gets startMs unchanged. The flag values 0 and 0 leave every slot for
        // D3_2.b to check.
        D3_2.b(
            formatDuration(
                startMs
            ),
            null,
            l1.b_2.a(
                2131100430,
                composerImpl
            ),
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            0,
            0,
            131066
        )
        val weight =
            c0_2.a(
                androidx.compose.ui.f_2.a_2.a,
                1.0f
            )
        // startMs.toFloat() is the value and 0..endMs.toFloat() the range, so an endMs of 0
        // collapses the range to one point. A Float holds whole numbers exactly only up to
        // 16,777,216, so longer millisecond values lose precision here. The onSeek slot moves from
        // bits 7-9 down 3 into bits 4-6, matching onSeek's place as the second argument.
        G2_2.b(
            startMs.toFloat(),
            onSeek,
            weight,
            false,
            0.0f..endMs.toFloat(),
            0,
            null,
            null,
            m2_2.a(
                l1.b_2.a(
                    2131100430,
                    composerImpl
                ), l1.b_2.a(
                    2131100430,
                    composerImpl
                ), l1.b_2.a(
                    2131100437,
                    composerImpl
                ),
                composerImpl,
                890
            ),
            composerImpl,
            (deopt shr 3) and 112,
            232
        )
        val bright =
            l1.b_2.a(
                2131100430,
                composerImpl
            )
        // The end label uses endMs as given, so it matches the top of the slider range above.
        D3_2.b(
            formatDuration(
                endMs
            ),
            null,
            bright,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            0,
            0,
            131066
        )
        composerImpl.U(true)
    } else {
        composerImpl.D()
    }
    val selectedChild =
        composerImpl.Y()
            ?: return
    selectedChild.d =
        { restartComposer: w0.k_2, _: Int ->
            showTimestampLabels(
                startMs,
                endMs,
                onSeek,
                modifier,
                restartComposer,
                changed or 1
            )
        }
}

/**
 * Chooses the body for the current TransformUiState under a shared title row. Loading draws
 * showClickableBox with actions.onPickMedia, Editing draws showEditorPanel, and Output draws
 * showOutputSection. Any other state closes its group and throws rz.p_2(0).
 */
fun showEditState(
    state: TransformUiState,
    actions: TransformActions,
    composer: w0.k_2,
    changed: Int,
) {
    val composerImpl = composer.h(1302164325)
    // Bit 8 of changed picks x instead of K for comparing state. Either way, the result sets flag
    // 4 or 2 in slot 0.
    var bits: Int =
        if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composerImpl.K(state) else composerImpl.x(state)) 4 else 2) or changed
        } else {
            changed
        }
    if ((changed and 48) == 0) {
        bits = bits or (if (composerImpl.K(actions)) 32 else 16)
    }
    val deopt: Int = bits
    if ((deopt and 19) != 18 || !composerImpl.i()) {
        val box =
            androidx.compose.ui.f_2.a_2.a
        val columnApply =
            androidx.compose.foundation.layout.i_2.c
        // The column's modifier is the full-size chain given a background from a resource color
        // and F0_2.a, then combined by e_2.a with flagApply and r0_2(3). The title row's margin
        // reuses flagApply with s0_2(3).
        val columnScope =
            androidx.compose.foundation.a_2.b(
                columnApply,
                l1.b_2.a(
                    2131100449,
                    composerImpl
                ), F0_2.a
            )
        val flagApply =
            T0_2.a_5
        val column =
            androidx.compose.ui.e_2.a(
                columnScope,
                flagApply,
                r0_2(
                    3
                )
            )
        // This column uses I0.c_2.a_2.m and flag 0, unlike the I0.c_2.a_2.n columns elsewhere in
        // the file.
        val box2Apply =
            Y.s_2.a(
                Y.d_2.c,
                I0.c_2.a_2.m, composerImpl,
                0
            )
        val compositeKeyHash: Int = composerImpl.P_3
        val box2Measure =
            composerImpl.Q()
        val box2Result =
            androidx.compose.ui.e_2.c(
                column,
                composerImpl
            )
        val flag =
            h1.g_2.a_2.b_5
        if (composerImpl.a !is w0.e_2) {
            eA.k_2.b()
        }
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.C(flag)
        } else {
            composerImpl.n()
        }
        u1_2.a(
            h1.g_2.a_2.e,
            box2Apply,
            composerImpl
        )
        u1_2.a(
            h1.g_2.a_2.d_4,
            box2Measure,
            composerImpl
        )
        if (composerImpl.O || (!Intrinsics.a(
                composerImpl.v(),
                compositeKeyHash
            ))
        ) {
            P.b_2.f(
                compositeKeyHash,
                composerImpl,
                compositeKeyHash,
                h1.g_2.a_2.f
            )
        }
        u1_2.a(
            h1.g_2.a_2.c_5,
            box2Result,
            composerImpl
        )
        val margin =
            androidx.compose.ui.e_2.a(
                box,
                flagApply,
                s0_2(
                    3
                )
            )
        TitleRowKt.titleRow(
            margin,
            "",
            false,
            0,
            0,
            null,
            null,
            null,
            null,
            composerImpl,
            48,
            508
        )
        // Loading is matched with ==, while Editing and Output are matched with is, so each branch
        // receives the narrowed type its callee expects.
        if (state == TransformUiState.Loading) {
            composerImpl.L(1143430867)
            // Only the pick handler is passed, with changed 0, so showClickableBox checks it
            // itself.
            showClickableBox(
                actions.onPickMedia,
                composerImpl,
                0
            )
            composerImpl.U(false)
        } else if (state is TransformUiState.Editing) {
            composerImpl.L(1143435340)
            // deopt and 112 keeps just the actions slot. The state slot is left at zero, so
            // showEditorPanel checks the narrowed value again.
            showEditorPanel(
                state,
                actions,
                composerImpl,
                deopt and 112
            )
            composerImpl.U(false)
        } else {
            // The U(false) before the throw closes the group from L(1143428810) before rz.p_2(0)
            // is thrown.
            if (state !is TransformUiState.Output) {
                composerImpl.L(1143428810)
                composerImpl.U(false)
                throw rz.p_2(0)
            }
            composerImpl.L(1143439464)
            showOutputSection(
                state,
                actions,
                composerImpl,
                deopt and 112
            )
            composerImpl.U(false)
        }
        composerImpl.U(true)
    } else {
        composerImpl.D()
    }
    val overviewViewModel =
        composerImpl.Y()
            ?: return
    overviewViewModel.d =
        { restartComposer: w0.k_2, _: Int ->
            showEditState(
                state,
                actions,
                restartComposer,
                changed or 1
            )
        }
}

/**
 * Entry point. On each non-skipped pass it reads viewModel.uiState through E2.b_2.c, casts the
 * held value to TransformUiState and passes it with actions to showEditState. No layout node is
 * opened here, so nothing calls U(true).
 */
fun showTransformScreen(
    viewModel: MediaTransformViewModel,
    actions: TransformActions,
    composer: w0.k_2,
    changed: Int,
) {
    val composerImpl = composer.h(-3476916)
    // viewModel is checked with x, while actions is checked with K below.
    var bits: Int =
        if ((changed and 6) == 0) ((if (composerImpl.x(viewModel)) 4 else 2) or changed) else changed
    if ((changed and 48) == 0) {
        bits = bits or (if (composerImpl.K(actions)) 32 else 16)
    }
    val deopt: Int = bits
    if ((deopt and 19) != 18 || !composerImpl.i()) {
        val stateFlow =
            viewModel.uiState
        val collectedState =
            E2.b_2.c(
                stateFlow,
                composerImpl
            )
        // A held value that is not a TransformUiState makes this cast throw.
        val state2 = collectedState.value as TransformUiState
        // Only the actions slot is forwarded. The state slot is zero, so showEditState compares
        // the new value itself.
        showEditState(
            state2,
            actions,
            composerImpl,
            deopt and 112
        )
    } else {
        composerImpl.D()
    }
    val limitFollows =
        composerImpl.Y()
            ?: return
    limitFollows.d =
        { restartComposer: w0.k_2, _: Int ->
            showTransformScreen(
                viewModel,
                actions,
                restartComposer,
                changed or 1
            )
        }
}

/**
 * Editor for an Editing state. It keeps one state holder per setting and builds from them the
 * player with a trim row, the audio and video option rows, the overlay controls and the apply
 * button. Each row reads its holder's current value and writes back only through a setter lambda
 * built once for that holder. The apply button is disabled while state.isProcessing is true and
 * runs ApplyTransformAction over actions, state and every holder except positionState. While
 * processing, a loading overlay is added to the outer box.
 */
fun showEditorPanel(
    state: TransformUiState.Editing,
    actions: TransformActions,
    composer: w0.k_2,
    changed: Int,
) {
    val composerImpl = composer.h(697342940)
    var bits: Int =
        if ((changed and 6) == 0) ((if (composerImpl.K(state)) 4 else 2) or changed) else changed
    if ((changed and 48) == 0) {
        bits = bits or (if (composerImpl.K(actions)) 32 else 16)
    }
    val deopt: Int = bits
    if ((deopt and 19) != 18 || !composerImpl.i()) {
        // Holders are created only when the read returns the empty sentinel. Their starting values
        // are: 0..durationMs for the trim range, false for every toggle, SAME_AS_INPUT for both
        // mime types, 1.0 for pitch, volume, both scales and RGB, 0.0 for hue, saturation,
        // lightness, contrast and overlay alpha, 0 for rotation, null for the color filter, and an
        // H_2 for the overlay text.
        composerImpl.L(1436716494)
        var boxesToDo = composerImpl.v()
        val empty =
            w0.k_2.a_2.a
        val policy =
            t1_2.a
        if (boxesToDo == empty) {
            // The trim range is seeded from the duration of the state seen on the creating pass.
            // For example, durationMs 90000 gives ValueRange(0.0f, 90000.0f). Because this block
            // runs only on an empty read, a later state with another duration does not change it
            // here.
            boxesToDo = h1_2.d(
                ValueRange(
                    0.0f,
                    state.media.durationMs.toFloat()
                ), policy
            )
            composerImpl.o(boxesToDo)
        }
        val trimRange8 =
            boxesToDo as MutableState<ValueRange<Float>>
        // From here on, each holder is read through V2.s_2.c with its own key instead of v(), and
        // the result is compared with the same empty sentinel.
        var removeAudio12 =
            V2.s_2.c(
                composerImpl,
                false,
                1436721512
            )
        if (removeAudio12 == empty) {
            removeAudio12 =
                h1_2.d(
                    false,
                    policy
                )
            composerImpl.o(removeAudio12)
        }
        // scaleEnabled0 backs the removeAudio switch.
        val scaleEnabled0 =
            removeAudio12 as MutableState<Boolean>
        var removeVideoRaw =
            V2.s_2.c(
                composerImpl,
                false,
                1436723368
            )
        if (removeVideoRaw == empty) {
            removeVideoRaw =
                h1_2.d(
                    false,
                    policy
                )
            composerImpl.o(removeVideoRaw)
        }
        // scaleVolming8 backs the removeVideo switch.
        val scaleVolming8 =
            removeVideoRaw as MutableState<Boolean>
        var removeVideo2 =
            V2.s_2.c(
                composerImpl,
                false,
                1436726264
            )
        if (removeVideo2 == empty) {
            removeVideo2 =
                h1_2.d(
                    AudioMimeType.SAME_AS_INPUT,
                    policy
                )
            composerImpl.o(removeVideo2)
        }
        // removeVideo8 holds the audioMimeType choice shown in the first dropdown.
        val removeVideo8 =
            removeVideo2 as MutableState<AudioMimeType>
        var removeVideo14 =
            V2.s_2.c(
                composerImpl,
                false,
                1436730648
            )
        if (removeVideo14 == empty) {
            removeVideo14 =
                h1_2.d(
                    VideoMimeType.SAME_AS_INPUT,
                    policy
                )
            composerImpl.o(removeVideo14)
        }
        // removeVideo20 holds the videoMimeType choice.
        val removeVideo20 =
            removeVideo14 as MutableState<VideoMimeType>
        var removeVideo26 =
            V2.s_2.c(
                composerImpl,
                false,
                1436734120
            )
        if (removeVideo26 == empty) {
            removeVideo26 =
                h1_2.d(
                    false,
                    policy
                )
            composerImpl.o(removeVideo26)
        }
        // removeVideo32 is the on/off flag of the pitch slider, whose value is contrastSliderMin.
        val removeVideo32 =
            removeVideo26 as MutableState<Boolean>
        var pitchRaw =
            V2.s_2.c(
                composerImpl,
                false,
                1436735786
            )
        if (pitchRaw == empty) {
            pitchRaw =
                x0_2.a(
                    1.0f
                )
            composerImpl.o(pitchRaw)
        }
        // contrastSliderMin is the pitch value, starting at 1.0 on a 0.5 to 2.0 slider.
        val contrastSliderMin =
            pitchRaw as l0_2
        var scaleEnabled22 =
            V2.s_2.c(
                composerImpl,
                false,
                1436737896
            )
        if (scaleEnabled22 == empty) {
            scaleEnabled22 =
                h1_2.d(
                    false,
                    policy
                )
            composerImpl.o(scaleEnabled22)
        }
        // hueSliderMin2 backs the sampleRateHz48000 switch.
        val hueSliderMin2 =
            scaleEnabled22 as MutableState<Boolean>
        var scaleEnabled28 =
            V2.s_2.c(
                composerImpl,
                false,
                1436739752
            )
        if (scaleEnabled28 == empty) {
            scaleEnabled28 =
                h1_2.d(
                    false,
                    policy
                )
            composerImpl.o(scaleEnabled28)
        }
        // removeVideo58 backs the skipSilence switch.
        val removeVideo58 =
            scaleEnabled28 as MutableState<Boolean>
        var scaleEnabled34 =
            V2.s_2.c(
                composerImpl,
                false,
                1436741896
            )
        if (scaleEnabled34 == empty) {
            scaleEnabled34 =
                h1_2.d(
                    false,
                    policy
                )
            composerImpl.o(scaleEnabled34)
        }
        // scaleVolumeEnabled is the on/off flag of the scaleVolume slider.
        val scaleVolumeEnabled =
            scaleEnabled34 as MutableState<Boolean>
        var scaleVolmingTrack10 =
            V2.s_2.c(
                composerImpl,
                false,
                1436743754
            )
        if (scaleVolmingTrack10 == empty) {
            scaleVolmingTrack10 =
                x0_2.a(
                    1.0f
                )
            composerImpl.o(scaleVolmingTrack10)
        }
        // scaleSliderMin10 is the scaleVolume value, starting at 1.0 on a 0.51 to 5.0 slider.
        val scaleSliderMin10 =
            scaleVolmingTrack10 as l0_2
        var scaleEnabledTrack4 =
            V2.s_2.c(
                composerImpl,
                false,
                1436745960
            )
        if (scaleEnabledTrack4 == empty) {
            scaleEnabledTrack4 =
                h1_2.d(
                    false,
                    policy
                )
            composerImpl.o(scaleEnabledTrack4)
        }
        // volumeThumbColor4 is the toggle of the scaleSliders pair.
        val volumeThumbColor4 =
            scaleEnabledTrack4 as MutableState<Boolean>
        var videoEnabledTrack4 =
            V2.s_2.c(
                composerImpl,
                false,
                1436747818
            )
        if (videoEnabledTrack4 == empty) {
            videoEnabledTrack4 =
                x0_2.a(
                    1.0f
                )
            composerImpl.o(videoEnabledTrack4)
        }
        // enableEnvelope4 is the first scaleSliders value, starting at 1.0.
        val enableEnvelope4 =
            videoEnabledTrack4 as l0_2
        var hhhEnvelope6 =
            V2.s_2.c(
                composerImpl,
                false,
                1436749738
            )
        if (hhhEnvelope6 == empty) {
            hhhEnvelope6 =
                x0_2.a(
                    1.0f
                )
            composerImpl.o(hhhEnvelope6)
        }
        // hueSliderMax6 is the second scaleSliders value, starting at 1.0.
        val hueSliderMax6 =
            hhhEnvelope6 as l0_2
        var oscEnvelope8 =
            V2.s_2.c(
                composerImpl,
                false,
                1436751559
            )
        if (oscEnvelope8 == empty) {
            oscEnvelope8 =
                a1_2.a(
                    0
                )
            composerImpl.o(oscEnvelope8)
        }
        // enableEnvelopeSync4 holds the rotation Int, which the dropdown limits to 0, 90, 180 or
        // 270.
        val enableEnvelopeSync4 =
            oscEnvelope8 as m0_2
        var oscEnvelopeTrack4 =
            V2.s_2.c(
                composerImpl,
                false,
                1436754279
            )
        if (oscEnvelopeTrack4 == empty) {
            oscEnvelopeTrack4 =
                h1_2.d(
                    null,
                    policy
                )
            composerImpl.o(oscEnvelopeTrack4)
        }
        // hhhFadeTrack6 holds the chosen VideoColorFilter. Null is both its start value and the
        // first option in the list.
        val hhhFadeTrack6 =
            oscEnvelopeTrack4 as MutableState<VideoColorFilter?>
        var oscEnvelopeTrack8 =
            V2.s_2.c(
                composerImpl,
                false,
                1436756488
            )
        if (oscEnvelopeTrack8 == empty) {
            oscEnvelopeTrack8 =
                h1_2.d(
                    false,
                    policy
                )
            composerImpl.o(oscEnvelopeTrack8)
        }
        // selectCodec2 is the toggle of the RGBAdjustment group.
        val selectCodec2 =
            oscEnvelopeTrack8 as MutableState<Boolean>
        var oscEnvelopeTrack12 =
            V2.s_2.c(
                composerImpl,
                false,
                1436758090
            )
        if (oscEnvelopeTrack12 == empty) {
            oscEnvelopeTrack12 =
                x0_2.a(
                    1.0f
                )
            composerImpl.o(oscEnvelopeTrack12)
        }
        // triangleSliderMax16 is the red value, starting at 1.0 on a 0 to 2 range.
        val triangleSliderMax16 =
            oscEnvelopeTrack12 as l0_2
        var bloopEnvelopeTrack16 =
            V2.s_2.c(
                composerImpl,
                false,
                1436759818
            )
        if (bloopEnvelopeTrack16 == empty) {
            bloopEnvelopeTrack16 =
                x0_2.a(
                    1.0f
                )
            composerImpl.o(bloopEnvelopeTrack16)
        }
        // triangleSliderMax22 is the green value, starting at 1.0 on a 0 to 2 range.
        val triangleSliderMax22 =
            bloopEnvelopeTrack16 as l0_2
        var bloopSpikeTrack2 =
            V2.s_2.c(
                composerImpl,
                false,
                1436761514
            )
        if (bloopSpikeTrack2 == empty) {
            bloopSpikeTrack2 =
                x0_2.a(
                    1.0f
                )
            composerImpl.o(bloopSpikeTrack2)
        }
        // triangleSliderMax28 is the blue value, starting at 1.0 on a 0 to 2 range.
        val triangleSliderMax28 =
            bloopSpikeTrack2 as l0_2
        var bloopSpikeTrack8 =
            V2.s_2.c(
                composerImpl,
                false,
                1436763816
            )
        if (bloopSpikeTrack8 == empty) {
            bloopSpikeTrack8 =
                h1_2.d(
                    false,
                    policy
                )
            composerImpl.o(bloopSpikeTrack8)
        }
        // retainEnvelope6 is the toggle of the HSLAdjustments group.
        val retainEnvelope6 =
            bloopSpikeTrack8 as MutableState<Boolean>
        var bloopSpikeTrack12 =
            V2.s_2.c(
                composerImpl,
                false,
                1436765418
            )
        if (bloopSpikeTrack12 == empty) {
            bloopSpikeTrack12 =
                x0_2.a(
                    0.0f
                )
            composerImpl.o(bloopSpikeTrack12)
        }
        // pitchSliderMax12 is the first HSL value, starting at 0.0 on a -360 to 360 range.
        val pitchSliderMax12 =
            bloopSpikeTrack12 as l0_2
        var bloopSpikeTrack18 =
            V2.s_2.c(
                composerImpl,
                false,
                1436767306
            )
        if (bloopSpikeTrack18 == empty) {
            bloopSpikeTrack18 =
                x0_2.a(
                    0.0f
                )
            composerImpl.o(bloopSpikeTrack18)
        }
        // bloopSpikeTrack24 is the saturation value, starting at 0.0 on a -100 to 100 range.
        val bloopSpikeTrack24 =
            bloopSpikeTrack18 as l0_2
        var bloopSpikeTrack30 =
            V2.s_2.c(
                composerImpl,
                false,
                1436769162
            )
        if (bloopSpikeTrack30 == empty) {
            bloopSpikeTrack30 =
                x0_2.a(
                    0.0f
                )
            composerImpl.o(bloopSpikeTrack30)
        }
        // bloopSpikeTrack38 is the lightness value, starting at 0.0 on a -100 to 100 range.
        val bloopSpikeTrack38 =
            bloopSpikeTrack30 as l0_2
        var bloopSpikeTrack44 =
            V2.s_2.c(
                composerImpl,
                false,
                1436771304
            )
        if (bloopSpikeTrack44 == empty) {
            bloopSpikeTrack44 =
                h1_2.d(
                    false,
                    policy
                )
            composerImpl.o(bloopSpikeTrack44)
        }
        // bloopSpikeTrack46 is the on/off flag of the contrast slider.
        val bloopSpikeTrack46 =
            bloopSpikeTrack44 as MutableState<Boolean>
        var bloopSpikeTrack52 =
            V2.s_2.c(
                composerImpl,
                false,
                1436773066
            )
        if (bloopSpikeTrack52 == empty) {
            bloopSpikeTrack52 =
                x0_2.a(
                    0.0f
                )
            composerImpl.o(bloopSpikeTrack52)
        }
        // bloopSpikeTrack58 is the contrast value, starting at 0.0 on a -1 to 1 range.
        val bloopSpikeTrack58 =
            bloopSpikeTrack52 as l0_2
        var bloopSpikeTrack60 =
            V2.s_2.c(
                composerImpl,
                false,
                1436775304
            )
        if (bloopSpikeTrack60 == empty) {
            bloopSpikeTrack60 =
                h1_2.d(
                    false,
                    policy
                )
            composerImpl.o(bloopSpikeTrack60)
        }
        // bloopSpikeTrack68 is the toggle of textOverlayInput.
        val bloopSpikeTrack68 =
            bloopSpikeTrack60 as MutableState<Boolean>
        var bloopSpikeTrack72 =
            V2.s_2.c(
                composerImpl,
                false,
                1436777173
            )
        if (bloopSpikeTrack72 == empty) {
            bloopSpikeTrack72 =
                h1_2.d(
                    H_2(
                        "",
                        0L,
                        6
                    ), policy
                )
            composerImpl.o(bloopSpikeTrack72)
        }
        // bloopSpikeTrack76 holds the H_2 value edited by textOverlayInput.
        val bloopSpikeTrack76 =
            bloopSpikeTrack72 as MutableState<H_2>
        var bloopSpikeTrack80 =
            V2.s_2.c(
                composerImpl,
                false,
                1436779816
            )
        if (bloopSpikeTrack80 == empty) {
            bloopSpikeTrack80 =
                h1_2.d(
                    false,
                    policy
                )
            composerImpl.o(bloopSpikeTrack80)
        }
        // bloopSpikeTrack82 is the visible flag of showOverlayImage.
        val bloopSpikeTrack82 =
            bloopSpikeTrack80 as MutableState<Boolean>
        var bloopSpikeTrack88 =
            V2.s_2.c(
                composerImpl,
                false,
                1436781898
            )
        if (bloopSpikeTrack88 == empty) {
            bloopSpikeTrack88 =
                x0_2.a(
                    0.0f
                )
            composerImpl.o(bloopSpikeTrack88)
        }
        // host92 is the overlay alpha, starting at 0.0 on showOverlayImage's 0 to 1 slider.
        val host92 =
            bloopSpikeTrack88 as l0_2
        var bloopSpikeTrack96 =
            V2.s_2.c(
                composerImpl,
                false,
                1436783752
            )
        if (bloopSpikeTrack96 == empty) {
            bloopSpikeTrack96 =
                b1_2.a(
                    0L
                )
            composerImpl.o(bloopSpikeTrack96)
        }
        // positionState is the startMs read by showTimeRangeSlider and written through its
        // onStart. It is the one holder not passed to ApplyTransformAction.
        val positionState =
            bloopSpikeTrack96 as n0_2
        composerImpl.U(false)
        val fillModifier =
            androidx.compose.ui.f_2.a_2.a
        val fillWidth =
            androidx.compose.foundation.layout.i_2.c
        val matchParentSize =
            Y.j_2.e(
                I0.c_2.a_2.a,
                false
            )
        // The outer box reads its hash from G(), where the other functions in this file read P_3.
        val currentCompositeKeyHash =
            composerImpl.G()
        val currentCompositionLocalMap =
            composerImpl.Q()
        val modifier =
            androidx.compose.ui.e_2.c(
                fillWidth,
                composerImpl
            )
        val applier =
            h1.g_2.a_2.b_5
        // starterPack and applier are read once here and reused for the inner column's node.
        val starterPack =
            composerImpl.a
        if (starterPack !is w0.e_2) {
            eA.k_2.b()
        }
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.C(applier)
        } else {
            composerImpl.n()
        }
        val atData =
            h1.g_2.a_2.e
        u1_2.a(
            atData,
            matchParentSize,
            composerImpl
        )
        val localMapSetter =
            h1.g_2.a_2.d_4
        u1_2.a(
            localMapSetter,
            currentCompositionLocalMap,
            composerImpl
        )
        val keyHashSetter =
            h1.g_2.a_2.f
        if (composerImpl.O || (!Intrinsics.a(
                composerImpl.v(),
                currentCompositeKeyHash
            ))
        ) {
            P.b_2.f(
                currentCompositeKeyHash,
                composerImpl,
                currentCompositeKeyHash,
                keyHashSetter
            )
        }
        val modifierWithFiles =
            h1.g_2.a_2.c_5
        u1_2.a(
            modifierWithFiles,
            modifier,
            composerImpl
        )
        // place is kept until the end, where it aligns the loading overlay inside this outer box.
        val place =
            androidx.compose.foundation.layout.d_2.a
        // The inner column spans the full width through fillWidth and w0_2.b over
        // w0_2.a(composerImpl), and sectionPadding spaces its children.
        val copiedPlace2 =
            w0_2.b(
                fillWidth,
                w0_2.a(
                    composerImpl
                )
            )
        val sectionPadding = 12f
        val appliedPlace =
            Y.s_2.a(
                Y.d_2.i(
                    sectionPadding
                ), I0.c_2.a_2.n, composerImpl, 54
            )
        val topModifier =
            composerImpl.G()
        val send =
            composerImpl.Q()
        val parametersModifier =
            androidx.compose.ui.e_2.c(
                copiedPlace2,
                composerImpl
            )
        if (starterPack !is w0.e_2) {
            eA.k_2.b()
        }
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.C(applier)
        } else {
            composerImpl.n()
        }
        u1_2.a(
            atData,
            appliedPlace,
            composerImpl
        )
        u1_2.a(
            localMapSetter,
            send,
            composerImpl
        )
        if (composerImpl.O || (!Intrinsics.a(
                composerImpl.v(),
                topModifier
            ))
        ) {
            P.b_2.f(
                topModifier,
                composerImpl,
                topModifier,
                keyHashSetter
            )
        }
        u1_2.a(
            modifierWithFiles,
            parametersModifier,
            composerImpl
        )
        // The close icon is sized by i_2.k(…, 50) and calls actions.onClose through
        // clickableNoRipple.
        val border =
            androidx.compose.foundation.layout.i_2.k(
                fillModifier,
                50
            )
        val cornerFill =
            ModifierExt.clickableNoRipple(
                border,
                actions.onClose
            )
        X_2.a(
            l1.d_2.a(
                2131231575,
                composerImpl,
                0
            ),
            cornerFill,
            null,
            null,
            0.0f,
            null,
            composerImpl,
            48,
            120
        )
        val padding =
            androidx.compose.foundation.layout.i_2.a
        val copiedPlace4 =
            state.media.uri
        val description =
            positionState.j()
        val sampleTimesMs =
            state.media.durationMs
        // bitmaps8 is trimRange8's current value. The trim row shows it and reports edits through
        // sec, which writes trimRange8.
        val bitmaps8 =
            trimRange8.value
        composerImpl.L(-1070211659)
        var asyncUuid =
            composerImpl.v()
        if (asyncUuid == empty) {
            asyncUuid = { position: Long -> positionState.value = position }
            composerImpl.o(asyncUuid)
        }
        val data9 =
            asyncUuid as (Long) -> Unit
        var hhhDWQ =
            V2.s_2.c(
                composerImpl,
                false,
                -1070207909
            )
        if (hhhDWQ == empty) {
            hhhDWQ = { range: ValueRange<Float> -> trimRange8.value = range }
            composerImpl.o(hhhDWQ)
        }
        val sec =
            hhhDWQ as (ValueRange<Float>) -> Unit
        composerImpl.U(false)
        // 1600512 is 3072 + 24576 + 1572864, which fills the onStart, modifier and onRange slots.
        // changed1 is 0, so position and onRange are used, and the trim row is drawn.
        showTimeRangeSlider(
            copiedPlace4,
            description,
            sampleTimesMs,
            data9,
            padding,
            bitmaps8,
            sec,
            composerImpl,
            1600512,
            0
        )
        val rememberRectangle =
            l1.b_2.a(
                2131100430,
                composerImpl
            )
        val headlineSmall =
            u1.n_2.h
        D3_2.b(
            "Trim Range",
            null,
            rememberRectangle,
            B1.i_2.g(
                18
            ),
            null,
            headlineSmall,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            199686,
            0,
            131026
        )
        // rowPadding (20) pads the switch and mime-type rows, while sectionPadding (12) pads the
        // effect rows below, through g_2.f for audio and g_2.h for video.
        val rowPadding = 20f
        val tempModifier =
            androidx.compose.foundation.layout.g_2.h(
                padding,
                rowPadding, 0.0f, 2
            )
        val virtualSampleRate =
            scaleEnabled0.value as Boolean
        composerImpl.L(-1070191112)
        var addPlaceholder2 =
            composerImpl.v()
        if (addPlaceholder2 == empty) {
            addPlaceholder2 = { checked: Boolean -> scaleEnabled0.value = checked }
            composerImpl.o(addPlaceholder2)
        }
        val mountState2 =
            addPlaceholder2 as (Boolean) -> Unit
        composerImpl.U(false)
        // 3462 is 6 + 384 + 3072, which fills the label, setter and modifier slots. Only slot 1,
        // the current Boolean, is left to be checked.
        TransformControls.switchRow(
            "removeAudio",
            virtualSampleRate,
            mountState2,
            tempModifier,
            composerImpl,
            3462
        )
        val mountStateModifier2 =
            androidx.compose.foundation.layout.g_2.h(
                padding,
                rowPadding, 0.0f, 2
            )
        val virtualTime =
            scaleVolming8.value as Boolean
        composerImpl.L(-1070181096)
        var removeVideoSetterRaw =
            composerImpl.v()
        if (removeVideoSetterRaw == empty) {
            removeVideoSetterRaw = { checked: Boolean -> scaleVolming8.value = checked }
            composerImpl.o(removeVideoSetterRaw)
        }
        val mountState8 =
            removeVideoSetterRaw as (Boolean) -> Unit
        composerImpl.U(false)
        TransformControls.switchRow(
            "removeVideo",
            virtualTime,
            mountState8,
            mountStateModifier2,
            composerImpl,
            3462
        )
        val uiVisible =
            androidx.compose.foundation.layout.g_2.h(
                padding,
                rowPadding, 0.0f, 2
            )
        val samples2 =
            (removeVideo8.value as AudioMimeType).toString()
        // The dropdown's options come from ZA.a_2.c over AudioMimeType.entries, and the shown text
        // is the current value's toString().
        val supportedChannelCount =
            ZA.a_2.c(AudioMimeType.entries)
        composerImpl.L(-1070167942)
        var audioMimeRaw = composerImpl.v()
        if (audioMimeRaw == empty) {
            audioMimeRaw = { selected: AudioMimeType -> removeVideo8.value = selected }
            composerImpl.o(audioMimeRaw)
        }
        val audioMimeType =
            audioMimeRaw as (AudioMimeType) -> Unit
        composerImpl.U(false)
        // 27654 is 6 + 3072 + 24576, which fills the label, setter and modifier slots. The shown
        // text and the options list are left to be checked.
        TransformControls.optionDropdown(
            "audioMimeType",
            samples2,
            supportedChannelCount,
            audioMimeType,
            uiVisible,
            composerImpl,
            27654
        )
        val uiVisiblePadding =
            androidx.compose.foundation.layout.g_2.h(
                padding,
                rowPadding, 0.0f, 2
            )
        val pauseOnInit =
            (removeVideo20.value as VideoMimeType).toString()
        val NUMBER_OF_ELEMENTS_BETWEEN_LANES =
            ZA.a_2.c(VideoMimeType.entries)
        composerImpl.L(-1070154726)
        var videoMimeRaw = composerImpl.v()
        if (videoMimeRaw == empty) {
            videoMimeRaw = { selected: VideoMimeType -> removeVideo20.value = selected }
            composerImpl.o(videoMimeRaw)
        }
        val videoMimeType =
            videoMimeRaw as (VideoMimeType) -> Unit
        composerImpl.U(false)
        TransformControls.optionDropdown(
            "videoMimeType",
            pauseOnInit,
            NUMBER_OF_ELEMENTS_BETWEEN_LANES,
            videoMimeType,
            uiVisiblePadding,
            composerImpl,
            27654
        )
        D3_2.b(
            "audioEffects",
            null,
            l1.b_2.a(
                2131100430,
                composerImpl
            ), B1.i_2.g(
                18
            ), null, headlineSmall, null, 0L,
            null, null, 0L, 0, false, 0, 0, null,
            null, composerImpl, 199686, 0, 131026
        )
        val childAlignment =
            androidx.compose.foundation.layout.g_2.f(
                padding,
                sectionPadding
            )
        val fadeEnvelope2 =
            contrastSliderMin.d()
        val hhhDWQ4 =
            removeVideo32.value as Boolean
        composerImpl.L(-1070135822)
        var oscEnvelopeTrack = composerImpl.v()
        if (oscEnvelopeTrack == empty) {
            // This writes the pitch value. Range limits come only from the slider's 0.5 and 2.0
            // bounds, not from this lambda.
            oscEnvelopeTrack = { value: Float -> contrastSliderMin.value = value }
            composerImpl.o(oscEnvelopeTrack)
        }
        val floatValue38 =
            oscEnvelopeTrack as (Float) -> Unit
        var equalizerEnvelope12 =
            V2.s_2.c(
                composerImpl,
                false,
                -1070134213
            )
        if (equalizerEnvelope12 == empty) {
            equalizerEnvelope12 = { enabled: Boolean -> removeVideo32.value = enabled }
            composerImpl.o(equalizerEnvelope12)
        }
        val getEnvelopeValue2 =
            equalizerEnvelope12 as (Boolean) -> Unit
        composerImpl.U(false)
        // 14355888 is 0xdb0 plus 0xdb0 shifted left 12. It fills slots 1 to 3 (minimum, maximum,
        // label) and slots 5 to 7 (value setter, toggle setter, modifier), leaving the value and
        // the enabled flag to be checked.
        TransformControls.toggleSlider(
            fadeEnvelope2,
            0.5f,
            2.0f,
            "pitch",
            hhhDWQ4,
            floatValue38,
            getEnvelopeValue2,
            childAlignment,
            composerImpl,
            14355888,
            0
        )
        val uiThreadTaskExecutor =
            androidx.compose.foundation.layout.g_2.f(
                padding,
                sectionPadding
            )
        val equalizerEnvelope6 =
            hueSliderMin2.value as Boolean
        composerImpl.L(-1070124130)
        var sampleRateRaw = composerImpl.v()
        if (sampleRateRaw == empty) {
            sampleRateRaw = { checked: Boolean -> hueSliderMin2.value = checked }
            composerImpl.o(sampleRateRaw)
        }
        val booleanValue32 =
            sampleRateRaw as (Boolean) -> Unit
        composerImpl.U(false)
        // This uses the same switch flags 3462 as the removeAudio row.
        TransformControls.switchRow(
            "sampleRateHz48000",
            equalizerEnvelope6,
            booleanValue32,
            uiThreadTaskExecutor,
            composerImpl,
            3462
        )
        val BAND_COUNT2 =
            androidx.compose.foundation.layout.g_2.f(
                padding,
                sectionPadding
            )
        val skipSilenceValue =
            removeVideo58.value as Boolean
        composerImpl.L(-1070114344)
        var equalizerEnvelope14 =
            composerImpl.v()
        if (equalizerEnvelope14 == empty) {
            equalizerEnvelope14 = { checked: Boolean -> removeVideo58.value = checked }
            composerImpl.o(equalizerEnvelope14)
        }
        val capsSampled =
            equalizerEnvelope14 as (Boolean) -> Unit
        composerImpl.U(false)
        TransformControls.switchRow(
            "skipSilence",
            skipSilenceValue,
            capsSampled,
            BAND_COUNT2,
            composerImpl,
            3462
        )
        val bandHistoryCapacity =
            androidx.compose.foundation.layout.g_2.f(
                padding,
                sectionPadding
            )
        val floatValue46 =
            scaleSliderMin10.d()
        val equalizerEnvelope22 =
            scaleVolumeEnabled.value as Boolean
        composerImpl.L(-1070101640)
        var oscEnvelopeTrack26 = composerImpl.v()
        if (oscEnvelopeTrack26 == empty) {
            oscEnvelopeTrack26 = { value: Float -> scaleSliderMin10.value = value }
            composerImpl.o(oscEnvelopeTrack26)
        }
        val SAMPLE_INPUT_ROWS =
            oscEnvelopeTrack26 as (Float) -> Unit
        var equalizerEnvelopeFade =
            V2.s_2.c(
                composerImpl,
                false,
                -1070099839
            )
        if (equalizerEnvelopeFade == empty) {
            equalizerEnvelopeFade = { enabled: Boolean -> scaleVolumeEnabled.value = enabled }
            composerImpl.o(equalizerEnvelopeFade)
        }
        val scaleVolumeToggle =
            equalizerEnvelopeFade as (Boolean) -> Unit
        composerImpl.U(false)
        // The scaleVolume slider runs from 0.51 to 5.0 and uses the same flag value as the pitch
        // slider.
        TransformControls.toggleSlider(
            floatValue46,
            0.51f,
            5.0f,
            "scaleVolume",
            equalizerEnvelope22,
            SAMPLE_INPUT_ROWS,
            scaleVolumeToggle,
            bandHistoryCapacity,
            composerImpl,
            14355888,
            0
        )
        D3_2.b(
            "videoEffects",
            null,
            l1.b_2.a(
                2131100430,
                composerImpl
            ), B1.i_2.g(
                18
            ), null, headlineSmall, null, 0L,
            null, null, 0L, 0, false, 0, 0, null,
            null, composerImpl, 199686, 0, 131026
        )
        val videoScaleModifier =
            androidx.compose.foundation.layout.g_2.h(
                padding,
                sectionPadding, 0.0f, 2
            )
        val scaleXValue =
            enableEnvelope4.d()
        val scaleYValue =
            hueSliderMax6.d()
        val videoScaleEnabled =
            volumeThumbColor4.value as Boolean
        composerImpl.L(-1070072808)
        var scaleXRaw = composerImpl.v()
        if (scaleXRaw == empty) {
            scaleXRaw = { value: Float -> enableEnvelope4.value = value }
            composerImpl.o(scaleXRaw)
        }
        val onScaleX =
            scaleXRaw as (Float) -> Unit
        var scaleYRaw =
            V2.s_2.c(
                composerImpl,
                false,
                -1070070888
            )
        if (scaleYRaw == empty) {
            scaleYRaw = { value: Float -> hueSliderMax6.value = value }
            composerImpl.o(scaleYRaw)
        }
        val onScaleY =
            scaleYRaw as (Float) -> Unit
        var videoScaleToggleRaw =
            V2.s_2.c(
                composerImpl,
                false,
                -1070069088
            )
        if (videoScaleToggleRaw == empty) {
            videoScaleToggleRaw = { enabled: Boolean -> volumeThumbColor4.value = enabled }
            composerImpl.o(videoScaleToggleRaw)
        }
        val onVideoScaleToggle =
            videoScaleToggleRaw as (Boolean) -> Unit
        composerImpl.U(false)
        // Both scale values and the shared toggle go to scaleSliders together, so one switch
        // governs the X and Y values.
        TransformControls.scaleSliders(
            scaleXValue,
            scaleYValue,
            videoScaleEnabled,
            onScaleX,
            onScaleY,
            onVideoScaleToggle,
            videoScaleModifier,
            composerImpl,
            113470518,
            3510
        )
        val rotationModifier =
            androidx.compose.foundation.layout.g_2.h(
                padding,
                sectionPadding, 0.0f, 2
            )
        // The current rotation is shown through the Int's toString(). The options list holds
        // exactly 0, 90, 180 and 270.
        val rotationText =
            enableEnvelopeSync4.x().toString()
        val rotationOptions =
            ZA.a_2.a(
                arrayOf<Int>(0, 90, 180, 270)
            )
        composerImpl.L(-1070056523)
        var rotationRaw = composerImpl.v()
        if (rotationRaw == empty) {
            rotationRaw = { degrees: Int -> enableEnvelopeSync4.value = degrees }
            composerImpl.o(rotationRaw)
        }
        val onRotation = rotationRaw as (Int) -> Unit
        composerImpl.U(false)
        // 28038 is 27654 + 384. Unlike the other dropdowns, it also fills the options slot, since
        // this list is built from constants.
        TransformControls.optionDropdown(
            "rotation",
            rotationText,
            rotationOptions,
            onRotation,
            rotationModifier,
            composerImpl,
            28038
        )
        val colorFilterModifier =
            androidx.compose.foundation.layout.g_2.h(
                padding,
                sectionPadding, 0.0f, 2
            )
        // toString() on a null filter gives "null", which is how the empty choice is labeled.
        val colorFilterText =
            (hhhFadeTrack6.value as VideoColorFilter?).toString()
        // The options list starts with null, followed by every VideoColorFilter entry added
        // through addAll_2.
        val colorFilterOptions =
            ZA.a_2.a(
                arrayOf<VideoColorFilter?>(null)
            ).addAll_2(VideoColorFilter.entries)
        composerImpl.L(-1070041704)
        var colorFilterRaw = composerImpl.v()
        if (colorFilterRaw == empty) {
            colorFilterRaw = { selected: VideoColorFilter? -> hhhFadeTrack6.value = selected }
            composerImpl.o(colorFilterRaw)
        }
        val onColorFilter =
            colorFilterRaw as (VideoColorFilter?) -> Unit
        composerImpl.U(false)
        TransformControls.optionDropdown(
            "colorFilter",
            colorFilterText,
            colorFilterOptions,
            onColorFilter,
            colorFilterModifier,
            composerImpl,
            27654
        )
        val rgbModifier =
            androidx.compose.foundation.layout.g_2.h(
                padding,
                sectionPadding, 0.0f, 2
            )
        val redValue =
            triangleSliderMax16.d()
        val greenValue =
            triangleSliderMax22.d()
        val blueValue =
            triangleSliderMax28.d()
        val rgbEnabled =
            selectCodec2.value as Boolean
        composerImpl.L(-1070017360)
        var redRaw = composerImpl.v()
        if (redRaw == empty) {
            redRaw = { value: Float -> triangleSliderMax16.value = value }
            composerImpl.o(redRaw)
        }
        val onRed = redRaw as (Float) -> Unit
        var greenRaw =
            V2.s_2.c(
                composerImpl,
                false,
                -1070015694
            )
        if (greenRaw == empty) {
            greenRaw = { value: Float -> triangleSliderMax22.value = value }
            composerImpl.o(greenRaw)
        }
        val onGreen = greenRaw as (Float) -> Unit
        var blueRaw =
            V2.s_2.c(
                composerImpl,
                false,
                -1070013999
            )
        if (blueRaw == empty) {
            blueRaw = { value: Float -> triangleSliderMax28.value = value }
            composerImpl.o(blueRaw)
        }
        val onBlue = blueRaw as (Float) -> Unit
        var rgbToggleRaw =
            V2.s_2.c(
                composerImpl,
                false,
                -1070012413
            )
        if (rgbToggleRaw == empty) {
            rgbToggleRaw = { enabled: Boolean -> selectCodec2.value = enabled }
            composerImpl.o(rgbToggleRaw)
        }
        val onRgbToggle = rgbToggleRaw as (Boolean) -> Unit
        composerImpl.U(false)
        // Three channels each run from 0 to 2 and start at 1.0. One rgbEnabled flag and one setter
        // govern the whole group.
        TransformControls.channelSliders(
            "RGBAdjustment",
            "red", redValue, 0.0f, 2.0f,
            "green", greenValue, 0.0f, 2.0f,
            "blue", blueValue, 0.0f, 2.0f,
            rgbEnabled,
            onRed,
            onGreen,
            onBlue,
            onRgbToggle,
            rgbModifier,
            composerImpl,
            918776886,
            115040688
        )
        val hslModifier =
            androidx.compose.foundation.layout.g_2.h(
                padding,
                sectionPadding, 0.0f, 2
            )
        val hueValue =
            pitchSliderMax12.d()
        val saturationValue =
            bloopSpikeTrack24.d()
        val lightnessValue =
            bloopSpikeTrack38.d()
        val hslEnabled =
            retainEnvelope6.value as Boolean
        composerImpl.L(-1069986576)
        var hueRaw = composerImpl.v()
        if (hueRaw == empty) {
            hueRaw = { value: Float -> pitchSliderMax12.value = value }
            composerImpl.o(hueRaw)
        }
        val onHue = hueRaw as (Float) -> Unit
        var saturationRaw =
            V2.s_2.c(
                composerImpl,
                false,
                -1069984905
            )
        if (saturationRaw == empty) {
            saturationRaw = { value: Float -> bloopSpikeTrack24.value = value }
            composerImpl.o(saturationRaw)
        }
        val onSaturation = saturationRaw as (Float) -> Unit
        var lightnessRaw =
            V2.s_2.c(
                composerImpl,
                false,
                -1069983050
            )
        if (lightnessRaw == empty) {
            lightnessRaw = { value: Float -> bloopSpikeTrack38.value = value }
            composerImpl.o(lightnessRaw)
        }
        val onLightness = lightnessRaw as (Float) -> Unit
        var hslToggleRaw =
            V2.s_2.c(
                composerImpl,
                false,
                -1069981309
            )
        if (hslToggleRaw == empty) {
            hslToggleRaw = { enabled: Boolean -> retainEnvelope6.value = enabled }
            composerImpl.o(hslToggleRaw)
        }
        val onHslToggle = hslToggleRaw as (Boolean) -> Unit
        composerImpl.U(false)
        // Hue runs from -360 to 360, and saturation and lightness from -100 to 100. All three
        // start at 0.0 under the single hslEnabled toggle.
        TransformControls.channelSliders(
            "HSLAdjustments",
            "", hueValue, -360.0f, 360.0f,
            "saturation", saturationValue, -100.0f, 100.0f,
            "lightness", lightnessValue, -100.0f, 100.0f,
            hslEnabled,
            onHue,
            onSaturation,
            onLightness,
            onHslToggle,
            hslModifier,
            composerImpl,
            906190902,
            115040640
        )
        val contrastModifier =
            androidx.compose.foundation.layout.g_2.h(
                padding,
                sectionPadding, 0.0f, 2
            )
        val contrastValue =
            bloopSpikeTrack58.d()
        val contrastEnabled =
            bloopSpikeTrack46.value as Boolean
        composerImpl.L(-1069968203)
        var contrastRaw = composerImpl.v()
        if (contrastRaw == empty) {
            contrastRaw = { value: Float -> bloopSpikeTrack58.value = value }
            composerImpl.o(contrastRaw)
        }
        val onContrast = contrastRaw as (Float) -> Unit
        var contrastToggleRaw =
            V2.s_2.c(
                composerImpl,
                false,
                -1069966498
            )
        if (contrastToggleRaw == empty) {
            contrastToggleRaw = { enabled: Boolean -> bloopSpikeTrack46.value = enabled }
            composerImpl.o(contrastToggleRaw)
        }
        val onContrastToggle = contrastToggleRaw as (Boolean) -> Unit
        composerImpl.U(false)
        // 14355840 is the pitch flag value minus 48. Slot 1, the -1.0 minimum, is left to be
        // checked.
        TransformControls.toggleSlider(
            contrastValue,
            -1.0f,
            1.0f,
            "contrast",
            contrastEnabled,
            onContrast,
            onContrastToggle,
            contrastModifier,
            composerImpl,
            14355840,
            0
        )
        val textOverlayModifier =
            androidx.compose.foundation.layout.g_2.h(
                padding,
                sectionPadding, 0.0f, 2
            )
        val textOverlayEnabled =
            bloopSpikeTrack68.value as Boolean
        val textOverlayValue =
            bloopSpikeTrack76.value as H_2
        composerImpl.L(-1069956031)
        var textToggleRaw = composerImpl.v()
        if (textToggleRaw == empty) {
            textToggleRaw = { enabled: Boolean -> bloopSpikeTrack68.value = enabled }
            composerImpl.o(textToggleRaw)
        }
        val onTextToggle = textToggleRaw as (Boolean) -> Unit
        var textValueRaw =
            V2.s_2.c(
                composerImpl,
                false,
                -1069952552
            )
        if (textValueRaw == empty) {
            textValueRaw = { value: H_2 -> bloopSpikeTrack76.value = value }
            composerImpl.o(textValueRaw)
        }
        val onTextValue = textValueRaw as (H_2) -> Unit
        composerImpl.U(false)
        // Both the toggle and the H_2 value are written only by the lambdas above, each built
        // once.
        TransformControls.textOverlayInput(
            textOverlayEnabled,
            onTextToggle,
            textOverlayValue,
            onTextValue,
            textOverlayModifier,
            composerImpl,
            221574
        )
        val overlayModifier =
            androidx.compose.foundation.layout.g_2.h(
                padding,
                sectionPadding, 0.0f, 2
            )
        val overlayAlpha =
            host92.d()
        val overlayEnabled =
            bloopSpikeTrack82.value as Boolean
        composerImpl.L(-1069937277)
        var overlayToggleRaw = composerImpl.v()
        if (overlayToggleRaw == empty) {
            overlayToggleRaw = { enabled: Boolean -> bloopSpikeTrack82.value = enabled }
            composerImpl.o(overlayToggleRaw)
        }
        val onOverlayToggle = overlayToggleRaw as (Boolean) -> Unit
        var overlayAlphaRaw =
            V2.s_2.c(
                composerImpl,
                false,
                -1069935201
            )
        if (overlayAlphaRaw == empty) {
            overlayAlphaRaw = { value: Float -> host92.value = value }
            composerImpl.o(overlayAlphaRaw)
        }
        val onOverlayAlpha = overlayAlphaRaw as (Float) -> Unit
        composerImpl.U(false)
        // 1794048 is 24576 + 196608 + 1572864, which fills the onChange, onSeek and modifier
        // slots. text, alpha, visible and actions.onPickOverlay are checked by showOverlayImage.
        showOverlayImage(
            state.overlayText,
            overlayAlpha,
            overlayEnabled,
            actions.onPickOverlay,
            onOverlayToggle,
            onOverlayAlpha,
            overlayModifier,
            composerImpl,
            1794048
        )
        val applyModifier =
            androidx.compose.foundation.layout.i_2.d(
                androidx.compose.foundation.layout.i_2.o(
                    fillModifier,
                    170
                ), 47
            )
        val applyShape =
            f0.f_2.a(
                22
            )
        val applyDefaults =
            o0.r_2.a
        val applyColors =
            o0.r_2.a(
                l1.b_2.a(
                    2131100432,
                    composerImpl
                ),
                composerImpl,
                0,
                14
            )
        val processing =
            state.isProcessing
        // While state.isProcessing is true, the apply button is disabled and the loading overlay
        // below is drawn.
        val applyEnabled = !processing
        composerImpl.L(-1069919146)
        // The action is rebuilt when actions' slot reports 32 or state's slot reports 4, or on the
        // first pass.
        val applyChanged =
            ((deopt and 112) == 32) or ((deopt and 14) == 4)
        var applyRaw =
            composerImpl.v()
        if (applyChanged || applyRaw == empty) {
            // The action receives the holders themselves rather than values read at this point,
            // along with actions and state.
            val applyAction =
                ApplyTransformAction(
                    actions, state, scaleEnabled0, scaleVolming8, trimRange8, removeVideo8, removeVideo20,
                    contrastSliderMin, removeVideo32, hueSliderMin2, removeVideo58, scaleSliderMin10,
                    scaleVolumeEnabled, enableEnvelope4, hueSliderMax6, volumeThumbColor4, enableEnvelopeSync4,
                    hhhFadeTrack6, triangleSliderMax16, triangleSliderMax22, triangleSliderMax28, selectCodec2,
                    pitchSliderMax12, bloopSpikeTrack24, bloopSpikeTrack38, retainEnvelope6, bloopSpikeTrack58,
                    bloopSpikeTrack46, bloopSpikeTrack76, bloopSpikeTrack68, host92, bloopSpikeTrack82
                )
            composerImpl.o(applyAction)
            applyRaw = applyAction
        }
        val onApply =
            applyRaw as () -> Unit
        composerImpl.U(false)
        // The last flag is 344, where the save and pick buttons use 348. The difference is bit 2,
        // matching index 2, the enabled argument that is passed here as applyEnabled.
        o0.x_2.a(
            onApply,
            applyModifier,
            applyEnabled,
            null,
            null,
            applyShape,
            null,
            applyColors,
            null,
            ClipScreenContent.applyButton,
            composerImpl,
            805306416,
            344
        )
        // This closes the inner column, so the overlay below is added to the outer box rather than
        // to the column.
        composerImpl.U(true)
        composerImpl.L(602848829)
        // The overlay's modifier is fillModifier aligned through place.a with I0.c_2.a_2.e.
        if (processing) {
            LoadingOverlayKt.loadingOverlay(
                place.a(fillModifier, I0.c_2.a_2.e),
                composerImpl,
                0
            )
        }
        composerImpl.U(false)
        // U(true) closes the outer box node opened at the start of the body.
        composerImpl.U(true)
    } else {
        composerImpl.D()
    }
    val kbdVisibility =
        composerImpl.Y()
            ?: return
    kbdVisibility.d =
        { restartComposer: w0.k_2, _: Int ->
            showEditorPanel(
                state,
                actions,
                restartComposer,
                changed or 1
            )
        }
}

/**
 * Trim row with three parts: the formatted value.start, a range slider from value.start to
 * value.end on a 0..endMs scale, and the formatted value.end. Edits go through TrimRangeChange,
 * which is built with value, onEnd and onStart.
 */
fun showDurationSlider(
    endMs: Long,
    value: ValueRange<Float>,
    onStart: (ValueRange<Float>) -> Unit,
    onEnd: (Float) -> Unit,
    modifier: androidx.compose.ui.f_2,
    composer: w0.k_2,
    changed: Int,
) {
    val composerImpl = composer.h(-529973387)
    var bits: Int =
        if ((changed and 6) == 0) ((if (composerImpl.d(endMs)) 4 else 2) or changed) else changed
    if ((changed and 48) == 0) {
        bits = bits or (if (composerImpl.K(value)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        bits = bits or (if (composerImpl.x(onStart)) 256 else 128)
    }
    if ((changed and 3072) == 0) {
        bits = bits or (if (composerImpl.x(onEnd)) 2048 else 1024)
    }
    if ((changed and 24576) == 0) {
        bits = bits or (if (composerImpl.K(modifier)) 16384 else 8192)
    }
    val deopt: Int = bits
    // 9363 is 1 + 2 + 16 + 128 + 1024 + 8192: bit 0 and the lower flags of the five argument
    // slots.
    if ((deopt and 9363) != 9362 || !composerImpl.i()) {
        val rowModifier =
            Z_2.a(
                Y.d_2.g(8), I0.c_2.a_2.k,
                composerImpl, 54
            )
        val compositeKeyHash: Int = composerImpl.P_3
        val rowModifier2 =
            composerImpl.Q()
        val foo =
            androidx.compose.ui.e_2.c(
                modifier,
                composerImpl
            )
        val struct =
            h1.g_2.a_2.b_5
        if (composerImpl.a !is w0.e_2) {
            eA.k_2.b()
        }
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.C(struct)
        } else {
            composerImpl.n()
        }
        u1_2.a(
            h1.g_2.a_2.e,
            rowModifier,
            composerImpl
        )
        u1_2.a(
            h1.g_2.a_2.d_4,
            rowModifier2,
            composerImpl
        )
        if (composerImpl.O || (!Intrinsics.a(
                composerImpl.v(),
                compositeKeyHash
            ))
        ) {
            P.b_2.f(
                compositeKeyHash,
                composerImpl,
                compositeKeyHash,
                h1.g_2.a_2.f
            )
        }
        u1_2.a(
            h1.g_2.a_2.c_5,
            foo,
            composerImpl
        )
        val startMs: Float =
            value.start
        // roundToLong rounds to the nearest whole value, so 1499.6f shows as 1500 ms. It throws
        // for NaN.
        D3_2.b(
            formatDuration(
                startMs.roundToLong()
            ),
            null,
            l1.b_2.a(
                2131100430,
                composerImpl
            ),
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            0,
            0,
            131066
        )
        val weight =
            c0_2.a(
                androidx.compose.ui.f_2.a_2.a,
                1.0f
            )
        val endMs2: Float =
            value.end
        // If value.start is greater than value.end, this Kotlin range is empty.
        val rangeStart = startMs..endMs2
        val rangeEnd = 0.0f..endMs.toFloat()
        val fontFamily =
            m2_2.a(
                l1.b_2.a(
                    2131100430,
                    composerImpl
                ), l1.b_2.a(
                    2131100430,
                    composerImpl
                ), l1.b_2.a(
                    2131100437,
                    composerImpl
                ),
                composerImpl,
                890
            )
        composerImpl.L(-281582486)
        // TrimRangeChange is rebuilt when onStart's slot (bits under 896) equals 256, value's slot
        // equals 32, or onEnd's slot (bits under 7168) equals 2048, and on the first pass.
        val v14 =
            ((deopt and 896) == 256) or (((deopt and 112) == 32) or ((deopt and 7168) == 2048))
        var copiedAutoCloseV17 = composerImpl.v()
        if (v14 || copiedAutoCloseV17 == w0.k_2.a_2.a) {
            copiedAutoCloseV17 = TrimRangeChange(value, onEnd, onStart, 0)
            composerImpl.o(copiedAutoCloseV17)
        }
        val arrowOffset =
            copiedAutoCloseV17 as (ClosedFloatingPointRange<Float>) -> Unit
        composerImpl.U(false)
        // The range slider gets flags 0, so it checks every argument itself.
        G2_2.a(
            rangeStart,
            arrowOffset,
            weight,
            false,
            rangeEnd,
            0,
            null,
            fontFamily,
            composerImpl,
            0
        )
        val bright =
            l1.b_2.a(
                2131100430,
                composerImpl
            )
        // The end label shows value.end rather than endMs, so it follows the trim handle.
        D3_2.b(
            formatDuration(
                endMs2.roundToLong()
            ), null, bright, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null,
            composerImpl, 0, 0, 131066
        )
        composerImpl.U(true)
    } else {
        composerImpl.D()
    }
    val startedRect =
        composerImpl.Y()
            ?: return
    startedRect.d =
        { restartComposer: w0.k_2, _: Int ->
            showDurationSlider(
                endMs,
                value,
                onStart,
                onEnd,
                modifier,
                restartComposer,
                changed or 1
            )
        }
}

/**
 * Splits millis into whole hours, minutes and seconds with truncating Long division and formats
 * them in the default locale. The three-value call is used only when hours > 0. Example: 3,725,000
 * ms gives 3725 s, so 1 hour, 125 / 60 = 2 minutes and 5 seconds. 65,000 ms gives 0 hours and goes
 * to the two-value call with 1 and 5.
 */
fun formatDuration(millis: Long): String {
    // Division truncates toward zero, so -1500 gives -1 second, and that value takes the two-value
    // branch.
    val totalSeconds = millis / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60

    return if (hours > 0) {
        String.format(Locale.getDefault(), "", hours, minutes, seconds)
    } else {
        String.format(Locale.getDefault(), "", minutes, seconds)
    }
}
