/*
 * Drives a content profile dialog: it holds the dialog's UI state in a StateFlow and sends one-off
 * navigation, login and error events through a SharedFlow. Every ContentProfileView callback logs
 * an analytics entry under place content and spot profile.header. All of them except keyword
 * registration also emit an event. The login check and keyword registration run in viewModelScope,
 * and errors from keyword registration reach an inner exception handler that turns them into an
 * error-message event. contentId and contentType must be assigned before any callback that builds
 * log params or a follow event.
 */
package show.grip.presentation.contentprofile.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.model7.Profile2
import app.neterror.ErrorMessageConverter
import extension.toDrawable
import format.toCountText
import app.main.navigation.SellerGradeDrawableMapper
import app.analytics2.GripLogger
import profile.coroutine.ContentProfileView
import timber.log.Timber
import app.profile3.ContentProfileUiState
import app.profile3.ProfileEvent
import app.usecase.KeywordUseCase
import app.usecase.LiveVodClipRepositoryHolder
import app.usecase.LoginStatusUseCase
import usecase.ScopeUpdateScope
import app.usecase.UpdateProfileUseCase2
import app.usecase.UserProfileLoader
import util.orFalse

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await

import show.grip.domain.model.ContentType
import show.grip.domain.model.Referrer
import show.grip.domain.model.UserPageTabType

