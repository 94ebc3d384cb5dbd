package token.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every Preferences snapshot from upstream to the token type string, emitting once per
 * upstream emission.
 */
class TokenTypeFlow(
	val upstream: Flow<Preferences>,
	val args: TokenDataStoreImpl,
) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		upstream.collect(TokenTypeCollector<Preferences>(collector, args))
	}
}

class TokenTypeCollector<T>(
	val collector: FlowCollector<String>,
	val args: TokenDataStoreImpl,
) : FlowCollector<Preferences> {
	// Emits the stored token type, or an empty string when none is saved
	override suspend fun emit(value: Preferences) {
		// A missing key becomes an empty string rather than null, so absent and empty look the
		// same downstream.
		collector.emit(value[args.tokenTypeKey.value] ?: "")
	}
}
