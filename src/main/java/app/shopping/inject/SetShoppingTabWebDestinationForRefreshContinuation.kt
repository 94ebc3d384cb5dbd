/*
 * Reloads the shopping tab web destination from the stored tab URL: takes the repository's first
 * emitted URL, awaits the Rx destination load, posts the result to the webDestination output, then
 * restarts the destination channel with that same destination.
 */
package app.shopping.inject

import app.usecase.WebDestinationLoader
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.await
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.main.store.shopping.MainTabShoppingWebViewModel

suspend fun setShoppingTabWebDestinationForRefreshContinuation(shoppingViewModel: MainTabShoppingWebViewModel) {

    val shoppingTabUrl = shoppingViewModel.shopping.getShoppingTabUrl.repository.observeShoppingTabUrl().first()
    val lastWebDest = WebDestinationType.FromUrl(shoppingTabUrl)

    val webDestinationResult = shoppingViewModel.webDestination.loadWebDestination(WebDestinationLoader.WebDestinationParam(lastWebDest)).await()
    shoppingViewModel.getOutputs().webDestination.postValue(webDestinationResult)

    shoppingViewModel.destinationChannel.restartChannel(lastWebDest)
}
