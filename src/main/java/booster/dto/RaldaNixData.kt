/*
 * Holds one sponsorship entry with its sender, chat sequence, message, timestamp, preformatted
 * date string and booster product.
 */
package booster.dto

import co.dalleno.booster.data.model.BoosterProductData

data class RaldaNixData(
    val sponsorshipSeq: Long,
    val userId: String,
    val userName: String,
    val profilePath: String?,
    val chatSeq: Long,
    val message: String,
    val createdAt: Long,
    val dateStr: String,
    val boosterProduct: BoosterProductData,
)
