/*
 * Copies an update's latest timestamp and then its URL into the view model's shopping component,
 * one after the other.
 */
package app.splash.jobs

import co.dalleno.splash.ui.viewmodel.SplashViewModel
import app.launch4.LaunchShoppingTabDomain

class UpdateShoppingTabJob(
    private val viewModel: SplashViewModel,
    private val update: LaunchShoppingTabDomain
) {
    suspend fun run() {
        viewModel.shopping.updateShoppingTabLatestTimestamp(update.latestTimestamp)
        viewModel.shopping.updateShoppingTabUrl(update.url)
    }
}
