/*
 * Inflates ButtonPanelBinding under the comment dialog theme, binds it to a fixed FlagScreenState,
 * and checks both directions. Values flow from State's LiveData into the views on
 * executePendingBindings. Clicks flow back into the state's Rx subjects, which TestObservers watch
 * from before any click.
 */
package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.ui.contract.FlagScreenState
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommentDialogBindingTest {

    /**
     * Fixed values: comments are disabled and the count is 12. The three subjects receive whatever
     * the layout's click handlers push into them.
     */
    private class State : FlagScreenState {
        override val commentLimit = 0
        override val showTimeTagToolTip = MutableLiveData(false)
        override val isNotShorts = false
        override val timeTagSubject: Subject<Any> = PublishSubject.create()
        override val commentCount = MutableLiveData(12)
        override val replySubject: Subject<Any> = PublishSubject.create()
        override val commentEnabled = MutableLiveData(false)
        override val mentionSubject: Subject<Any> = PublishSubject.create()
    }

    @Test
    fun commentDialogShowsTheCountHidesTheInputWhenCommentsAreOffAndSendsInputTapsToReplies() {
        // The theme wrapper supplies the theme attributes that the layout resolves while it is
        // inflated.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_CommentDialog)
        val binding = ButtonPanelBinding.inflate(LayoutInflater.from(context), null, false)
        val state = State()
        // Subscribed before any click, because a PublishSubject does not replay earlier items.
        val replies = state.replySubject.test()
        val mentions = state.mentionSubject.test()

        binding.viewModel = state
        // Applies the bound values now rather than on the next frame, so the asserts below see
        // them.
        binding.executePendingBindings()
        binding.primaryButton.performClick()
        binding.backButton.performClick()

        // The count 12 is shown as text. commentEnabled false leaves the footer GONE. The two
        // clicks together produced exactly one reply and exactly one mention.
        assertEquals("12", binding.label.text.toString())
        assertEquals(View.GONE, binding.footer.visibility)
        replies.assertValueCount(1)
        mentions.assertValueCount(1)
    }
}
