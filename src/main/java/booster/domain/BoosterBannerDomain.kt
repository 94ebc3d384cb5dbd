/*
 * Domain model of a sponsorship banner, built from BoosterBannerData by fromModel.
 */
package booster.domain

import co.dalleno.booster.data.model.BoosterBannerData

public data class BoosterBannerDomain(
    val nickname: String,
    val price: Int,
    val message: String,
    val productName: String,
    val boosterTypeDomain: BoosterType,
    val sponsoredAt: Long,
    val seq: Long,
) {
    public companion object {
        public fun fromModel(data: BoosterBannerData): BoosterBannerDomain {
            // Only the booster type is converted, by passing its code to BoosterType.fromCode;
            // every other field is copied as is.
            return BoosterBannerDomain(data.nickname, data.price, data.message, data.productName, BoosterType.fromCode(data.boosterType.code), data.sponsoredAt, data.seq)
        }
    }
}
