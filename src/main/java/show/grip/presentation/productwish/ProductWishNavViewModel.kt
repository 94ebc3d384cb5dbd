package show.grip.presentation.productwish

import android.app.Application
import events.clear
import androidx.lifecycle.MediatorLiveData as ObservableValue
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.viewmodel2.BaseViewModel
import app.rx.adapter.WebFragmentNavArgs

class ProductWishNavViewModel(application: Application) : BaseViewModel(application), ProductWishViewModel.ProductWishNavigator {

    val signal = ObservableValue<Any>()
    val destinationEvent = ObservableValue<WebFragmentNavArgs>()

    /**
     * Clears the pending signal so a finish already handled is not replayed to a new observer.
     */
    override fun clearNavigation() {
        signal.clear()
    }

    /**
     * postValue allows calls from background threads; the args pair the product detail route with
     * its productId and referrer.
     */
    override fun navigateToProductDetail(productId: String, referrer: Referrer) {
        destinationEvent.postValue(WebFragmentNavArgs(WebFragmentArgs.ProductDetail, WebDestinationType.ProductDetail(productId, referrer)))
    }

}
