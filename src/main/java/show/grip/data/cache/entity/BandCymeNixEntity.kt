package show.grip.data.cache.entity

import androidx.annotation.Keep
import co.dalleno.common.type.BannerType

/**
 * 밴드 베너 캐시
 */
@Keep
data class BandCymeNixEntity(
    val bannerId: String,
    val scheme: String?,
    val title: String,
    val bannerType: BannerType,
    val bgColor1: String,
    val bgColor2: String,
    val textColor: String,
    val imageUrl: String,
    val displayDayTerm: Int
)
