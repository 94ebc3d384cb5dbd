/*
 * Runs the view model's launchStatistics use case, suspends until it completes, and then emits
 * Unit on backChannel.
 */
package almelia.viewmodel

import app.consumer.PredicateFunctionAdapter
import app.mapping2.SelectorMapper
import app.usecase.executeUnit
import kotlinx.coroutines.rx3.await

class ObserveIsSignRequiredCoroutine(
    private val viewModel: AlmeLiaViewModel
) {
    suspend operator fun invoke(isSignRequired: Boolean) {
        viewModel.launchStatistics.executeUnit()
            .j(PredicateFunctionAdapter(2, SelectorMapper(23)))
            .onErrorComplete()
            .await()
        viewModel.backChannel.emit(Unit)
    }
}
