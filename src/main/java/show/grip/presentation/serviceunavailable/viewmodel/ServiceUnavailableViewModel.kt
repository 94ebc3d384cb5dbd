/*
 * Exposes the cache's service-unavailable flag and starts loading the web destination URL for that
 * screen right away.
 */
package show.grip.presentation.serviceunavailable.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.flag.FlagStateHolder as ServiceUnavailableCache
import kotlinx.coroutines.async
import kotlinx.coroutines.rx3.await
import show.grip.domain.model.WebDestinationType
import app.usecase.WebDestinationLoader

class ServiceUnavailableViewModel(
    private val getWebDestinationV2: WebDestinationLoader,
    serviceUnavailableCache: ServiceUnavailableCache,
) : ViewModel() {
    /**
     * The cache's flag, raised when a server answers 503 (service unavailable).
     */
    val serviceUnavailable = serviceUnavailableCache.flag

    /**
     * Starts when the view model is built and is cancelled when it is cleared; a failure surfaces
     * when the Deferred is awaited.
     */
    val webDestinationUrl = viewModelScope.async {
        getWebDestinationV2.execute(WebDestinationLoader.Param(WebDestinationType.ServiceUnavailable)).await()
    }
}
