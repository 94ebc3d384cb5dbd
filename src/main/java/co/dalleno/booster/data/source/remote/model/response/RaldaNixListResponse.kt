/*
 * Holds a list of remote entries together with cursor and more fields and the booster count and
 * price totals; every top-level field defaults to zero, false or empty.
 */
package co.dalleno.booster.data.source.remote.model.response

import androidx.annotation.Keep

@Keep
data class RaldaNixListResponse(
    val cursor: Long = 0,
    val more: Boolean = false,
    val list: List<RaldaNixResponse> = listOf(),
    val totalBoosterCount: Long = 0,
    val totalBoosterPrice: Long = 0,
) {
    /**
     * Each entry embeds its booster product, which defaults to an all-default
     * BoosterProductResponse; profilePath is its only nullable field.
     */
    @Keep
    data class RaldaNixResponse(
        val sponsorshipSeq: Long = 0,
        val userId: String = "",
        val userName: String = "",
        val profilePath: String? = null,
        val chatSeq: Long = 0,
        val message: String = "",
        val createdAt: Long = 0,
        val dateStr: String = "",
        val boosterProduct: BoosterProductResponse = BoosterProductResponse(),
    )
}
