package eventhandler

import app.live.product.ProductScreenAction
import show.grip.presentation.garteto.fragment.GarteToFragment

/**
 * Carries out the product time machine's screen events: back, toasts, the live contents and the
 * product's options and details.
 */
class TimeMachineEventHandler(private val fragment: GarteToFragment) {

    fun onReceived(action: ProductScreenAction) {
        when (action) {
            is ProductScreenAction.NavigationUp -> fragment.backPressedHolder.value.onBack()
            is ProductScreenAction.ShowPrimaryToast -> fragment.brabeLiaViewModel.showTopPrimaryToast(action.message)
            is ProductScreenAction.LiveContentsPlay -> fragment.navigatorHolder.value.openLiveContents(action.contentKeyWithCover)
            is ProductScreenAction.ProductOptions -> fragment.navigatorHolder.value.openProductOptions(action.productId, action.contentId)
            is ProductScreenAction.ProductDetails -> fragment.navigatorHolder.value.openProductDetail(action.productId, action.contentId)
        }
    }
}