class ContentProfileDialogViewModel(
    context: Context,
    private val getContentProfile: LiveVodClipRepositoryHolder,
    private val loadUserProfile: UpdateProfileUseCase2,
    private val getUserProfile: UserProfileLoader,
    private val getAuthUserId: ScopeUpdateScope,
    private val addKeyword: KeywordUseCase,
    private val _isLoggedIn: LoginStatusUseCase,
    private val gripLogger: GripLogger,
    private val errorMessageConverter: ErrorMessageConverter
) : ViewModel(), ContentProfileView {

    /**
     * lateinit: reading either before assignment throws UninitializedPropertyAccessException, and
     * createLogParams and showLoading both read them.
     */
    lateinit var contentId: String
    lateinit var contentType: ContentType

    private val _state = MutableStateFlow(ContentProfileUiState())
    val state = _state.asStateFlow()

    /**
     * Up to 3 undelivered events are held for slow collectors, and the oldest are dropped beyond
     * that, so tryEmit never fails or suspends; with no collector at all, emitted events are lost.
     */
    private val _eventFlow = MutableSharedFlow<ProfileEvent>(
        extraBufferCapacity = 3,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventFlow = _eventFlow.asSharedFlow()

    private val sellerGradeDrawableMapper = SellerGradeDrawableMapper(context)
    private val errorHandler = ContentProfileErrorHandler()

    /**
     * Starts empty; events and log params built before it is set carry an empty user id.
     */
    var userId = ""

    /**
     * Emits FollowUser with the user name taken from the current state at call time and a Live
     * referrer built from contentId, then logs action follow.
     */
    override fun showLoading() {
        val userName = _state.value.userNameText.toString()
        _eventFlow.tryEmit(
            ProfileEvent.FollowUser(
                usageUserId = userId,
                userName = userName,
                referrer = Referrer.Live(contentId = contentId)
            )
        )
        logEvent(action = "follow", extraParams = createLogParams())
    }

    /**
     * Bundles the content id, the content type's code and userId; needs contentId and contentType
     * already initialized.
     */
    private fun createLogParams(): AnalyticsEvent {
        return AnalyticsEvent(
            contentId = contentId,
            contentType = contentType.code,
            profileId = userId
        )
    }

    /**
     * Always opens the HOME tab of the user page for the current userId.
     */
    private fun navigateToUserPage() {
        _eventFlow.tryEmit(
            ProfileEvent.NavigateUserPage(
                userId = userId,
                selectedTab = UserPageTabType.HOME
            )
        )
    }

    /**
     * Every log shares place content and spot profile.header; only the action and extra params
     * vary.
     */
    private fun logEvent(action: String, extraParams: AnalyticsEvent?) {
        gripLogger.log(
            LogEvent(
                place = "content",
                spot = "profile.header",
                action = action,
                extraParams = extraParams
            )
        )
    }

    /**
     * hideLoading and dismissDialog do the same thing, opening the user page and logging
     * user.info; onBackPressed differs only in logging action user.
     */
    override fun hideLoading() {
        navigateToUserPage()
        logEvent(action = "user.info", extraParams = createLogParams())
    }

    /**
     * Logs with null extra params, so unlike the other callbacks it does not read contentId or
     * contentType.
     */
    override fun onLoginRequired() {
        _eventFlow.tryEmit(ProfileEvent.ShowServiceQuality)
        logEvent(action = "info", extraParams = null)
    }

    /**
     * The log runs as soon as launch returns, without waiting for the login check, so it is
     * recorded whether the user ends up at the inquiry screen or the login prompt.
     */
    override fun onInquiryButtonClicked() {
        viewModelScope.launch {
            val isLogined = checkLoggedIn()
            if (isLogined) {
                _eventFlow.tryEmit(ProfileEvent.NavigateInquiryByUser(userId))
            } else {
                _eventFlow.tryEmit(ProfileEvent.ShowLogin)
            }
        }
        logEvent(action = "inquiry", extraParams = createLogParams())
    }

    /**
     * A failure from the awaited call reaches errorHandler instead of crashing the scope; the
     * keyword.register log is written whatever the outcome.
     */
    override fun onAddKeywordButtonClicked(keyword: String) {
        viewModelScope.launch(errorHandler) {
            addKeyword.invoke(keyword).await()
        }
        logEvent(
            action = "keyword.register",
            extraParams = AnalyticsEvent(keyword = keyword)
        )
    }

    override fun dismissDialog() {
        navigateToUserPage()
        logEvent(action = "user.info", extraParams = createLogParams())
    }

    override fun onBackPressed() {
        navigateToUserPage()
        logEvent(action = "user", extraParams = createLogParams())
    }

    /**
     * Takes only the first emission; a stream that completes empty gives null, which orFalse turns
     * into false.
     */
    private suspend fun checkLoggedIn(): Boolean {
        return _isLoggedIn().asFlow().firstOrNull().orFalse()
    }

    /**
     * isActiveAuthUser is true when the profile is not the signed-in user's; with no auth id, the
     * comparison is against an empty string, so any non-empty profile userId counts as another
     * user. Example: profile u1 viewed by u2 with following false shows the follow button and
     * three dots and hides the following button.
     */
    private suspend fun applyUserProfile(profile: Profile2) {
        val authUserId = getAuthUserId().asFlow().firstOrNull() ?: ""
        val isActiveAuthUser = profile.userId != authUserId
        val profileLink = profile.profileUrlExtra
        // True when the extra link is non-empty or serviceQuality is set; for example, a null link
        // with a non-null serviceQuality still shows it.
        val showServiceQuality =
            (profileLink != null && profileLink.length != 0) || profile.serviceQuality != null
        val sellerGradeType = profile.sellerGradeType
        // No seller grade gives a null drawable rather than a default one.
        val sellerGradeDrawable = sellerGradeType?.let {
            sellerGradeDrawableMapper(it).toDrawable()
        }

        // update applies the copy against the latest state atomically, so concurrent updates are
        // not lost.
        _state.update {
            it.copy(
                profileUrl = profile.profileUrl.orEmpty(),
                userNameText = profile.userName,
                sellerGradeDrawable = sellerGradeDrawable,
                followerText = profile.followerCount.toCountText().toString(),
                followButtonVisibility = isActiveAuthUser && !profile.following,
                followingButtonVisibility = profile.following,
                threeDotsVisibility = isActiveAuthUser,
                showNewBadge = isActiveAuthUser && profile.hasNewInquiry,
                profileUrlExtra = profileLink.orEmpty(),
                serviceQualityInfo = showServiceQuality,
                serviceQualityUrl = profile.serviceQualityInfo
            )
        }
    }

    /**
     * Passed into launch as the coroutine's CoroutineExceptionHandler element; being inner, it
     * reaches errorMessageConverter and _eventFlow.
     */
    private inner class ContentProfileErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val errorMessage = errorMessageConverter.getErrorMessage(exception)
            _eventFlow.tryEmit(ProfileEvent.ShowErrorMessage(errorMessage))
            // Timber.tag sets the tag only for the next log call, so it must stay directly before
            // Timber.e.
            Timber.tag("ContentProfileDialogViewModel")
            Timber.e(exception)
        }
    }
}
