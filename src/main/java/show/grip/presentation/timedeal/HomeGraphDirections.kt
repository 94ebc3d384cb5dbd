package show.grip.presentation.timedeal

import androidx.navigation.NavDirections
import app.main.navigation.ActionToGripWebFragment
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs

/**
 * The home graph's actions that the time deal dialog takes: a product's display is its product
 * detail web page, opened as MainNavEventObserver opens `NavDestination.ProductDetailWeb`.
 */
object HomeGraphDirections {

    fun moveToProductDisplay(productCode: ProductCode): NavDirections =
        ActionToGripWebFragment(WebFragmentArgs.ProductDetail, WebDestinationType.ProductDetail(productCode.code, Referrer.None))
}
