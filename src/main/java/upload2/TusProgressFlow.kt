/*
 * Narrows a shared stream of per-upload progress maps to the progress of a single upload key. Each
 * collection subscribes to the upstream flow and re-emits, for every map, the value stored under
 * that key.
 */
package upload2

import app.convert.DecimalNumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import upload.model.UploadKey
import java.math.BigDecimal

internal class TusProgressFlow(
    private val upstream: MutableSharedFlow<Map<UploadKey, DecimalNumber>>,
    private val uploadKey: UploadKey
) : Flow<DecimalNumber> {

    override suspend fun collect(collector: FlowCollector<DecimalNumber>) {
        upstream.collect(ProgressCollector(collector, uploadKey))
    }

    private class ProgressCollector<T>(
        private val collector: FlowCollector<DecimalNumber>,
        private val uploadKey: UploadKey
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // The cast is unchecked. An absent key yields zero instead of skipping the emission,
            // so the collector sees a value for every upstream map.
            val map = value as Map<UploadKey, DecimalNumber>
            val defaultValue = DecimalNumber(BigDecimal.valueOf(0))
            val progress = map.getOrDefault(uploadKey, defaultValue)
            collector.emit(progress)
        }
    }
}
