package event

import androidx.fragment.app.FragmentManager
import app.common2.showSafely
import app.factory7.ProductListDialogFactory
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import shorts.actions.ShortsAction

/**
 * The promotion shorts list player's events, as the media list player's (shorts.cart.ShortsCartDialogDependencies):
 * an error message as a toast, a product action as the shorts' product dialog in [fragmentManager].
 */
class PromotionShortsListPlayUiEventReceiver(
    private val commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
    private val productListDialogFactory: ProductListDialogFactory,
    private val fragmentManager: FragmentManager,
) {
    fun onReceived(action: ShortsAction) {
        when (action) {
            is ShortsAction.ShowErrorToast -> action.message?.let(commonBrabeLiaViewModel::showTopPrimaryToast)
            is ShortsAction.ShowProductDialog ->
                productListDialogFactory.create(action.shortsId, action.productId).showSafely(fragmentManager, null)
        }
    }
}
