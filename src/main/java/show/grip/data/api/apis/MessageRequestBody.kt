/*
 * Payload pairing a required message and hash with an optional action and arguments, both null
 * unless given.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class MessageRequestBody(
        val message: String,
        val hash: String,
        val action: String? = null,
        val args: Arguments? = null
) {

    /**
     * Only gameId has a default, so every other field must be passed explicitly, even as null.
     */
    @Keep
    data class Arguments(
            val gameId: String? = null,

            val title: String?,
            val productName: String?,
            val price: Long?,
            val answer: String?,
            val question: String?,
            val winnerCount: Int?,
            val unit: Long?,
            val condition: Int?
    )
}
