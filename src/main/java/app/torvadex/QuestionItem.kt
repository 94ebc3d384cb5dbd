/*
 * Turns one ContentQnA into a binding model whose inner view exposes the question text, writer,
 * relative time and a child AnswerItem for each answer. All values are computed once in the view's
 * init, when the item is built, so the relative time stays fixed until a new item is created.
 */
package app.torvadex

import android.text.format.DateUtils
import adapter.BindingModelListAdapter
import app.model4.ContentTextListModel
import show.grip.domain.model.ContentQnA
import kotlin.math.min

class QuestionItem(
    val contentQnA: ContentQnA,
    private val viewerId: String,
    private val contentOwnerId: String,
    private val onMoreButtonClick: (ContentQnA, ContentQnA.Answer) -> Unit
) : BindingModelListAdapter.BindingModel<Any> {
    /**
     * The QnA seq serves as the stable id.
     */
    override val stableId: Long = contentQnA.seq

    val viewItem = QuestionItemView()

    override fun getModel(): Any = viewItem

    inner class QuestionItemView : ContentTextListModel {
        private val text: String
        private val writerName: String
        private val relativeTime: CharSequence
        val owner: Boolean
        val answers: List<ContentQnA.Answer>
        private val answerItems: List<AnswerItem>

        init {
            val question = contentQnA.question
            text = question.text
            writerName = question.writer
            // min clamps a future question time to now, so clock skew never yields a future
            // relative span.
            relativeTime = DateUtils.getRelativeTimeSpanString(min(question.time, System.currentTimeMillis()))
            // Ownership compares only the content owner with the viewer; it ignores who wrote the
            // question.
            owner = contentOwnerId == viewerId
            answers = contentQnA.answers

            // An answer is manageable if the viewer wrote it or owns the content, so a viewer "u1"
            // who owns the content can manage an answer by "u2". Each callback captures its parent
            // QnA, so the handler receives both the question and the answer.
            answerItems = answers.map { answer ->
                AnswerItem(
                    answer = answer,
                    canManage = answer.writerId == viewerId || owner,
                    onMoreButtonClick = { onMoreButtonClick(contentQnA, answer) }
                )
            }
        }

        override fun getWriterName(): String {
            return writerName
        }

        override fun getAnswerItems(): List<AnswerItem> {
            return answerItems
        }

        override fun getRelativeTime(): CharSequence {
            return relativeTime
        }

        override fun getText(): String {
            return text
        }
    }
}
