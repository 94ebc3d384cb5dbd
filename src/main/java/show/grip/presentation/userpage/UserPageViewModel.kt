package show.grip.presentation.userpage

import analytics.AnalyticsEvent
import analytics.LogEvent
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.BaseViewModel
import app.ui.contract.TitledItemState
import app.usecase.IsBlocked
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.asObservable
import livedata.EventLiveData
import app.analytics2.GripLogger
import profile.log.FilterInstanceFlow
import profile.log.MappedProfileFlow
import app.profile.actions.ProfileItem
import relay.ClickRelay
import relay.Flow2
import app.common2.combinePair
import app.common2.toFlowable
import show.grip.domain.model.UserPageTabType
import app.domain.ProfileTabType
import timber.log.Timber
import app.events.CallbackSink
import app.main.navigation.UserActionViewModel

class UserPageViewModel(
    application: Application,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val isBlocking: IsBlocked,
    private val gripLogger: GripLogger,
    private val userActionViewModel: UserActionViewModel,
    private val profileViewModel: ProfileViewModel,
    private val commonBrabeLia: CallbackSink,
    private val navigator: Navigator,
    private val userId: String,
    private val tabType: UserPageTabType
) : BaseViewModel(application) {

    val userIdData = EventLiveData<String>()
    val profileData = EventLiveData<Any>()
    val followData = EventLiveData<Any>()
    val showMoreDialogData = EventLiveData<ShowMoreDialogParam>()
    val errorData = EventLiveData<Any>()
    /**
     * No replay, so a collector that subscribes late misses the signal. The one-slot buffer with
     * DROP_OLDEST means tryEmit always succeeds, even when nobody is collecting.
     */
    private val events = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val eventFlow = events.asSharedFlow()

    /**
     * This must stay below the EventLiveData fields, because BindingModel's init posts to
     * userIdData and properties are initialized in declaration order.
     */
    val bindingModel: BindingModel = BindingModel()

    inner class BindingModel : TitledItemState {
        private val profileFlow = MappedProfileFlow(FilterInstanceFlow(profileViewModel.uiState))
        private val backClicks = ClickRelay.create<Unit>()
        private val moreClicks = ClickRelay.create<Unit>()
        private val shareClicks = ClickRelay.create<Unit>()

        // The title is re-emitted only when the user name actually changes.
        override val title = profileFlow.map { it.userName }.distinctUntilChanged().asLiveData()
        private val followState = profileViewModel.scrollProgressFlow.asLiveData()

        override fun getFollowState(): LiveData<Boolean> {
            return followState
        }

        override fun getMoreClicks(): Flow2<Unit> {
            return moreClicks
        }

        override fun getBackClicks(): Flow2<Unit> {
            return backClicks
        }


        init {
            // The userId is posted once, at construction.
            userIdData.postValue(userId)

            // Check blocked
            isBlocking.isBlocked(userId).asFlow()
                .take(1)
                .onEach { isBlocked ->
                    if (isBlocked) {
                        // A blocked user gets only the event, and the profile is never requested
                        // in that case.
                        events.tryEmit(Unit)
                    } else {
                        // Loading starts only after the first blocked check resolves, and take(1)
                        // makes this happen at most once.
                        profileViewModel.loadProfile()
                    }
                }
                .launchIn(viewModelScope)

            // Each share event is paired with the latest userId from the profile, and the pair is
            // posted as profileData.
            userActionViewModel.shareDataEvent.toFlowable()
                .combinePair(profileFlow.map { it.userId }.asObservable())
                .subscribe { profileData.postValue(it) }.addTo(disposables)


            // Back
            backClicks.asFlow()
                .retry()
                .catch { e -> handleError(e) }
                .onEach {
                    // This waits for the first profile value, so a click before the profile
                    // arrives is handled only once a profile exists.
                    val profile = profileFlow.first()

                    // The rank is "followed" only when the viewer follows this profile, otherwise
                    // null.
                    logEvent(
                        "top",
                        "back",
                        AnalyticsEvent(
                            targetUserId = userId,
                            targetTransitionHierarchyRank = if (profile.followed) "followed" else null
                        )
                    )
                    navigator.navigateBack()
                }.launchIn(viewModelScope)

            // More
            moreClicks.asFlow()
                .retry()
                .catch { e -> handleError(e) }
                .onEach {
                    // The blocked state is re-read on each click so the dialog reflects the
                    // current value, not the one from init.
                    val isBlocking = isBlocking.isBlocked(userId).asFlow().first()
                    val profile = profileFlow.first()
                    logEvent(
                        "top",
                        "more",
                        AnalyticsEvent(
                            targetUserId = userId,
                            targetTransitionHierarchyRank = if (profile.followed) "followed" else null
                        )
                    )
                    showMoreDialogData.postValue(ShowMoreDialogParam(profile, isBlocking!!))
                }.launchIn(viewModelScope)

            // Share
            shareClicks.asFlow()
                .retry()
                .catch { e -> handleError(e) }
                .onEach {
                    val profile = profileFlow.first()
                    logEvent(
                        "top",
                        "share",
                        AnalyticsEvent(
                            targetUserId = userId,
                            targetTransitionHierarchyRank = if (profile.followed) "followed" else null
                        )
                    )
                    // The profile is read again for the share data
                    profileFlow.first().let {
                        // This subscription is added to userActionViewModel's disposables, so its
                        // lifetime follows that view model, not this one.
                        userActionViewModel.shareDataSource.getUserShareData(
                            userId = it.userId,
                            shareSubject = it.userName,
                            shareText = it.bio,
                            sharePath = it.profileUrl,
                            followerCount = it.followerCount
                        ).subscribe(userActionViewModel::shareUser, userActionViewModel::processError)
                            .addTo(userActionViewModel.disposables)
                    }
                }.launchIn(viewModelScope)

            // The page tab code is converted to a ProfileTabType so the profile view model opens
            // on the requested tab during construction.
            tabType.code
                .let { ProfileTabType.fromCode(it) }
                .let { profileViewModel.onSelectedTabChanged(it) }
        }

        override fun getShareClicks(): Flow2<Unit> {
            return shareClicks
        }
    }

    private fun handleError(e: Throwable) {
        Timber.tag("UserPageViewModel")
        Timber.e(e)
        commonBrabeLia.showToast(errorMessageConverter.getErrorMessage(e))
    }

    /**
     * Every event from this screen is logged under the "profile" screen name, with the caller's
     * section and action.
     */
    private fun logEvent(section: String, action: String, analyticsEvent: AnalyticsEvent) {
        LogEvent("profile", section, action, analyticsEvent).let {
            gripLogger.log(it)
        }
    }

    interface Navigator {
        fun navigateBack()
    }

    /**
     * This carries the profile and the blocked state read at click time for the more dialog.
     */
    data class ShowMoreDialogParam(val profile: ProfileItem, val isBlocking: Boolean)
}
