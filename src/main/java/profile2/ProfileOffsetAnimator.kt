/*
 * Builds a b0.f_2 from the sticky manager's item index, the negated item offset and fields of
 * argsHolder.c.value, then hands it to argsHolder.o.f.
 */
package profile2

import app.ui.compose.StickyTabScrollManager
class ProfileOffsetAnimator(
    @JvmField val stickyManager: StickyTabScrollManager,
    @JvmField val argsHolder: a0.W_2
) {
    suspend fun animate() {
        val offset = -stickyManager.itemOffset
        val state = argsHolder.c.value
        // Scales h by 100, e.g. h of 3 gives 300.
        val duration = state.h * 100
        val scale = b0.g_2.a

        argsHolder.o.f(b0.f_2(stickyManager.itemIndex, state.g, argsHolder.o, offset, duration, null))
    }
}
