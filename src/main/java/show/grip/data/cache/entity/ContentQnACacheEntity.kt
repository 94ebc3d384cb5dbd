/*
 * Holds one cached Q&A entry: a question, its type and message seq, and a list of answers, each
 * answer with its own seq.
 */
package show.grip.data.cache.entity

import androidx.annotation.Keep
import show.grip.domain.model.QnAType

@Keep
data class ContentQnACacheEntity(
        val seq: Long,
        val type: QnAType,
        val msgSeq: Long,
        val question: ContentQuestionAttribute,
        val answers: List<ContentAnswerAttribute>
) {
    @Keep
    data class ContentQuestionAttribute(
            val userId: String,
            val nickname: String,
            val text: String,
            val time: Long
    )

    @Keep
    data class ContentAnswerAttribute(
            val seq: Long,
            val userId: String,
            val nickname: String,
            val text: String,
            val time: Long
    )
}
