/*
 * Supplies a fragment's arguments Bundle on demand, failing with IllegalStateException when the
 * fragment has none.
 */
package show.grip.presentation.editvod

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: error("Fragment $fragment has null arguments")
}
