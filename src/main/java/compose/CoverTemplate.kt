/*
 * Builds the cover template screen as nested composable functions. CoverTemplateScreen reads
 * viewModel.uiState and passes a CoverLoadState to CoverSection, which draws a title row and then
 * either CoverList or CenteredBox. CoverList's rows come from ActionLambda kind 0 and
 * CoverItemContent, and each row ends in CoverImage. Every function follows one pattern. It builds
 * a dirty bit set from changed and per-parameter checks, and skips the body when the skip test
 * matches. Afterwards, if Y() returns a scope, it stores in scope.d a lambda that calls the same
 * function again with changed or 1.
 */
package compose

import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.f_2
import androidx.compose.ui.platform.T0_2
import app.compose.LoadingIndicatorKt
import app.compose.TitleRowKt
import app.compose.modifier.ClickModifiers
import co.dalleno.profile.ui.profile.covertemplate.viewmodel.ProfileCoverTemplateViewModel
import navigation.actions.CoverTemplateActions
import navigation.events.CoverLoadState

/**
 * Clickable cover image loaded from [coverUrl].
 */
fun CoverImage(
    changed: Int,
    onClick: () -> Unit,
    modifier: f_2,
    coverUrl: String,
    composer: w0.k_2
) {
    // For each parameter whose two bits in changed are zero, a check adds 4, 32 or 256 when it
    // reports true and 2, 16 or 128 otherwise. coverUrl uses bits 1-2, onClick bits 4-5 and
    // modifier bits 7-8.
    val restartComposer = composer.h(433043880)

    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.K(coverUrl)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.x(onClick)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.K(modifier)) 256 else 128
    }

    // The body is skipped only when bits 1, 4 and 7 are set and bit 0 is clear, for example dirty
    // 2 + 16 + 128 = 146. A restart passes changed or 1, so bit 0 fails the test and the body
    // runs.
    if ((dirty and 0x93) == 146 && restartComposer.i()) {
        restartComposer.D()
    } else {
        // Glide loads coverUrl with the click handler attached to the modifier. Only coverUrl's
        // bits from dirty (dirty and 0xe) are passed on with the fixed flags.
        com.bumptech.glide.integration.compose.j_2.a(
            coverUrl,
            ClickModifiers.withClick(
                modifier.G0(androidx.compose.foundation.layout.i_2.a),
                onClick
            ),
            null,
            f1.j_2.a_2.a,
            0f,
            null,
            null,
            null,
            null,
            null,
            restartComposer,
            (dirty and 0xe) or 0x6030,
            0,
            2024
        )
    }

    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = { p1, _ ->
            CoverImage(
                changed = changed or 1,
                onClick = onClick,
                modifier = modifier,
                coverUrl = coverUrl,
                composer = p1 as w0.k_2
            )
        }
    }
}

/**
 * Lazy column listing all [covers].
 */
@Suppress("UNCHECKED_CAST")
fun CoverList(
    covers: ZA.c_2<*>,
    onClick: Function1<*, *>,
    modifier: f_2?,
    composer: w0.k_2,
    changed: Int
) {
    val restartComposer = composer.h(-1381026559)

    // Unlike CoverImage, this function always ORs 0x180 into dirty. So modifier is never checked,
    // and bit 7 of the skip test is always met.
    val dirtyCovers = if ((changed and 6) == 0) {
        changed or if (restartComposer.K(covers)) 4 else 2
    } else {
        changed
    }
    val dirty = (if ((changed and 0x30) == 0) {
        dirtyCovers or if (restartComposer.x(onClick)) 32 else 16
    } else {
        dirtyCovers
    }) or 0x180

    val usedModifier: f_2?
    if ((dirty and 0x93) == 146 && restartComposer.i()) {
        restartComposer.D()
        // When skipped, the incoming modifier is kept for the restart lambda. Otherwise the
        // restart receives f_2.a_2.a, the modifier the list is drawn with.
        usedModifier = modifier
    } else {
        val defaultModifier = f_2.a_2.a

        restartComposer.L(-976624576)

        // invalid is 1 when the covers check gave 4 or the onClick check gave 32. For example,
        // dirty 0x1A4 has covers bits 4 and onClick bits 32, so both count.
        val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x70) != 32) 0 else 1)

        var content = restartComposer.v()

        if (invalid != 0 || content === w0.k_2.a_2.a) {

            // The stored ActionLambda is reused across passes unless invalid is set or storage
            // holds w0.k_2.a_2.a. A covers list or click handler that K or x reports as new
            // therefore gets a new row builder.
            content = ActionLambda(0, covers, onClick)

            restartComposer.o(content)
        }

        val listContent = content as (Z.D_2) -> Unit
        restartComposer.U(false)

        // The last flags come from (dirty shr 6) and 0xe. With 0x180 and no higher bits set, this
        // is 6.
        Z.b_2.a(
            defaultModifier,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            listContent,
            restartComposer,
            (dirty shr 6) and 0xe,
            254
        )
        usedModifier = defaultModifier
    }

    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = { p1, _ ->
            CoverList(
                covers = covers,
                onClick = onClick,
                modifier = usedModifier,
                composer = p1 as w0.k_2,
                changed = changed or 1
            )
        }
    }
}

