/*
 * Holds a booster record for one content id and maps it to banner data for display.
 */
package co.dalleno.booster.data.source.local.model

import androidx.annotation.Keep
import co.dalleno.booster.data.model.BoosterBannerData
import co.dalleno.booster.data.model.BoosterTypeData

@Keep
data class LastBoosterEntity(
    val contentId: String,
    val nickname: String,
    val price: Int,
    val message: String,
    val productName: String,
    val boosterType: BoosterTypeData,
    val sponsorshipSeq: Long,
) {
    companion object

    /**
     * Copies every field except contentId into BoosterBannerData by position, so this argument
     * order must match that constructor's parameter order.
     */
    fun toData() = BoosterBannerData(
        nickname,
        price,
        message,
        productName,
        boosterType,
        sponsorshipSeq,
    )
}
