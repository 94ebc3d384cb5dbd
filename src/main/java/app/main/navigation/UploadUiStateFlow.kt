/*
 * Wraps an upload-state flow so each value is forwarded only while the activity's
 * zendeTecViewModel reports that the upload has not failed. Collecting it collects the upstream
 * through the inner filter.
 */
package app.main.navigation

import zendetec.UploadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import show.grip.presentation.MainActivity

class UploadUiStateFlow(
    val upstream: Flow<UploadState>,
    val activity: MainActivity
) : Flow<UploadState> {
    override suspend fun collect(collector: FlowCollector<UploadState>) {
        upstream.collect(UploadUiStateFilter(collector, activity))
    }

    class UploadUiStateFilter(
        val downstream: FlowCollector<UploadState>,
        val activity: MainActivity
    ) : FlowCollector<UploadState> {
        override suspend fun emit(value: UploadState) {
            val viewModel = activity.zendeTecViewModel
            // Evaluated for every value; once a failure is reported, later states are dropped
            // until the view model reports otherwise.
            if (!viewModel.isUploadFailed()) {
                downstream.emit(value)
            }
        }
    }
}
