/*
 * Opens the cart web screen from a main tab fragment: collect builds cart web arguments tagged
 * with the given referrer, finds the fragment's NavController and navigates through
 * safeNavigateDirections with no navigation options.
 */
package app.main.nav

import app.common2.safeNavigateDirections
import app.main.navigation.ActionToGripWebFragment
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import androidx.navigation.fragment.NavHostFragment

class CartReferrerCollector(private val fragment: MainTabNavDestFragment) {
    fun collect(referrer: Referrer) {
        val browserArgs = WebFragmentArgs.Cart
        val cartBrowserType = WebDestinationType.Cart(referrer)
        // findNavController throws IllegalStateException if the fragment is not inside a
        // navigation host.
        val navController = fragment.run {
            NavHostFragment.findNavController(this)
        }
        val cartBrowserTypeGripBrowserNavDirection = ActionToGripWebFragment(browserArgs, cartBrowserType)
        navController.safeNavigateDirections(cartBrowserTypeGripBrowserNavDirection, null)
    }
}
