package com.zenvitec.booster.internal.feature.point.domain

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig
import io.reactivex.Maybe

/**
 * The user's points, only while the point plugin is on in the config; with the plugin off it
 * completes without a value.
 */
internal class FetchPoint(
    private val fetchWelveViaConfig: FetchWelveViaConfig,
    private val pointRepository: PointRepository,
) {
    operator fun invoke(userId: String): Maybe<Point> =
        fetchWelveViaConfig()
            .filter { it.plugins.point }
            .flatMapSingleElement { pointRepository.fetchPoint(userId) }
}
