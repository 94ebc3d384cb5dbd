package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.ChatMessage
import app.model7.MessageBoosterBadgeModel
import show.grip.domain.model.IconType
import show.grip.domain.model.MessageBoosterType
import show.grip.domain.model.MessageType

@Keep
data class MessageResponse(
    val hash: String = "",
    val userId: String = "",
    val nickname: String = "",
    val nameColor: String? = null,
    val message: String = "",
    val msgColor: String? = null,
    val type: Int = 0,
    val timestamp: Long = 0,
    val icon: String? = null,
    val boosterBadge: BoosterBadgeResponse? = null,
) {
    fun toDomainModel(): ChatMessage {
        // The REST response has no seq, scheme message, system flag or badge fields; those stay
        // null (isSystem false), as in ChatMessage.EMPTY.
        return ChatMessage(
            null,
            message,
            nickname,
            userId,
            hash,
            timestamp,
            IconType.fromCode(icon),
            msgColor,
            nameColor,
            MessageType.fromCode(type),
            null,
            boosterBadge?.let {
                // The badge type is read again from the response type's code, and the price is
                // passed on unchanged.
                MessageBoosterBadgeModel(
                    MessageBoosterType.fromCode(it.type.code),
                    it.price,
                )
            },
            null,
            false,
            null,
            null,
        )
    }
}
