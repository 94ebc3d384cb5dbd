/*
 * Lays out text in a padded row and, once the stored line count is above two, makes the row
 * clickable and adds a trailing image. A count holder and a measurer are cached in the composer
 * through v and o; Y7.LineCountEffect, rebuilt only when measurer, text, font weight or width
 * change, goes to w0.P_2.d with the text, and the count read back through lineCountState.x picks
 * both branches.
 */
package profile2

import Y.Z_2
import Y.c0_2
import androidx.compose.ui.platform.y0_2
import o0.D3_2
import w0.a1_2
import w0.m0_2
import w0.u1_2

class ProfileTextLayout(
    @JvmField val text: String,
    textClick: TextClickAction
) : Fz.q_2<Y.q_2, w0.k_2, Int, rz.I_2> {

    /**
     * The assignment compiles only because TextClickAction is a Function0<rz.I_2>, which lets it
     * go straight to noRippleClickable.
     */
    @JvmField
    val textClick: kotlin.jvm.functions.Function0<rz.I_2> = textClick

    override fun l(scope: Y.q_2, composer: w0.k_2, changed: Int): rz.I_2 {
        // When the bits of changed under 6 are zero, ORs in 4 if composer.K(scope) is true and 2
        // otherwise; e.g. changed 0 with K true gives 4.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.K(scope)) 4 else 2) else changed
        // The body is replaced by composer.D() only when dirty's bits under 0x13 equal 18 and
        // composer.i() holds; dirty 4 masks to 0, so the body runs.
        if ((dirty and 0x13) == 18 && composer.i()) {
            composer.D()
        } else {
            val fontSize = B1.i_2.g(14)
            // The width budget is the scope's b() value through D1.b_2.h, minus 52 dp in pixels;
            // it feeds both the measurement and its cache check.
            val maxWidth = D1.b_2.h(scope.b()) - app.common2.DimensionUtils.dpToPx(52)
            composer.L(1501130721)
            val fontWeight = u1.n_2.e
            composer.L(-1080818334)
            // When the slot holds the empty marker, a holder is created with a1_2.a(0) and stored;
            // later passes reuse that same holder.
            var lineCountValue = composer.v()
            val empty = w0.k_2.a_2.a
            if (lineCountValue == empty) {
                lineCountValue = a1_2.a(0)
                composer.o(lineCountValue)
            }
            val lineCountState = lineCountValue as m0_2
            composer.F()

            val fontFamilyResolver = composer.y(y0_2.i_4) as u1.f_2.a_2
            val density = composer.y(y0_2.f_4) as D1.c_2
            val layoutDirection = composer.y(y0_2.l_3) as D1.p_2
            // Using or rather than || evaluates every K and c call on each pass, so none is
            // skipped when an earlier one is already true.
            val measurerChanged = composer.K(fontFamilyResolver) or composer.K(density) or
                composer.K(layoutDirection) or composer.c(8)
            var measurerValue = composer.v()
            if (measurerChanged || measurerValue == empty) {
                measurerValue = p1.M_2(fontFamilyResolver, density, layoutDirection, 8)
                composer.o(measurerValue)
            }
            val measurer = measurerValue as p1.M_2

            // Measures the text off-screen and stores its line count
            composer.L(-1080814782)
            val measureChanged = composer.K(measurer) or composer.K(text) or
                composer.K(fontWeight) or composer.c(maxWidth)
            var measureValue = composer.v()
            if (measureChanged || measureValue == empty) {
                // Passing lineCountState ties this effect's result to the value read through x()
                // below.
                val measureEffect = Y7.LineCountEffect(measurer, text, fontSize, fontWeight, maxWidth, lineCountState, null)
                composer.o(measureEffect)
                measureValue = measureEffect
            }
            @Suppress("UNCHECKED_CAST")
            val measureBlock = measureValue as kotlin.jvm.functions.Function2<cB.L_2, vz.d_2<rz.I_2>, Any?>
            composer.F()
            // Called on every pass with the cached block and text; only a change in the
            // measurement inputs swaps in a new block.
            w0.P_2.d(measureBlock, text, composer)
            // This one count drives both the click modifier and the trailing image, so they switch
            // together.
            val lineCount = lineCountState.x()
            composer.F()

            val modifierCompanion = androidx.compose.ui.f_2.a_2.a
            val fillWidth = androidx.compose.foundation.layout.i_2.a
            // Only clickable when the text does not fit into two lines
            val clickableModifier = if (lineCount > 2)
                Y7.ModifierUtils.noRippleClickable(fillWidth, textClick)
            else fillWidth
            val padding = 16f
            val paddedModifier = androidx.compose.foundation.layout.g_2.j(clickableModifier, padding, padding, padding, 0.0f, 8)

            val hSpace = Z_2.a(Y.d_2.f, I0.c_2.a_2.l, composer, 54)
            val compositeKeyHash = composer.G()
            val localMap = composer.m()
            val materialized = androidx.compose.ui.e_2.c(paddedModifier, composer)
            val createNode = h1.g_2.a_2.b_5
            // When composer.k() is not a w0.e_2, calls eA.k_2.b() and throws before any node work
            // begins.
            if (composer.k() !is w0.e_2) {
                eA.k_2.b()
                throw null
            }
            composer.B()
            // composer.e() decides between creating the node with composer.C(createNode) and
            // calling composer.n(); the same check later forces the key hash write.
            if (composer.e()) {
                composer.C(createNode)
            } else {
                composer.n()
            }
            // Writes the row layout, then the local map, and later the materialized modifier
            // through u1_2.a with their h1.g_2.a_2 setters.
            u1_2.a(h1.g_2.a_2.e, hSpace, composer)
            u1_2.a(h1.g_2.a_2.d_4, localMap, composer)
            val setCompositeKeyHash = h1.g_2.a_2.f
            // The key hash is written when composer.e() is true or the stored value differs from
            // compositeKeyHash, and skipped otherwise.
            if (composer.e() || composer.v() != compositeKeyHash) {
                A6.h_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            u1_2.a(h1.g_2.a_2.c_5, materialized, composer)

            // Uses the same fontSize value that was passed to the measuring effect.
            D3_2.b(
                text, c0_2.a(modifierCompanion, 1.0f), l1.b_2.a(2131100443, composer),
                fontSize, null, null, null, 0L, null, null, B1.i_2.g(20), 2, false, 2, 0, null, null,
                composer, 3072, 3126, 119792
            )

            composer.L(2059799624)
            // Uses the same lineCount > 2 test as the click modifier, so the image appears exactly
            // when the row is tappable.
            if (lineCount > 2) R.X_2.a(l1.d_2.a(2131231544, composer, 0), null, null, null, 0.0f, null, composer, 48, 124)
            composer.F()
            // Pairs with composer.B() above, just as each L call is paired with a later F call.
            composer.p()
        }
        return rz.I_2.a
    }
}
