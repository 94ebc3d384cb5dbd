package show.grip.presentation.createreservation

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsSupplier(
    private val fragment: Fragment,
) : () -> Bundle {
    /**
     * Throws IllegalStateException when the fragment has no arguments, so callers never receive an
     * empty Bundle in their place.
     */
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
