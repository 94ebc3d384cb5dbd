package show.grip.data.firestore.entity

import androidx.annotation.Keep

/**
 * 공동구매 Firestore 엔티티입니다.
 */
@Keep
data class GroupPurchaseFirestoreEntity(
    val productName: String = "",
    val productPrice: Int = 0,
    val targetCount: Int = 0,
    val currentCount: Int = 0,
    val targetText: String = "",
    val currentText: String = "",
    val endStr: String = "",
    val success: Boolean? = null
)
