/*
 * Bundles msgSeq, user id, nickname, question, answer and a Long questionTime, all non-null.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class CreateContentQnARequestBody(
    val msgSeq: Long,
    val userId: String,
    val nickname: String,
    val question: String,
    val answer: String,
    val questionTime: Long
)
