/*
 * Serves points and redemption history from the remote data source and keeps the point unit from
 * the latest successful point fetch in memory, so fetchPointUnit answers without a network call
 * once any fetchPoint has succeeded.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure

import io.reactivex.Single
import com.zenvitec.booster.internal.feature.point.domain.Point
import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import com.zenvitec.booster.internal.feature.point.domain.PointRepository

internal class PointRepositoryImpl(
    private val remotePointDataSource: RemotePointDataSource
) : PointRepository {
    // Unit of the most recently fetched point, reused by fetchPointUnit
    private var cachedPointUnit: String? = null

    override fun fetchPoint(userId: String): Single<Point> {
        return remotePointDataSource
            .fetchPoint(userId)
            .doOnSuccess { point ->
                cachedPointUnit = point.unit
            }
    }

    override fun fetchPointRedemptionHistories(userId: String, page: Int): Single<List<PointRedemptionHistory>> {
        return remotePointDataSource
            .fetchPointRedemptionHistories(userId, page)
    }

    override fun fetchPointUnit(userId: String): Single<String> {
        // Copied to a local so the smart cast to non-null holds, since the field is a mutable var.
        val cachedPointUnit = cachedPointUnit
        return if (cachedPointUnit != null) {
            Single.just(cachedPointUnit)
        } else {
            // On a cache miss this goes through fetchPoint, whose doOnSuccess fills the cache for
            // later calls.
            fetchPoint(userId).map { it.unit }
        }
    }
}
