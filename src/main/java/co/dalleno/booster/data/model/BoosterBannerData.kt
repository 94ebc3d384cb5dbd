/*
 * Banner data for one booster sponsorship, built either directly or from a Firestore entity.
 */
package co.dalleno.booster.data.model

import show.grip.data.firestore.entity.BoosterFirestoreEntity

data class BoosterBannerData(
    val nickname: String,
    val price: Int,
    val message: String,
    val productName: String,
    val boosterType: BoosterTypeData,
    val sponsoredAt: Long,
    val seq: Long,
) {
    /**
     * For callers without a sponsorship time: sponsoredAt is set to 0L and every other field is
     * passed through unchanged.
     */
    constructor(
        nickname: String,
        price: Int,
        message: String,
        productName: String,
        boosterType: BoosterTypeData,
        seq: Long
    ):this(
        nickname = nickname,
        price = price,
        message = message,
        productName = productName,
        boosterType = boosterType,
        sponsoredAt = 0L,
        seq = seq,
    )
    companion object {
        // Copies each field from the Firestore entity. The booster type is read through its code,
        // so a code with no matching BoosterTypeData becomes UNKNOWN instead of failing.
        fun fromFirestoreEntity(boosterFirestoreEntity: BoosterFirestoreEntity) = BoosterBannerData(
            nickname = boosterFirestoreEntity.nickname,
            price = boosterFirestoreEntity.price,
            message = boosterFirestoreEntity.message,
            productName = boosterFirestoreEntity.productName,
            boosterType = BoosterTypeData.fromCode(boosterFirestoreEntity.boosterType.code),
            sponsoredAt = boosterFirestoreEntity.sponsoredAt,
            seq = boosterFirestoreEntity.seq
        )
    }
}
