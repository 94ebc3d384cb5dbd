/*
 * Passes on upstream upload results in order and drops any value equal to UploadResult.Idle.
 * Upstream errors and completion pass through unchanged. Its logic is the same as
 * UploadResultFlow's.
 */
package upload.progress.flow

import io.UploadResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes every upload result except the idle one.
class ZendeTecResultFlow(
    private val upstream: Flow<UploadResult>,
    
) : Flow<UploadResult> {

    override suspend fun collect(collector: FlowCollector<UploadResult>) {
        upstream.collect(object : FlowCollector<UploadResult> {
            override suspend fun emit(value: UploadResult) {
                if (value != UploadResult.Idle) {
                    collector.emit(value)
                }
            }
        })
    }
}
