/*
 * Adapts a flow of upload requests into a flow of their media uri strings. It emits null when
 * either the request or its media is null.
 */
package upload.progress.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import uploadmodel.UploadRequest

class MappedUriFlow(
    private val upstream: Flow<UploadRequest?>
) : Flow<List<String>?> {

    override suspend fun collect(collector: FlowCollector<List<String>?>) {
        upstream.collect { request ->
            collector.emit(request?.media?.map { it.uriString })
        }
    }
}