/**
 * Full-size box with a loading indicator in its center.
 */
fun CenteredBox(
    changed: Int,
    composer: w0.k_2
) {
    val restartComposer = composer.h(-785642490)

    // CenteredBox has no parameters, so it skips only when changed is 0 and i() is true. Its
    // restart passes 1, so the body always runs then.
    if (changed == 0 && restartComposer.i()) {
        restartComposer.D()
    } else {
        val modifier = f_2.a_2.a
        val fillElement: FillElement = androidx.compose.foundation.layout.i_2.c
        val measurePolicy = Y.j_2.e(I0.c_2.a_2.a, false)
        val keyHash = restartComposer.P_3
        val localMap = restartComposer.Q()
        val materialized = androidx.compose.ui.e_2.c(fillElement, restartComposer)
        val factory = h1.g_2.a_2.b_5

        // The node steps keep a fixed order: the w0.e_2 check, then B(), then C(factory) when O is
        // true or n() otherwise. Next come the measure policy, local map, key hash and modifier
        // writes, then the content, and U(true) last. CoverSection repeats the same order.
        if (restartComposer.a !is w0.e_2) {
            eA.k_2.b()
        }
        restartComposer.B()
        if (restartComposer.O) {
            restartComposer.C(factory)
        } else {
            restartComposer.n()
        }
        w0.u1_2.a(h1.g_2.a_2.e, measurePolicy, restartComposer)
        w0.u1_2.a(h1.g_2.a_2.d_4, localMap, restartComposer)
        val setKeyHash = h1.g_2.a_2.f
        // The key hash is written when O is true or the stored value differs from keyHash.
        if (restartComposer.O || restartComposer.v() != keyHash) {
            P.b_2.f(keyHash, restartComposer, keyHash, setKeyHash)
        }
        w0.u1_2.a(h1.g_2.a_2.c_5, materialized, restartComposer)

        LoadingIndicatorKt.LoadingIndicator(
            androidx.compose.foundation.layout.d_2.a.a(modifier, I0.c_2.a_2.e),
            restartComposer,
            0
        )

        restartComposer.U(true)
    }

    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = { p1, _ ->
            CenteredBox(
                changed = changed or 1,
                composer = p1 as w0.k_2
            )
        }
    }
}

/**
 * Column with the title row followed by either the cover list or the loading state.
 */
