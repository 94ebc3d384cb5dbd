/*
 * Maps one Q&A record to Firestore fields, nesting a question, an answer and a change state; every
 * property has a default, so each class gets a no-argument constructor.
 */
package show.grip.data.firestore.entity

import androidx.annotation.Keep
import show.grip.domain.model.QnAType

/**
 * Keep stops shrinking from renaming members, so property names stay equal to stored field names.
 */
@Keep
data class ContentQnAFirestoreEntity(
    val seq: Long = 0,
    /**
     * 가장 마지막 답글 seq
     */
    val aSeq: Long = 0,

    /**
     * 서버 수정 시간
     */
    val lastTime: Long = 0,

    val type: Int = QnAType.QNA.code,
    val question: Question = Question(),
    val answer: Answer = Answer(),
    var state: State = State.ADDED
) {
    @Keep
    data class Question(
        val userId: String = "",
        val profileUrl: String? = null,
        val nickname: String = "",
        val text: String = "",
        val time: Long = 0,
    )

    @Keep
    data class Answer(
        val seq: Long = 0,
        val userId: String = "",
        val nickname: String = "",
        val text: String = "",
        val time: Long = 0,
    )

    /**
     * The state property is the only mutable one and starts as ADDED.
     */
    @Keep
    enum class State {
        @Keep ADDED,
        @Keep MODIFIED,
        @Keep REMOVED
    }
}
