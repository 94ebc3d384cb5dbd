/*
 * Wraps one QnA answer as a list binding model. Its inner view serves the answer through
 * InputFieldState, whose methods carry display fields and the more-button click rather than input
 * state.
 */
package app.torvadex

import android.text.format.DateUtils
import adapter.BindingModelListAdapter
import app.ui.contract.InputFieldState
import show.grip.domain.model.ContentQnA
import kotlin.math.min

class AnswerItem(val answer: ContentQnA.Answer, private val canManage: Boolean, private val onMoreButtonClick: (ContentQnA.Answer) -> Unit) : BindingModelListAdapter.BindingModel<Any> {
    /**
     * The id is the answer text, so two answers with identical text get the same stable id.
     */
    override val stableId: String = answer.text

    val viewItem = AnswerItemView()

    override fun getModel(): Any = viewItem

    inner class AnswerItemView : InputFieldState {
        private val text: String = answer.text

        private val writerName = answer.writer
        /**
         * min clamps a timestamp that is ahead of the device clock to now, so it shows as the
         * present rather than a future span; it is computed once, when the item is built.
         */
        private val relativeTime: CharSequence =
            DateUtils.getRelativeTimeSpanString(min(answer.time, System.currentTimeMillis()))

        override fun getOwner() = canManage

        override fun getHint() = relativeTime

        override fun getLabel(): String = text

        /**
         * Forwards this answer to the more-button callback supplied by the owner of the list.
         */
        override fun clear() {
            onMoreButtonClick(answer)
        }

        override fun getText(): String = writerName
    }
}
