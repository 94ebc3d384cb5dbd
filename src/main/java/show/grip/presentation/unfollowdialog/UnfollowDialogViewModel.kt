/*
 * Drives an unfollow dialog for one user: the UI pushes taps into two relays and observes the
 * title and the live-push subscription state. Unfollow taps run the unfollow use case and, on
 * success, call the caller's callback. Live-push toggles log an analytics action and then
 * subscribe or unsubscribe. Both pipelines are subscribed as soon as the state object is built,
 * and they are disposed through the parent container, not through this view model. Failures are
 * logged, shown as a top toast and swallowed so that the relays keep working.
 */
package show.grip.presentation.unfollowdialog

import analytics.Action
import app.analytics2.GripLogger
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.ui.contract.TitledScreenState
import app.convert.addToDisposables
import error.message.ThrowableMessageMapper
import livedata.SingleLiveEvent as ObservableValue
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import show.grip.presentation.shared.DisposableContainerViewModel
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.FollowStatusUseCase
import app.usecase.FollowUseCase
import app.usecase.FollowUser
import app.usecase.FollowedUsersUseCase
import app.usecase.UserUnfollowUseCase
import app.viewmodel2.BaseViewModel

class UnfollowDialogViewModel(
    application: Application,
    isFollowing: FollowedUsersUseCase,
    private val unfollowUser: FollowUseCase,
    private val isLivePushSubscription: FollowStatusUseCase,
    private val subscribeLivePush: FollowUser,
    private val unsubscribeLivePush: UserUnfollowUseCase,
    private val gripLogger: GripLogger,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val parentDisposableContainer: DisposableContainerViewModel,
    private val commonBrabeLia: CallbackSink,
    private val userId: String,
    private val userName: String,
    private val pageId: String,
    private val onClickUnfollow: () -> Unit,
) : BaseViewModel(application) {

    inner class DialogState : TitledScreenState {
        override val unfollowSubject: Relay<Unit> = PublishRelay.create()

        override val livePushSubject: Relay<Boolean> = PublishRelay.create()

        override val title: MutableLiveData<String> = MutableLiveData(userName)

        /**
         * Reflects the live-push subscription status for userId. The stream is created once, when
         * the state object is built.
         */
        override val state: LiveData<Any> = isLivePushSubscription(userId).toLiveData()

        init {
            unfollowSubject
                .switchMapCompletable {
                    // switchMapCompletable disposes a still-running unfollow when a new tap
                    // arrives, so only the latest request can complete and trigger
                    // onClickUnfollow. The inner onErrorComplete matters: without it, one failed
                    // request would end the outer stream and later taps would be ignored.
                    unfollowUser(FollowUseCase.Param(userId))
                        .doOnComplete { onClickUnfollow.invoke() }
                        .doOnError(::handleError)
                        .onErrorComplete()
                }
                .doOnError(::handleError)
                .onErrorComplete()
                .subscribe()
                .addToDisposables(parentDisposableContainer)

            // Logging happens before the request starts, so the analytics event records the user's
            // choice even if the call later fails.
            livePushSubject.doOnNext {
                if(it) {
                    gripLogger(
                        action = Action.FOLLOW_LIVE_ALERT,
                        pageId = pageId,
                        targetId = userId,
                        targetName = userName,
                    )
                } else {
                    gripLogger(
                        action = Action.UNFOLLOW_LIVE_ALERT,
                        pageId = pageId,
                        targetId = userId,
                        targetName = userName,
                    )
                }
            }
                .switchMapCompletable {
                    (if (it) {
                        // True subscribes and false unsubscribes. A quick true-then-false sequence
                        // disposes the pending subscribe, so only the unsubscribe runs.
                        subscribeLivePush.invoke(FollowUser.Param(userId))
                    } else {
                        unsubscribeLivePush.invoke(UserUnfollowUseCase.Param(userId))
                    })
                        .doOnError(::handleError)
                        .onErrorComplete()
                }
                .doOnError(::handleError)
                .onErrorComplete()
                .subscribe()
                .addToDisposables(parentDisposableContainer)
        }

        /**
         * Used by both pipelines, at inner and outer level. It turns the throwable into
         * user-facing text through the mapper before toasting it.
         */
        private fun handleError(e: Throwable) {
            Timber.tag("UnfollowDialogViewModel")
            Timber.e(e)
            commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(e))
        }
    }

    /**
     * Callers supply only the per-dialog values here. The use cases, logger and mapper in the
     * constructor are not part of this signature.
     */
    interface UnfollowDialogFactory {
        fun create(
            parentDisposableContainer: DisposableContainerViewModel,
            commonBrabeLia: CommonBrabeLiaViewModel,
            userId: String,
            userName: String,
            pageId: String,
            onClickUnfollow: () -> Unit,
        ): UnfollowDialogViewModel
    }

    val relay = ObservableValue<Any>()
    /**
     * Built while the view model is constructed, so both subscriptions start immediately and live
     * until the parent container is disposed.
     */
    val dialogState = DialogState()
}
