/*
 * Serves the config from a ten-minute in-memory cache and otherwise fetches it remotely,
 * persisting and caching each successful result. When the remote call fails, it falls back to the
 * locally stored copy.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.repository

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig
import com.zenvitec.booster.internal.feature.config.domain.repository.WelveViaConfigRepository
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.LocalWelveViaConfigDataSource
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.RemoteWelveViaConfigDataSource

internal class WelveViaConfigRepositoryImpl(
    private val localDataSource: LocalWelveViaConfigDataSource,
    private val remoteDataSource: RemoteWelveViaConfigDataSource,
) : WelveViaConfigRepository {
    private var cachedConfig: WelveViaConfig? = null
    private var cacheTimestamp: Long = 0L

    override fun fetchWelveViaConfig(): Single<WelveViaConfig> {
        // A cached value is reused only while it is younger than CACHE_DURATION_MS: one stored at
        // t=0 is served until t=599,999 ms, after which the remote fetch runs again.
        return cachedConfig?.takeIf {
            System.currentTimeMillis() - cacheTimestamp < CACHE_DURATION_MS
        }?.let { Single.just(it) }
            ?: remoteDataSource.fetchWelveViaConfig()
                .doOnSuccess {
                    localDataSource.saveWelveViaConfig(it)
                    cachedConfig = it
                    cacheTimestamp = System.currentTimeMillis()
                }
                .onErrorResumeNext { _ -> localDataSource.fetchWelveViaConfig() }
    }

    companion object {
        /**
         * Ten minutes in milliseconds.
         */
        private const val CACHE_DURATION_MS: Long = 600_000L
    }
}
