/*
 * Copies a Firestore group-purchase entity field by field into the GroupPurchase domain model,
 * with no conversion or defaults.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.firestore.entity.GroupPurchaseFirestoreEntity
import show.grip.domain.model.GroupPurchase

class GroupPurchaseMapper : Mapper<GroupPurchaseFirestoreEntity, GroupPurchase> {
    /**
     * Target and current counts are passed through together with their display texts. No relation
     * between a count and its text is enforced here.
     */
    override fun map(from: GroupPurchaseFirestoreEntity): GroupPurchase {
        return GroupPurchase(
            productName = from.productName,
            productPrice = from.productPrice,
            targetCount = from.targetCount,
            currentCount = from.currentCount,
            targetText = from.targetText,
            currentText = from.currentText,
            endStr = from.endStr,
            success = from.success,
        )
    }
}
