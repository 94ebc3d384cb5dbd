package show.grip.presentation.serviceunavailable.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cache.ServiceUnavailableCache
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await
import show.grip.domain.model.WebDestinationType
import app.usecase.WebDestinationLoader

class ServiceUnavailableViewModel(
    private val getWebDestinationV2: WebDestinationLoader,
    serviceUnavailableCache: ServiceUnavailableCache,
) : ViewModel() {
    /**
     * Read once from the cache when the view model is constructed.
     */
    val serviceUnavailableUrl = serviceUnavailableCache.serviceUnavailableUrl

    /**
     * Starts loading as soon as the view model is created. A failure surfaces at await, and
     * clearing the view model cancels the load.
     */
    val webDestinationUrl = viewModelScope.async {
        getWebDestinationV2.loadWebDestination(WebDestinationLoader.WebDestinationParam(WebDestinationType.ServiceUnavailable)).await()
    }
}
