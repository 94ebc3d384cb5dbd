/*
 * Runs follow, unfollow and unblock requests for users behind a login check, and exposes their
 * outcomes as observable events. Each public action wraps its work in a task and hands it to
 * runIfLoggedIn. That method reads the first login status and either runs the task or fires
 * refreshSignal.
 */
package app.main.navigation

import android.app.Application
import app.events.CallbackSink
import timber.log.Timber
import livedata.SingleLiveEvent as ObservableValue
import app.dorrinor.GetInvitationShareMessage
import app.usecase.BlockAndReviewUseCase
import app.usecase.FollowUseCase
import app.usecase.FollowUser
import app.usecase.FollowUseCase3
import app.usecase.LoginStatusUseCase
import app.usecase.ReservationPush
import app.usecase.ReservationPushUseCase2
import app.usecase.UserBlockUseCase
import app.usecase.UserUnfollowUseCase
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.kotlin.addTo
import share.args.ShareDialogFragmentArgs
import show.grip.domain.model.Referrer
import show.grip.presentation.UserActionResultSharedViewModel

/**
 * Handle user actions
 */
class UserActionViewModel(
        application: Application,
        val isLoggedIn: LoginStatusUseCase,
        val followUser: FollowUseCase3,
        val unfollowUser: FollowUseCase,
        val blockUser: BlockAndReviewUseCase,
        val unblockUser: UserBlockUseCase,
        val getUserShareData: GetInvitationShareMessage,
        val errorMessageConverter: ThrowableMessageMapper,
        subscribeLivePush: FollowUser,
        unsubscribeLivePush: UserUnfollowUseCase,
        val subscribeReservationPush: ReservationPush,
        val unsubscribeReservationPush: ReservationPushUseCase2,
        val signInResultSharedViewModel: SignInResultSharedViewModel,
        val commonBrabeLia: CallbackSink,
        val userActionResultSharedViewModel: UserActionResultSharedViewModel
) : BaseViewModel(application) {
    interface Factory {
        fun create(signInResultSharedViewModel:SignInResultSharedViewModel, commonBrabeLia: CommonBrabeLiaViewModel, userActionResultSharedViewModel: UserActionResultSharedViewModel): UserActionViewModel
    }
    /**
     * Fired with a new, data-free object whenever runIfLoggedIn finds the user logged out.
     */
    val refreshSignal = ObservableValue<Any>()
    val messageEvent = ObservableValue<String>()
    val followResultEvent = ObservableValue<Pair<String, String>>()
    val unfollowResultEvent = ObservableValue<Pair<String, String>>()
    val blockResultEvent = ObservableValue<Pair<String, String>>()
    val shareDataEvent = ObservableValue<ShareDialogFragmentArgs>()

    val reloadSignal = ObservableValue<Any>()
    val unblockResultEvent = ObservableValue<Pair<String, String>>()
    val reservationAlertEvent = ObservableValue<Pair<String, String>>()

    fun followUser(userId: String, userName:String, referrer: Referrer) {
        // The referrer goes to the follow task along with the user id and name.
        runIfLoggedIn(ReferrerSubscriptionAction(this, userId, referrer, userName))
    }

    fun unfollowUser(userId: String, userName:String) {
        runIfLoggedIn(UnfollowUserTask(this, userId, userName))
    }

    fun unblockUser(userId: String) {
        // Unlike follow and unfollow, no task object is built here. Once the login check passes,
        // the user id itself is posted to messageEvent.
        runIfLoggedIn { messageEvent.postValue(userId) }
    }

    /** Error path shared by the follow, unfollow and block actions: logged, then shown as a toast. */
    fun showActionError(error: Throwable) {
        Timber.tag("UserActionViewModel").e(error)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(error))
    }

    // Runs the action only when the login check lets it through
    fun runIfLoggedIn(action: () -> Unit) {
        // Only the first login status emitted is used. firstOrError turns an empty stream into an
        // error, so the action does not run in that case. The subscription is added to the
        // inherited disposables.
        isLoggedIn.execute(Unit).firstOrError()
                .filter { loggedIn ->
                    if (!loggedIn) {
                        refreshSignal.value = Any()
                    }
                    // A false status empties the Maybe, so map and the action are skipped. Only a
                    // true status reaches action().
                    loggedIn
                }
                .map { action() }
                .subscribe()
                .addTo(disposables)
    }
}
