/*
 * Maps each preferences snapshot to its access token: collect wraps the downstream collector so
 * that every upstream value is looked up and emitted again as a string.
 */
package token.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccessTokenFlow(
    private val upstream: Flow<Preferences>,
    private val tokenStore: TokenDataStoreImpl,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AccessTokenFlowCollector(collector, tokenStore))
    }

    class AccessTokenFlowCollector<T>(
        private val collector: FlowCollector<String>,
        private val tokenStore: TokenDataStoreImpl,
    ) : FlowCollector<T> {
        /**
         * The value is cast to Preferences without a check, and a missing key emits an empty
         * string instead of null.
         */
        override suspend fun emit(value: T) {
            collector.emit(
                (value as Preferences)[tokenStore.accessTokenKey.value] ?: ""
            )
        }
    }
}
