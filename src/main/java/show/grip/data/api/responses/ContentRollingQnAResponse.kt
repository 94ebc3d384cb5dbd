/*
 * Models one question-and-answer entry with a single answer rather than a list, plus a profile URL
 * for the asker; every field has a default value.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.QnAType

@Keep
data class ContentRollingQnAResponse(
  val seq: Long = 0,
  val type: QnAType = QnAType.QNA,
  val msgSeq: Long = 0,
  val question: QuestionResponse = QuestionResponse(),
  val answer: AnswerResponse = AnswerResponse(),
) {

  @Keep
  data class QuestionResponse(
    val userId: String = "",
    val profileUrl: String? = "",
    val nickname: String = "",
    val text: String = "",
    val time: Long = 0,
  )

  @Keep
  data class AnswerResponse(
    val seq: Long = 0,
    val userId: String = "",
    val nickname: String = "",
    val text: String = "",
    val time: Long = 0,
  )
}
