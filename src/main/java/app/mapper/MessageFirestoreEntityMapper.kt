/*
 * Turns a chat message document read from Firestore into the app's ChatMessage. Text, sender,
 * timestamp and colour fields are copied as they are, and code values are decoded into enums.
 */
package app.mapper

import app.convert.Mapper
import app.model7.ChatMessage
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.domain.model.IconType
import show.grip.domain.model.MessageType
import show.grip.domain.model.UserBadge

class MessageFirestoreEntityMapper : Mapper<MessageFirestoreEntity, ChatMessage> {
    /**
     * Delegates to the companion's toMessage, so code without a mapper instance gets the same
     * conversion.
     */
    override fun map(from: MessageFirestoreEntity): ChatMessage =
        toMessage(from)

    /**
     * icon goes through IconType.fromCode and type through MessageType.fromCode, and each badge
     * code goes through UserBadge.fromCode. The entity's system flag becomes isSystem.
     */
    companion object {
        // A missing badge list, booster badge, scheme message or badge type stays null.
        fun toMessage(from: MessageFirestoreEntity): ChatMessage =
            ChatMessage(
                seq = from.seq,
                message = from.message,
                nickname = from.nickname,
                userId = from.userId,
                hash = from.hash,
                timestamp = from.timestamp,
                iconType = IconType.fromCode(from.icon),
                msgColor = from.msgColor,
                nameColor = from.nameColor,
                type = MessageType.fromCode(from.type),
                badges = from.badges?.map(UserBadge.Companion::fromCode),
                boosterBadge = from.boosterBadge?.toMessageModel(),
                schemeMessage = from.schemeMessage?.toModel(),
                isSystem = from.system,
                badgeType = from.badgeType,
                badgeUrl = from.badgeUrl
            )
    }
}
