package com.zenvitec.booster.internal.feature.campaign.domain.model

import com.zenvitec.booster.internal.feature.component.BottomSheetComponent
import com.zenvitec.booster.internal.feature.component.ImageBannerComponent
import com.zenvitec.booster.internal.feature.component.RibbonBannerComponent
import com.zenvitec.booster.internal.feature.component.SecretRewardComponent
import com.zenvitec.booster.internal.feature.component.SharingButtonComponent

/**
 * Attendance page with secret rewards: action, notice and calendar are always shown; the
 * secret reward, bottom sheet, banners, sharing button and ribbon banners are optional.
 */
internal data class AttendanceCampaignComponentV2(
    val imageUrl: String?,
    val action: CampaignAction,
    val notice: Notice,
    val calendar: Calendar,
    val secretReward: SecretRewardComponent?,
    val bottomSheet: BottomSheetComponent?,
    val imageBanner: ImageBannerComponent?,
    val sharingButton: SharingButtonComponent?,
    val ribbonBanners: List<RibbonBannerComponent>?,
) : CampaignComponent
