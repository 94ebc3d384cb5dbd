/*
 * Builds a normal chat message with an unknown icon type from a user id, nickname and optional
 * badge list, stamping it with the sequence value given at construction.
 */
package live.viewmodel2

import app.model7.ChatMessage
import show.grip.domain.model.IconType
import show.grip.domain.model.MessageType
import java.util.Optional

class IconMessageFactory(private val seq: String?) : Function3<String,String,Optional<List<String>>,ChatMessage> {

    /**
     * The seq is forced non-null, so a null seq throws NullPointerException on every call; the
     * hash appends a separate clock read to the user id, and an empty optional leaves badges null.
     */
    override fun invoke(userId: String,nickname: String,optional: Optional<List<String>>): ChatMessage = ChatMessage(
        seq = seq!!,
        nickname = nickname,
        userId = userId,
        hash = "${userId}${System.currentTimeMillis()}",
        muid = null,
        timestamp = System.currentTimeMillis(),
        iconType = IconType.UNKNOWN,
        type = MessageType.NORMAL,
        badges = optional.orElse(null),
        message = null,
        linkPreviewJson = null
    )
}
