/*
 * Runs one of two actions, chosen by kind, on its target. Kind 0 navigates from the fragment's
 * NavController to the web screen, passing the given WebFragmentArgs and a cart destination with
 * no referrer.
 */
package app.product.nav

import androidx.navigation.NavController
import app.category.contents.CategoryContentsViewModel
import app.main.navigation.ActionToGripWebFragment
import navigation.NavControllerFinder
import app.rx.SubscriptionHandle
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.productexhibition.ProductExhibitionNavDestFragment
import show.grip.presentation.web.fullscreen.WebFragmentArgs

class CartNavigator(val target: Any?, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val args = argument as WebFragmentArgs
                val webDestType = WebDestinationType.Cart(Referrer.None)
                val fragment = target as ProductExhibitionNavDestFragment
                val navController: NavController = NavControllerFinder.findNavController(fragment)
                navController.navigate(ActionToGripWebFragment(args, webDestType))
            }
            else -> {
                // Every other kind only asserts the argument's type, so a different argument
                // throws ClassCastException before the view model's subscribed flag is set.
                argument as SubscriptionHandle
                (target as CategoryContentsViewModel).subscribed = true
            }
        }
    }
}
