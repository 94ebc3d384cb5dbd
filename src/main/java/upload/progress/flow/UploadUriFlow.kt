/*
 * Maps each cached upload entry to its media URI string. It emits null when the entry, its
 * mediaInfo or the URI is null, so nulls are passed on rather than skipped.
 */
package upload.progress.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shorts.ShortsUploadCache

class UploadUriFlow(
    private val upstream: Flow<ShortsUploadCache?>,
    
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(object : FlowCollector<ShortsUploadCache?> {
            override suspend fun emit(value: ShortsUploadCache?) {
                collector.emit(value?.mediaInfo?.uriString)
            }
        })
    }
}
