package com.zenvitec.booster.internal.feature.point.domain

import io.reactivex.Single

/** One page of the user's point history. */
internal class FetchPointRedemptionHistories(
    private val pointRepository: PointRepository,
) {
    operator fun invoke(userId: String, page: Int): Single<List<PointRedemptionHistory>> =
        pointRepository.fetchPointRedemptionHistories(userId, page)
}
