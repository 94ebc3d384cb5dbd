/*
 * Implements the exhibition navigator callbacks by turning each call into an event that the
 * screen's fragment observes. Going back emits a close event. Opening the cart or a product posts
 * web navigation arguments that pair a web fragment type with a destination carrying a referrer.
 */
package show.grip.presentation.productexhibition

import android.app.Application
import livedata.SingleLiveEvent as Event
import app.common2.EventUtils
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.viewmodel2.BaseViewModel
import app.rx.adapter.WebFragmentNavArgs

class ProductExhibitionNavigatorViewModel(application: Application) :
    BaseViewModel(application = application),
    ProductExhibitionViewModel.ExhibitionNavigator {

    /**
     * Carries no data; observers only react to its arrival.
     */
    val closeEvent = Event<Any>()

    // 웹뷰 이동 이벤트 - WebFragment 인자 세팅
    val navigationEvent = Event<WebFragmentNavArgs>()

    override fun goBack() {
        EventUtils.emit(closeEvent)
    }

    /**
     * The cart destination always uses Referrer.None.
     */
    override fun openCart() {
        val action = WebFragmentNavArgs(
            WebFragmentArgs.Cart,
            WebDestinationType.Cart(
                referrer = Referrer.None,
            ),
        )
        // postValue lets this be called from any thread; observers receive the value on the main
        // thread.
        navigationEvent.postValue(action)
    }

    /**
     * The given referrer is passed unchanged into the product detail destination.
     */
    override fun openProduct(productId: String, referrer: Referrer) {
        val action = WebFragmentNavArgs(
            WebFragmentArgs.ProductDetail,
            WebDestinationType.ProductDetail(
                productId = productId, referrer = referrer
            )
        )
        navigationEvent.postValue(action)
    }
}
