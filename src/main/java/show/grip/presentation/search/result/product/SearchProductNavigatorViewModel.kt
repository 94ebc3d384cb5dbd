/*
 * Turns a navigator request to open a product into a navigation event carrying the product-detail
 * web destination, which observers of navigationEvents then handle.
 */
package show.grip.presentation.search.result.product

import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import app.rx.adapter.WebFragmentNavArgs
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs

/**
 * [SearchProductFragment] 내비게이션 이벤트를 중개하는 공유 ViewModel.
 */
class SearchProductNavigatorViewModel : ViewModel(), SearchProductViewModel.Navigator {
    val navigationEvents = SingleLiveEvent<WebFragmentNavArgs>()

    /**
     * Pairs the fixed ProductDetail page with a destination holding the given product id and
     * referrer, so each call names the product to open.
     */
    override fun moveToProduct(productId: String, referrer: Referrer) {
        navigationEvents.postValue(
            WebFragmentNavArgs(
                webFragmentArgs = WebFragmentArgs.ProductDetail,
                webDestType = WebDestinationType.ProductDetail(productId, referrer)
            )
        )
    }
}
