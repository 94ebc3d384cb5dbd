/*
 * A zero-argument function that always returns the fragment it was built with.
 */
package show.grip.presentation.contentplay.roulette

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentOwner(val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = fragment
}
