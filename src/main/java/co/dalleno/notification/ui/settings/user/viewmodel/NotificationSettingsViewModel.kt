package co.dalleno.notification.ui.settings.user.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notification.settings.UiCallbacks
import co.dalleno.common.type.UserType
import timber.log.Timber as Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.BufferOverflow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.notification.usecase.EventStore
import usertype.state.UserTypeState

internal class NotificationSettingsViewModel(
    private val notificationSettings: EventStore
) : ViewModel(),
    UiCallbacks {
    private val mutableState = MutableStateFlow<UserTypeState>(value = UserTypeState.Loading)
    internal val state = mutableState.asStateFlow()

    /**
     * No replay: only collectors active at emission time see an error. A slow collector sees only
     * the newest one.
     */
    private val mutableErrors = MutableSharedFlow<Throwable>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    internal val errors = mutableErrors.asSharedFlow()

    /**
     * Same buffering as errors: emit below never suspends, and a result emitted while nothing
     * collects is lost.
     */
    private val mutableMarketingResult = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    internal val marketingResult = mutableMarketingResult.asSharedFlow()

    // Logs failed coroutines and forwards the failure to [errors].
    private inner class ExceptionHandler :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The tag is set before logging so the error entry is written under this class's TAG.
            Logger.tag(TAG)
            Logger.e(exception)
            // handleException is not a suspend function, so tryEmit is used. With one extra buffer
            // slot and DROP_OLDEST it never fails; if no collector is subscribed, the error is
            // simply not delivered.
            mutableErrors.tryEmit(exception)
        }
    }

    private val exceptionHandler = ExceptionHandler()
    /**
     * Starts fetching the user type as soon as the view model is constructed. The result is held
     * in the Deferred until someone awaits it.
     */
    private val myUserTypeDeferred = viewModelScope.async(context = exceptionHandler) {
        UserType.fromCode(code = notificationSettings.getMyUserType.repository.fetchCode())
    }

    /**
     * Each toggle runs in its own coroutine, so rapid taps can leave several store calls suspended
     * at once, with no guaranteed completion order.
     */
    override fun onPostPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.togglePostNotification()
        }
    }

    override fun onContentCommentPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleContentCommentNotification()
        }
    }

    override fun onNightRecommendPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleNightRecommendNotification()
        }
    }

    override fun onNoticePushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleNoticeNotification()
        }
    }

    override fun onReviewPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleReviewNotification()
        }
    }

    override fun onInquiryPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleInquiryNotification()
        }
    }

    override fun onShoppingPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleShoppingNotification()
        }
    }

    override fun onLikePushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleLikeNotification()
        }
    }

    override fun onWishPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleWishNotification()
        }
    }

    override fun onCartPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleCartNotification()
        }
    }

    override fun onKeywordPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleKeywordNotification()
        }
    }

    override fun onFollowPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleFollowNotification()
        }
    }

    override fun onStoryPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleStoryNotification()
        }
    }

    override fun onLivePushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleLiveNotification()
        }
    }

    override fun onMarketingPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            // A result is emitted only when the toggle returns normally. If it throws, the
            // exception goes to errors through exceptionHandler instead, and marketingResult gets
            // nothing.
            val result = notificationSettings.toggleMarketingNotification()
            mutableMarketingResult.emit(value = result)
        }
    }

    private companion object {
        private const val TAG = "NotificationSettingsViewModel"
    }
}
