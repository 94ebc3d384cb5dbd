package app.live.callbacks

import android.view.inputmethod.BaseInputConnection
import androidx.fragment.app.Fragment
import j0.Q0_2
import kotlin.jvm.internal.Lambda

// Kind 0 supplies a fragment's arguments for its nav args; other kinds create an input connection for the target's view.
class InputConnectionProvider(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Kind 0 throws IllegalStateException if the fragment has no arguments.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as Fragment
                // The fallback branch passes false, so the connection is not a full editor.
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> BaseInputConnection((target as Q0_2).a, false)
        }
    }
}
