/*
 * Drives a notification-settings screen. It exposes three streams: a user-type state that starts
 * at Loading, a stream of failures, and a stream of marketing toggle results. Each UI toggle
 * becomes a coroutine that calls the matching member of notificationSettings. Every launched
 * coroutine runs in viewModelScope with one shared exception handler, so a failure is logged and
 * pushed to errors. The user type is fetched once, eagerly, into myUserTypeDeferred, and loading
 * and user-type updates are handed to top-level coroutines that receive this view model.
 */
package co.dalleno.notification.ui.settings.user.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.dalleno.common.type.UserType
import timber.log.Timber as Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.notification.settings.settingsLoadCombineCoroutine
import app.notification.settings.userTypeUpdateCoroutine
import app.usecase.executeUnitAsFlow
import kotlinx.coroutines.reactive.awaitFirst
import notification.domain.NotificationSettings
import usertype.state.UserTypeState

class NotificationSettingsViewModel(
    val notificationSettings: NotificationSettings
) : ViewModel() {
    /**
     * Internal rather than private, so code outside the class, such as the coroutines this view
     * model is passed to, can set it; collectors of state first see Loading.
     */
    internal val mutableState = MutableStateFlow<UserTypeState>(value = UserTypeState.Loading)
    internal val state = mutableState.asStateFlow()

    /**
     * There is no replay and one buffer slot with DROP_OLDEST, so tryEmit from the non-suspending
     * handler always succeeds. A newer error replaces one not yet delivered, and errors raised
     * while nobody collects are lost.
     */
    private val mutableErrors = MutableSharedFlow<Throwable>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    internal val errors = mutableErrors.asSharedFlow()

    /**
     * Same buffering as mutableErrors: emit never suspends, and a result emitted while no
     * collector is active is not kept.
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
            // Timber's tag applies only to the next log call on this thread, so it must come
            // directly before Logger.e.
            Logger.tag(TAG)
            Logger.e(exception)
            mutableErrors.tryEmit(exception)
        }
    }

    private val exceptionHandler = ExceptionHandler()
    /**
     * Starts as soon as the view model is created and keeps the first emitted user type;
     * awaitFirst throws if the source completes without emitting. An async coroutine does not pass
     * its failure to a CoroutineExceptionHandler: the exception stays in the Deferred and is
     * thrown to whoever awaits it.
     */
    internal val myUserTypeDeferred = viewModelScope.async(context = exceptionHandler) {
        notificationSettings.getMyUserType.executeUnitAsFlow().awaitFirst().userType
    }

    // Sets the user type the sections are laid out for.
    fun updateUserType() {
        viewModelScope.launch(context = exceptionHandler) {
            userTypeUpdateCoroutine(this@NotificationSettingsViewModel)
        }
    }

    // Loads the settings from the server and keeps the state on both stored settings flows.
    fun loadCombinedSettings() {
        viewModelScope.launch(context = exceptionHandler) {
            settingsLoadCombineCoroutine(this@NotificationSettingsViewModel)
        }
    }

    /**
     * Each toggle starts its own coroutine, and nothing here orders or merges rapid repeated taps.
     * A failure in one leaves the others running, because viewModelScope uses a SupervisorJob.
     */
    fun onPostPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.togglePostNotification()
        }
    }

    fun onContentCommentPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleContentCommentNotification.toggle()
        }
    }

    fun onNightRecommendPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleNightRecommendNotification()
        }
    }

    fun onNoticePushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleNoticeNotification()
        }
    }

    fun onReviewPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleReviewNotification()
        }
    }

    fun onInquiryPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleInquiryNotification.toggle()
        }
    }

    fun onShoppingPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleShoppingNotification()
        }
    }

    fun onLikePushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleLikeNotification.toggle()
        }
    }

    fun onWishPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleWishNotification()
        }
    }

    fun onCartPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleCartNotification.toggle()
        }
    }

    fun onKeywordPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleKeywordNotification.toggle()
        }
    }

    fun onFollowPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleFollowNotification.toggle()
        }
    }

    fun onStoryPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleStoryNotification()
        }
    }

    fun onLivePushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            notificationSettings.toggleLiveNotification.toggle()
        }
    }

    fun onMarketingPushToggled() {
        viewModelScope.launch(context = exceptionHandler) {
            // The only toggle whose result is published. If toggle throws, nothing is emitted and
            // the failure reaches errors through the handler.
            val result = notificationSettings.toggleMarketingNotification.toggle()
            mutableMarketingResult.emit(value = result)
        }
    }

    private companion object {
        private const val TAG = "NotificationSettingsViewModel"
    }
}
