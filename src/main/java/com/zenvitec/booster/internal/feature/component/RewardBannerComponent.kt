/*
 * Content for RewardBanner; a non-null imageId wins over type.
 */
package com.zenvitec.booster.internal.feature.component

internal data class RewardBannerComponent(
    val type: String? = null,
    val description: String,
    val imageId: Int? = null,
)
