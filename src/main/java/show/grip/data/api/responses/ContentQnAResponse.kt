/*
 * Models one question-and-answer entry: a QnAType, sequence numbers, one question and any number
 * of answers; every field has a default, so an instance can be built with no arguments.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.QnAType

@Keep
data class ContentQnAResponse(
  val seq: Long = 0,
  val type: QnAType = QnAType.QNA,
  val msgSeq: Long = 0,
  val question: QuestionResponse = QuestionResponse(),
  val answerList: List<AnswerResponse> = listOf(),
) {

  @Keep
  data class QuestionResponse(
    val userId: String = "",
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
