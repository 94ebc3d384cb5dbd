/*
 * Supplies the fragment's argument bundle on demand, throwing IllegalStateException when the
 * fragment has none.
 */
package app.presentation.purchase

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
