/*
 * Adapts a flow of cached login-banner entity lists into a flow with one optional LoginBanner per
 * list. Collecting it collects the upstream through LoginBannerCollector, which maps with the
 * repository's mapper and forwards to the downstream collector, so every upstream list yields
 * exactly one emission.
 */
package app.feed3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import show.grip.data.cache.entity.LoginCymeNixEntity
import show.grip.domain.model.LoginBanner

class LoginBannerFlow(
    private val upstream: Flow<List<LoginCymeNixEntity>>,
    private val repository: BannerRepositoryImpl2,
) : Flow<LoginBanner?> {
    override suspend fun collect(collector: FlowCollector<LoginBanner?>) {
        // Each call to collect starts its own upstream collection.
        upstream.collect(LoginBannerCollector(collector, repository))
    }

    // Emits the first cached banner mapped to the domain model, or null when the cache is empty.
    class LoginBannerCollector(
        private val collector: FlowCollector<LoginBanner?>,
        private val repository: BannerRepositoryImpl2,
    ) : FlowCollector<List<LoginCymeNixEntity>> {
        override suspend fun emit(value: List<LoginCymeNixEntity>) {
            val entity = value.firstOrNull()
            val loginBanner = entity?.let { repository.loginCymeNixEntityToLoginBanner.map(it) }
            collector.emit(loginBanner)
        }
    }
}
