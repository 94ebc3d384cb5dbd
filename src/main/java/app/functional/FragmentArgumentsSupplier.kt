/*
 * Supplies a value on demand. Case 0 returns a fragment's arguments and throws
 * IllegalStateException when they are null, and any other case reads the holder's current value.
 */
package app.functional

import androidx.fragment.app.Fragment
import valueholders.ValueHolder

/** 프래그먼트 인수 공급자 */
class FragmentArgumentsSupplier(val owner: Any?, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val fragment = owner as Fragment
                val arguments = fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
                arguments
            }
            else -> (owner as ValueHolder).source.current()
        }
    }
}
