/*
 * Firestore record of one booster sponsorship: sender nickname, price, message, product and
 * booster type, plus sponsoredAt and seq values.
 */
package show.grip.data.firestore.entity

import androidx.annotation.Keep
import show.grip.data.model.BoosterType

@Keep
data class BoosterFirestoreEntity(
    val nickname: String = "",
    val price: Int = 0,
    val message: String = "",
    val productName: String = "",
    val boosterType: BoosterType = BoosterType.UNKNOWN,
    val sponsoredAt: Long = 0,
    val seq: Long = 0
)
