/*
 * Reports displayed stories and then displayed feeds through the splash view model, one after the
 * other.
 */
package app.splash.jobs

import co.dalleno.splash.ui.viewmodel.SplashViewModel

class SplashLaunchRequestedJob(
    private val viewModel: SplashViewModel,
) {
    suspend fun run() {
        viewModel.sendDisplayedStories()
        viewModel.sendDisplayedFeeds()
    }
}
