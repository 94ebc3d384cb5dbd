/*
 * Returns the same fragment it was built with on every call.
 */
package show.grip.presentation.mainnav

import androidx.fragment.app.Fragment

class MainNavFragmentSupplier(private val fragment: Fragment) : () -> Fragment {
	override fun invoke(): Fragment = fragment
}
