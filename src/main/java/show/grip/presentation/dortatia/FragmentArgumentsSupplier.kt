/*
 * Exposes a fragment's arguments Bundle as a function for NavArgsLazy, throwing
 * IllegalStateException when the fragment has no arguments.
 */
package show.grip.presentation.dortatia

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsSupplier(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
