package app.compose.internal

import w0.D0_2
import w0.E0_2
import androidx.compose.runtime.Composer

object ComposableLambdas {
    @JvmField
    val EMPTY_VALUE: Any? = null

    /**
     * Shifts [index] into the 3-bit slot selected by [offset].
     */
    @JvmStatic
    fun computeShift(index: Int, offset: Int): Int {
        // Slots repeat every 10 offsets; offset 0 starts at bit 1.
        return index shl (offset % 10 * 3 + 1)
    }

    @JvmStatic
    fun rememberCachedScope(
        key: Int,
        block: rz.h_2,
        composer: Composer
    ): ComposableSlot {
        // Composer.a_2.a means nothing is stored yet, so a new tracked slot is created and stored.
        val remembered = composer.v()
        val slot: ComposableSlot = if (remembered !== Composer.a_2.a) {
            remembered as ComposableSlot
        } else {
            val created = ComposableSlot(key, block, true)
            composer.o(created)
            created
        }

        if (slot.c != block) {
            val currentValue = slot.c
            // A slot whose block was null before keeps its scopes.
            val wasEmpty = if (currentValue == null) 1 else 0
            slot.c = block
            // A tracked block that replaces an existing one invalidates the stored scopes.
            if (wasEmpty == 0 && slot.b) {
                // d is invalidated once and dropped. Each scope in e is invalidated, then the list
                // is emptied.
                slot.d?.apply {
                    invalidate()

                    slot.d = null
                }
                slot.e?.run {
                    val size = size
                    var i = 0
                    while (i < size) {
                        get(i).invalidate()
                        i++
                    }

                    clear()
                }
            }
        }
        return slot
    }

    /**
     * Checks whether [currentScope] can be reused in place of [paramScope].
     */
    @JvmStatic
    fun canReuse(
        currentScope: D0_2?,
        paramScope: D0_2
    ): Boolean {
        // A null currentScope is always reusable and a non-E0_2 pair never is. An E0_2 pair is
        // reusable whenever b() is false.
        var result = true
        if (currentScope != null) {
            if (currentScope is E0_2 && paramScope is E0_2) {
                val currentComposerManager = currentScope
                if (currentComposerManager.b()) {
                    // With b() set, only the same scope or one with an equal c may be reused.
                    if (!currentScope.equals(paramScope) && currentComposerManager.c != (paramScope as E0_2).c) {
                        result = false
                    }
                }
            } else {
                result = false
            }
            return result
        }
        return true
    }
}
