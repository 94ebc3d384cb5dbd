/*
 * Packs the three results of a zipped fetch into one list in a fixed order (unit, histories,
 * theme), which the view model reads back by index.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory

internal object HistoryStateCombiner : (String, List<PointRedemptionHistory>, BrandColorTheme) -> List<Any> {
    override fun invoke(
        pointUnit: String,
        pointRedemptionHistories: List<PointRedemptionHistory>,
        brandColorTheme: BrandColorTheme
    ): List<Any> {
        return listOf(pointUnit, pointRedemptionHistories, brandColorTheme)
    }
}
