/*
 * Turns product selections into navigation events. selectProduct wraps the id and referrer in a
 * ProductEvent and posts it on productEvents, which the products fragment observes. The instance
 * is activity-scoped there, so the products view model and the fragment share it.
 */
package show.grip.presentation.userstore.products

import android.app.Application

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import livedata.SingleLiveEvent

import product.ProductEvent

import show.grip.domain.model.Referrer

import app.viewmodel2.BaseViewModel as BaseAndroidViewModel

@HiltViewModel
class ProfileStoreProductsNavigatorViewModel @Inject constructor(application: Application) : BaseAndroidViewModel(application),
    ProfileStoreProductsViewModel.Navigator {
    val productEvents = SingleLiveEvent<ProductEvent>()

    override fun selectProduct(productId: String, referrer: Referrer) {
        productEvents.postValue(ProductEvent(productId, referrer))
    }
}
