package app.live.callbacks

import androidx.fragment.app.Fragment
import g0.N0_2
import kotlin.jvm.internal.Lambda

// Kind 0 supplies a fragment's arguments for its nav args; other kinds cancel the target.
class ArgumentsOrCancelAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Kind 0 throws if the fragment has no arguments; any other kind cancels the target and
     * returns Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as Fragment
                // Throws IllegalStateException if the fragment was created without arguments.
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> {
                (target as N0_2).onCancel()
                Unit
            }
        }
    }
}
