/*
 * Implements ProductWishNavigator by turning navigation requests into one-shot events that the
 * wish-list fragment observes. The signal event pops the back stack, and destinationEvent opens
 * the web screen.
 */
package show.grip.presentation.productwish

import android.app.Application
import app.common2.EventUtils
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.viewmodel2.BaseViewModel
import app.rx.adapter.WebFragmentNavArgs

class ProductWishNavViewModel(application: Application) : BaseViewModel(application), ProductWishViewModel.ProductWishNavigator {

    val signal = ObservableValue<Any>()
    val destinationEvent = ObservableValue<WebFragmentNavArgs>()

    /**
     * Closes the wish list: the screen pops itself on the signal (the title bar's back).
     */
    override fun clearNavigation() {
        EventUtils.emit(signal)
    }

    override fun navigateToProductDetail(productId: String, referrer: Referrer) {
        // postValue lets this be called from any thread; the product id and referrer travel inside
        // the destination type.
        destinationEvent.postValue(WebFragmentNavArgs(WebFragmentArgs.ProductDetail, WebDestinationType.ProductDetail(productId, referrer)))
    }

}
