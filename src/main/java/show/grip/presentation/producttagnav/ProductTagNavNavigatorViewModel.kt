package show.grip.presentation.producttagnav

import android.app.Application
import extensions.call as sendEvent
import livedata.SingleLiveEvent
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.producttag.ProductTagNavFragmentArgs
import app.viewmodel2.BaseViewModel
import app.rx.adapter.WebFragmentNavArgs

/**
 * Implements the navigator by turning each navigation request into an event on an observable that
 * the hosting screen observes, so this view model never touches fragments itself. Each event is
 * delivered once, so coming back to the screen does not replay it.
 */
class ProductTagNavNavigatorViewModel(application: Application) : BaseViewModel(application),
    ProductTagNavViewModel.ProductTagNavigator {

    private val _backEvent = SingleLiveEvent<Any>()
    /**
     * Back requests are exposed under the close name; both names refer to the same observable.
     */
    val closeEvent: SingleLiveEvent<Any>
        get() = _backEvent

    private val _cartEvent = SingleLiveEvent<WebFragmentNavArgs>()
    val cartEvent: SingleLiveEvent<WebFragmentNavArgs>
        get() = _cartEvent

    private val _productTagEvent = SingleLiveEvent<ProductTagNavFragmentArgs>()
    val productTagEvent: SingleLiveEvent<ProductTagNavFragmentArgs>
        get() = _productTagEvent

    override fun onBack() {
        _backEvent.sendEvent()
    }

    override fun openProductTag(productTagId: Long) {
        _productTagEvent.postValue(ProductTagNavFragmentArgs(productTagId))
    }

    override fun openCart() {
        // The cart always opens with no referrer, whatever screen asked for it.
        val nav = WebFragmentNavArgs(WebFragmentArgs.Cart, WebDestinationType.Cart(Referrer.None))
        _cartEvent.postValue(nav)
    }
}
