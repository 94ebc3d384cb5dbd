package app.model7

import show.grip.domain.model.QnAType

/**
 * One question of a content's Q&A with its answer, and how it changed (added, modified or removed)
 * in the update that carried it.
 */
data class ContentQnAEntry(
    val seq: Long,
    val type: QnAType,
    val changeType: ChangeType,
    val question: Question,
    val answer: Answer,
) {
    enum class ChangeType {
        ADDED,
        MODIFIED,
        REMOVED,
    }

    data class Question(
        val text: String,
        val profileUrl: String,
        val userId: String,
        val nickname: String,
        val time: Long,
    )

    data class Answer(
        val seq: Long,
        val text: String,
        val userId: String,
        val nickname: String,
        val time: Long,
    )
}
