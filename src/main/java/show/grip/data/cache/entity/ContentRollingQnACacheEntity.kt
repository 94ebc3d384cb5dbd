/*
 * Holds one cached rolling Q&A item that pairs a single question with a single answer, tagged with
 * a State saying whether it was added, modified or removed.
 */
package show.grip.data.cache.entity

import androidx.annotation.Keep
import show.grip.domain.model.QnAType

data class ContentRollingQnACacheEntity(
    val seq: Long,
    val type: QnAType,
    val state: State,
    val question: Question,
    val answer: Answer
) {
    @Keep
    enum class State {
        ADDED, MODIFIED, REMOVED
    }

    /**
     * Unlike Answer, the question also carries a profileUrl.
     */
    @Keep
    data class Question(
        val text: String,
        val profileUrl: String,
        val userId: String,
        val nickname: String,
        val time: Long
    )

    @Keep
    data class Answer(
        val seq: Long,
        val text: String,
        val userId: String,
        val nickname: String,
        val time: Long
    )
}
