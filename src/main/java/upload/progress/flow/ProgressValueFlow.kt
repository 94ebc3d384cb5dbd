/*
 * Turns a flow of DecimalNumber progress values into an Int flow by calling toInt on each value as
 * it arrives. It does no buffering and ends when the upstream ends.
 */
package upload.progress.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.convert.DecimalNumber

class ProgressValueFlow(
    private val upstream: Flow<DecimalNumber>,
    
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(object : FlowCollector<DecimalNumber> {
            override suspend fun emit(value: DecimalNumber) {
                collector.emit(value.toInt())
            }
        })
    }
}
