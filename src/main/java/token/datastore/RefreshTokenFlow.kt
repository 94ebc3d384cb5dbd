/*
 * Exposes the stored refresh token as a Flow of strings. Collecting it collects the upstream
 * preferences and maps each snapshot through RefreshTokenCollector, which reads the key held by
 * TokenDataStoreImpl.
 */
package token.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenFlow(
	val upstream: Flow<Preferences>,
	val args: TokenDataStoreImpl,
) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		upstream.collect(RefreshTokenCollector<Preferences>(collector, args))
	}
}

class RefreshTokenCollector<T>(
	val collector: FlowCollector<String>,
	val args: TokenDataStoreImpl,
) : FlowCollector<Preferences> {
	// Emits the stored refresh token, or an empty string when none is saved
	override suspend fun emit(value: Preferences) {
		collector.emit(value[args.refreshTokenKey.value] ?: "")
	}
}
