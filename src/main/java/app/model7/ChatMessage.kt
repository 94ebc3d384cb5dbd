/*
 * Holds one chat message's text, sender fields, colors, badges and flags as an immutable value.
 * withType rebuilds the message with only its type replaced, and EMPTY supplies a blank
 * placeholder.
 */
package app.model7

import show.grip.domain.model.IconType
import show.grip.domain.model.MessageType
import show.grip.domain.model.UserBadge

data class ChatMessage(
    val seq: Long?,
    val message: String,
    val nickname: String?,
    val userId: String?,
    val hash: String?,
    val timestamp: Long,
    val iconType: IconType,
    val msgColor: String?,
    val nameColor: String?,
    val type: MessageType,
    val badges: List<UserBadge>?,
    val boosterBadge: MessageBoosterBadgeModel? = null,
    val schemeMessage: SchemeMessage?,
    val isSystem: Boolean,
    val badgeType: String?,
    val badgeUrl: String?
) {
    /**
     * Passes every other field by position in constructor order, so adding or reordering a
     * constructor parameter means updating this call; the result equals copy(type = type).
     */
    fun withType(type: MessageType) = ChatMessage(
        seq,
        message,
        nickname,
        userId,
        hash,
        timestamp,
        iconType,
        msgColor,
        nameColor,
        type,
        badges,
        boosterBadge,
        schemeMessage,
        isSystem,
        badgeType,
        badgeUrl
    )

    companion object {
        // Every nullable field, including badges and nickname, is null here, so code reading them
        // from EMPTY must handle null.
        val EMPTY = ChatMessage(null,
            "",
            null,
            null,
            null,
            0,
            IconType.UNKNOWN,
            null,
            null,
            MessageType.NORMAL,
            null,
            null,
            null,
            false,
            null,
            null
        )

        /** A copy of [message] typed [type]. */
        fun withType(message: ChatMessage, type: MessageType) = message.withType(type)
    }
}