fun CoverSection(
    coverState: CoverLoadState,
    actions: CoverTemplateActions,
    modifier: f_2,
    composer: w0.k_2,
    changed: Int
) {
    val restartComposer = composer.h(-2044323645)

    // When bit 3 of changed is clear, coverState is checked with K. Otherwise it is checked with
    // x.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) restartComposer.K(coverState) else restartComposer.x(coverState)) 4 else 2) or
            changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.K(actions)) 32 else 16
    }

    if (((if ((changed and 0x180) == 0) dirty or (if (restartComposer.K(modifier)) 256 else 128) else dirty) and
            0x93) == 146 && restartComposer.i()
    ) {
        restartComposer.D()
    } else {
        val background = androidx.compose.foundation.a_2.b(
            modifier.G0(androidx.compose.foundation.layout.i_2.c),
            l1.b_2.a(2131100449, restartComposer),
            P0.F0_2.a
        )

        val measurePolicy = Y.s_2.a(Y.d_2.c, I0.c_2.a_2.m, restartComposer, 0)
        val keyHash = restartComposer.P_3
        val localMap = restartComposer.Q()
        val materialized = androidx.compose.ui.e_2.c(background, restartComposer)
        val factory = h1.g_2.a_2.b_5

        if (restartComposer.a !is w0.e_2) {
            eA.k_2.b()
        }
        restartComposer.B()
        if (restartComposer.O) {
            restartComposer.C(factory)
        } else {
            restartComposer.n()
        }
        w0.u1_2.a(h1.g_2.a_2.e, measurePolicy, restartComposer)
        w0.u1_2.a(h1.g_2.a_2.d_4, localMap, restartComposer)
        val setKeyHash = h1.g_2.a_2.f
        if (restartComposer.O || restartComposer.v() != keyHash) {
            P.b_2.f(keyHash, restartComposer, keyHash, setKeyHash)
        }
        w0.u1_2.a(h1.g_2.a_2.c_5, materialized, restartComposer)

        TitleRowKt.TitleRow(
            null,
            l1.g_2.a(2132017234, restartComposer),
            false,
            2131100449,
            2131100430,
            2131231535,
            null,
            actions.onNavigationClick,
            null,
            restartComposer,
            0,
            325
        )

        // Loaded shows CoverList with changed 0, so CoverList checks covers and onClick itself.
        // Loading shows CenteredBox. Any other CoverLoadState throws NoWhenBranchMatchedException
        // after its L/U(false) pair.
        when {
            coverState is CoverLoadState.Loaded -> {

                // Each branch opens its own L key and closes it with U(false) before the outer
                // U(true).
                restartComposer.L(70645578)

                CoverList(
                    covers = coverState.covers,
                    onClick = actions.onCoverClick,
                    modifier = null,
                    composer = restartComposer,
                    changed = 0
                )

                restartComposer.U(false)
            }

            coverState == CoverLoadState.Loading -> {

                restartComposer.L(70856254)

                CenteredBox(
                    changed = 0,
                    composer = restartComposer
                )

                restartComposer.U(false)
            }

            else -> {

                restartComposer.L(-1660291094)

                restartComposer.U(false)

                throw NoWhenBranchMatchedException()
            }
        }

        restartComposer.U(true)
    }

    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = { p1, _ ->
            CoverSection(
                coverState = coverState,
                actions = actions,
                modifier = modifier,
                composer = p1 as w0.k_2,
                changed = changed or 1
            )
        }
    }
}

/**
 * Cover template screen driven by the view model's UI state.
 */
fun CoverTemplateScreen(
    viewModel: ProfileCoverTemplateViewModel,
    actions: CoverTemplateActions,
    composer: w0.k_2,
    changed: Int
) {
    val restartComposer = composer.h(-1412217865)

    // Only viewModel (bits 1-2) and actions (bits 4-5) are checked, so the skip mask is 0x13 and
    // the target is 18, that is 2 + 16.
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.x(viewModel)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.K(actions)) 32 else 16
    }

    if ((dirty and 0x13) == 18 && restartComposer.i()) {
        restartComposer.D()
    } else {

        // The state comes from viewModel.uiState through E2.b_2.c. Its value is cast to
        // CoverLoadState, and any other type fails with ClassCastException.
        val uiState = E2.b_2.c(
            viewModel.uiState,
            restartComposer
        )

        val modifier = androidx.compose.ui.e_2.a(
            f_2.a_2.a,
            T0_2.a_5,
            Y.s0_2(3)
        )

        // Passing dirty and 0x70 keeps only the actions result, for example 16. CoverSection then
        // skips its own actions check and tests coverState and modifier itself.
        CoverSection(
            coverState = uiState.value as CoverLoadState,
            actions = actions,
            modifier = modifier,
            composer = restartComposer,
            changed = dirty and 0x70
        )
    }

    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = { p1, _ ->
            CoverTemplateScreen(
                viewModel = viewModel,
                actions = actions,
                composer = p1 as w0.k_2,
                changed = changed or 1
            )
        }
    }
}
