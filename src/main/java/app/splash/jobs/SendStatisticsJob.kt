/*
 * Sends launch statistics and notification statistics through the view model's launch component at
 * the same time, each wrapped in its own small nested job class.
 */
package app.splash.jobs

import co.dalleno.splash.ui.viewmodel.SplashViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class SendStatisticsJob(
    private val viewModel: SplashViewModel,
) {
    /**
     * coroutineScope keeps run suspended until both async children finish; if either send throws,
     * the scope cancels the other one and rethrows.
     */
    suspend fun run() = coroutineScope {
        listOf(
            async { SendLaunchStatisticsJob(viewModel).run() },
            async { SendNotificationStatisticsJob(viewModel).run() },
        ).awaitAll()
    }

    class SendLaunchStatisticsJob(
        private val viewModel: SplashViewModel,
    ) {
        suspend fun run() = viewModel.launch.sendLaunchStatistics()
    }

    class SendNotificationStatisticsJob(
        private val viewModel: SplashViewModel,
    ) {
        suspend fun run() = viewModel.launch.sendNotificationStatistics()
    }
}
