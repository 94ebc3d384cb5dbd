/*
 * Routes a view click to one of four actions chosen by arity, casting target to the type each
 * action needs. Branch 0 closes the answer input dialog, but asks for confirmation first when text
 * has been typed. Branch 1 scrolls a calendar list back by one item. Branch 2 renders the current
 * binding, and any other arity opens the story navigator.
 */
package answer.input.nav

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.FragmentAction
import app.common2.dismissAllowingStateLossSafely
import app.common2.hideOnUserStayPauseFragmentManager
import dialog.commonConfirmDialog
import app.ui.binding.AnswerInputBinding
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CalendarSequenceView
import shorts.edit.ShortsEditViewBinder
import show.grip.presentation.inputtext.inputanswer.AnswerInputDialogFragment
import vm.CreateStoryDelegate

class ClickActionListener(
    val target: Any,
    val arity: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (arity) {
            0 -> {
                val fragment = target as AnswerInputDialogFragment
                val text = (fragment.binding as AnswerInputBinding).answerInput.text
                // When the text is null or empty, the dialog is dismissed immediately. When text
                // is present, the confirm dialog opens with a FragmentAction built from this
                // fragment and the number 1.
                if (!text.isNullOrEmpty()) {
                    commonConfirmDialog(fragment.hideOnUserStayPauseFragmentManager(), null, FragmentAction(fragment, 1))
                } else {
                    fragment.dismissAllowingStateLossSafely()
                }
            }
            1 -> {
                val firstVisibleItemPosition =
                    ((target as CalendarSequenceView).a.calendarRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Example: if the first visible item is 5, the list scrolls smoothly to 4. If the
                // first visible item is 0, nothing happens.
                if (firstVisibleItemPosition != 0) {
                    (target as CalendarSequenceView).a.calendarRecyclerView.smoothScrollToPosition(firstVisibleItemPosition - 1)
                }
            }
            // bindingProvider is invoked on every click, so render runs on whatever binding it
            // returns at that moment.
            2 -> (target as ShortsEditViewBinder).bindingProvider.invoke().render()
            else -> (target as CreateStoryDelegate).storyNavigator.open()
        }
    }
}
