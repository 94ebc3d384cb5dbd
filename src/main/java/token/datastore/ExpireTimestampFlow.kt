/*
 * Maps each preferences snapshot to its access token expiry timestamp: collect wraps the
 * downstream collector so that each upstream value is looked up and emitted again as a Long.
 */
package token.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExpireTimestampFlow(
    private val upstream: Flow<Preferences>,
    private val tokenStore: TokenDataStoreImpl,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(ExpireTimestampFlowCollector(collector, tokenStore))
    }

    class ExpireTimestampFlowCollector<T>(
        private val collector: FlowCollector<Long>,
        private val tokenStore: TokenDataStoreImpl,
    ) : FlowCollector<T> {
        /**
         * The value is cast to Preferences without a check, and an unset key emits 0 rather than
         * null.
         */
        override suspend fun emit(value: T) {
            collector.emit(
                (value as Preferences)[tokenStore.accessTokenExpireTimestampKey.value] ?: 0
            )
        }
    }
}
