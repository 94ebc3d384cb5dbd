/*
 * Calls the network API with the injected app key and the user ID and converts response DTOs into
 * domain models. Redemption histories arrive as one list per page and are mapped element by
 * element into a new list.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure

import io.reactivex.Observable
import io.reactivex.Single
import com.zenvitec.booster.internal.feature.point.domain.Point
import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import com.zenvitec.booster.internal.library.network.WelveViaApi
import com.zenvitec.booster.internal.library.network.di.AppKey

internal class RemotePointDataSource(
    private val welveViaApi: WelveViaApi,
    @AppKey private val appKey: String
) {
    fun fetchPoint(userId: String): Single<Point> {
        return welveViaApi
            .fetchPoint(appKey, userId)
            .map {
                it.toModel()
            }
    }

    fun fetchPointRedemptionHistories(userId: String, page: Int): Single<List<PointRedemptionHistory>> {
        return welveViaApi
            .fetchPointRedemptionHistories(appKey, userId, page)
            .flatMap {
                // Each element is streamed, converted, and gathered back by toList into one
                // Single, so an empty page yields an empty list.
                Observable.fromIterable(it)
                    .map { it.toModel() }
                    .toList()
            }
    }
}
