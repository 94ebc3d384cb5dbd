/*
 * Wraps an upload-state flow so values reach the collector only while the activity's
 * shortsUploadViewModel reports no upload path. Each collect wraps the caller's collector in the
 * inner filter.
 */
package app.main.navigation

import zendetec.UploadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import show.grip.presentation.MainActivity

class ProgressUiStateFlow(
    val upstream: Flow<UploadState>,
    val activity: MainActivity
) : Flow<UploadState> {
    override suspend fun collect(collector: FlowCollector<UploadState>) {
        upstream.collect(ProgressUiStateFilter(collector, activity))
    }

    class ProgressUiStateFilter(
        val downstream: FlowCollector<UploadState>,
        val activity: MainActivity
    ) : FlowCollector<UploadState> {
        override suspend fun emit(value: UploadState) {
            val viewModel = activity.shortsUploadViewModel
            // Checked separately for each value, so the result can change mid-stream, and a
            // skipped value is never resent.
            if (!viewModel.hasUploadPath()) {
                downstream.emit(value)
            }
        }
    }
}
