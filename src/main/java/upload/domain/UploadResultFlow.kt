/*
 * Turns a flow of upload results into a flow of upload states by collecting upstream through a
 * mapping collector. Nothing runs until collect is called. Each upstream value is then translated
 * and emitted one for one, in order.
 */
package upload.domain

import io.UploadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import upload.UploadResult

class UploadResultFlow(
    private val upstream: Flow<UploadResult>,
) : Flow<UploadState> {
    override suspend fun collect(collector: FlowCollector<UploadState>) {
        upstream.collect(UploadResultCollector(collector))
    }

    private class UploadResultCollector(
        private val collector: FlowCollector<UploadState>,
    ) : FlowCollector<UploadResult> {
        override suspend fun emit(value: UploadResult) {
            // None becomes Idle, Success keeps its contentId, and Failed keeps its message.
            val mapped: UploadState = when (value) {
                UploadResult.None -> UploadState.Idle
                is UploadResult.Success -> UploadState.Done(value.contentId)
                is UploadResult.Failed -> UploadState.Error(value.message)
            }
            collector.emit(mapped)
        }
    }
}
