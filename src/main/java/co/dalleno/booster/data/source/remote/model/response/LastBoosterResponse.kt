/*
 * Holds the last booster a content received, as sent by the remote source; toEntity adds the
 * contentId to make the cached row.
 */
package co.dalleno.booster.data.source.remote.model.response

import androidx.annotation.Keep
import co.dalleno.booster.data.model.BoosterTypeData
import co.dalleno.booster.data.source.local.model.LastBoosterEntity

/**
 * Each field has a default, so an omitted value becomes empty, zero or UNKNOWN.
 */
@Keep
data class LastBoosterResponse(
    val nickname: String = "",
    val price: Int = 0,
    val message: String = "",
    val productName: String = "",
    val boosterType: BoosterTypeData = BoosterTypeData.UNKNOWN,
    val sponsorshipSeq: Long = 0,
) {
    /** The cached row of a content's last booster. */
    fun toEntity(contentId: String) =
        LastBoosterEntity(contentId, nickname, price, message, productName, boosterType, sponsorshipSeq)
}
