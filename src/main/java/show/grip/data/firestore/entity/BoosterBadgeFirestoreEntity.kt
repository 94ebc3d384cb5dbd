/*
 * Holds a booster badge read from Firestore and turns it into the model used for messages.
 */
package show.grip.data.firestore.entity

import androidx.annotation.Keep
import app.model7.MessageBoosterBadgeModel
import show.grip.data.model.BoosterType
import show.grip.domain.model.MessageBoosterType

@Keep
data class BoosterBadgeFirestoreEntity(
    val type : BoosterType = BoosterType.UNKNOWN,
    val price : Int = 0
) {
    /**
     * Bridges the data-layer BoosterType to MessageBoosterType through their shared code value;
     * price passes through unchanged.
     */
    fun toMessageModel(): MessageBoosterBadgeModel {
        return MessageBoosterBadgeModel(
            MessageBoosterType.fromCode(type.code),
            price
        )
    }
}
