/*
 * Backs the comment review title bar. The title comes from the comment-count stream and the
 * content visibility from the shared view model's boolean events. Title-bar clicks become events:
 * a click on the title is forwarded to the shared view model's state events, or raises a
 * login-required event when the user is logged out. The assisted factory supplies the comment use
 * case and shared view model, and injection provides the rest.
 */
package show.grip.presentation.comment.review

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import livedata.SingleLiveEvent as ObservableValue
import app.common2.asLiveDataStream
import extensions.fire
import show.grip.R
import show.grip.data.database.entities.CommentEntryListInfoEntity
import show.grip.presentation.comment.CommentSharedViewModel
import app.ui.contract.TitleBarState
import app.usecase.CommentUseCase
import app.usecase.LoginStatusUseCase
import app.viewmodel2.BaseViewModel

class CommentReviewViewModel @AssistedInject constructor(
    application: Application,
    val isLoggedIn: LoginStatusUseCase,
    @Assisted getCommentCount: CommentUseCase,
    @Assisted val commentSharedViewModel: CommentSharedViewModel,
) : BaseViewModel(application),
    TitleBarState {
    /**
     * Title follows the comment-count stream: the comments label followed by the review's count.
     */
    private val title: LiveData<CharSequence> = getCommentCount(Unit)
            .map<CharSequence> { "${application.getString(R.string.comment_button_title)} ${(it as CommentEntryListInfoEntity).commentCount}" }
            .toLiveData()

    /**
     * distinctUntilChanged only passes a value that differs from the previous one, so an input of
     * true, true, false reaches observers as true, false.
     */
    private val contentVisible: LiveData<Boolean> =
        commentSharedViewModel.booleanEvents.distinctUntilChanged().asLiveDataStream()

    /**
     * Raised from clearTitle when the user is not logged in.
     */
    val loginRequiredEvent: ObservableValue<Any> = ObservableValue()
    val closeEvent: ObservableValue<Any> = ObservableValue()

    override fun getTitle() = title

    override fun getContentVisible() = contentVisible

    override fun clearTitle() {
        // blockingFirst holds the calling thread until the login stream emits its first value, so
        // the branch always uses a settled login state.
        if (isLoggedIn(Unit).blockingFirst()) {
            commentSharedViewModel.stateEvents.accept(Unit)
        } else {
            loginRequiredEvent.fire()
        }
    }

    override fun onCloseButtonClick(): Unit = closeEvent.fire()

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted getCommentCount: CommentUseCase,
            @Assisted commentSharedViewModel: CommentSharedViewModel,
        ): CommentReviewViewModel
    }
}
