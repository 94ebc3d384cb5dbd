/*
 * Converts a Firestore received-coupon entity into a ReceivedCoupon, always building one even
 * though the declared return type is nullable.
 */
package app.mapper

import app.convert.Mapper
import app.model7.ReceivedCoupon
import show.grip.data.firestore.entity.ReceivedCouponFirestoreEntity

class ReceivedCouponMapper : Mapper<ReceivedCouponFirestoreEntity, ReceivedCoupon?> {
    /**
     * imageUrl comes from imageUrlBg, with null turned into an empty string.
     */
    override fun map(from: ReceivedCouponFirestoreEntity): ReceivedCoupon? = ReceivedCoupon(
        title = from.title,
        couponName = from.couponName,
        senderName = from.senderName,
        ownerName = from.ownerName,
        imageUrl = from.imageUrlBg.orEmpty(),
        content = from.content,
        silence = from.silence,
    )
}
