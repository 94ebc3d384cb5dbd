/*
 * Request payload carrying only an integer block type for blocking chat.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class BlockChatRequestBody(
    val blockType: Int,
)
