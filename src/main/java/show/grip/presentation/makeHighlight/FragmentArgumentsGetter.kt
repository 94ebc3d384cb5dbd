/*
 * Gives a fragment's arguments bundle on demand, and throws IllegalStateException naming the
 * fragment when none are set.
 */
package show.grip.presentation.makeHighlight

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsGetter(private val fragment: Fragment) : () -> Bundle {
	override fun invoke(): Bundle = fragment.arguments ?: error("Fragment $fragment has null arguments")
}
