package app.main.nav

import navutil.safeNavigateDirections
import app.main.navigation.ActionToGripWebFragment
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import navfinder.NavControllerFinder

class CartReferrerCollector(private val fragment: MainTabNavDestFragment) {
    fun collect(referrer: Referrer) {
        val browserArgs = WebFragmentArgs.Cart
        val cartBrowserType = WebDestinationType.Cart(referrer)
        val navController = fragment.run {
            NavControllerFinder.find(this)
        }
        val cartBrowserTypeGripBrowserNavDirection = ActionToGripWebFragment(browserArgs, cartBrowserType)
        navController.safeNavigateDirections(cartBrowserTypeGripBrowserNavDirection, null)
    }
}
