package com.zenvitec.booster.internal.feature.point.domain

import io.reactivex.Single

/** The name of the point unit, such as "P". */
internal class FetchPointUnit(
    private val pointRepository: PointRepository,
) {
    operator fun invoke(userId: String): Single<String> = pointRepository.fetchPointUnit(userId)
}
