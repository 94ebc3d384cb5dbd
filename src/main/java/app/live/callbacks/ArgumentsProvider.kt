package app.live.callbacks

import a1.c_2
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Kind 0 supplies a fragment's arguments for its nav args; other kinds read a value from the target.
class ArgumentsProvider(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as Fragment
                // Missing arguments throw right away rather than yielding an empty bundle for the
                // nav args.
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> (target as c_2).Y1()
        }
    }
}
