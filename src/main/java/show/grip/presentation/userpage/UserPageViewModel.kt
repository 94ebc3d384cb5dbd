/*
 * View model for a single user's page: constructing it builds the toolbar binding model, whose
 * init checks once whether the user is blocked and then either signals that through eventFlow or
 * asks profileViewModel to load the profile. Back, more and share clicks arrive on Rx relays, are
 * turned into flows in viewModelScope, wait for the latest profile, log a "profile" click event
 * and then navigate, post dialog data or request share data. Failures go through handleError,
 * which logs them and shows a toast.
 */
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
import kotlinx.coroutines.rx3.asFlowable
import livedata.SingleLiveEvent as ObservableValue
import app.analytics2.GripLogger
import profile.log.FilterInstanceFlow
import profile.log.MappedProfileFlow
import app.profile.actions.ProfileItem
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.kotlin.combineLatest
import app.common2.toFlowable
import show.grip.domain.model.UserPageTabType
import app.domain.ProfileTabType
import timber.log.Timber
import app.events.CallbackSink
import app.main.navigation.UserActionViewModel
import app.dorrinor.ShareDataMapper
import share.args.ShareDialogFragmentArgs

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

    val userIdData = ObservableValue<String>()
    val profileData = ObservableValue<Any>()
    val followData = ObservableValue<Any>()
    val showMoreDialogData = ObservableValue<ShowMoreDialogParam>()
    val errorData = ObservableValue<Any>()
    /**
     * Replay is 0, so only collectors already subscribed see an emission; with one buffer slot and
     * DROP_OLDEST, tryEmit never suspends or fails.
     */
    private val events = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val eventFlow = events.asSharedFlow()

    /**
     * Must stay below userIdData and events: BindingModel's init uses them, and properties
     * initialize in declaration order, so moving this line up would hand init uninitialized
     * fields.
     */
    val bindingModel: BindingModel = BindingModel()

    inner class BindingModel : TitledItemState {
        // Every click handler below calls first() on this flow, which suspends until it yields a
        // profile; a click made before the profile arrives waits rather than being dropped.
        private val profileFlow = MappedProfileFlow(FilterInstanceFlow(profileViewModel.mutableUiState))
        private val backClicks = PublishRelay.create<Unit>()
        private val moreClicks = PublishRelay.create<Unit>()
        private val shareClicks = PublishRelay.create<Unit>()

        // Emits only when the user name changes; getTitle and getTitleState share this one
        // LiveData.
        private val title = profileFlow.map { it.userName }.distinctUntilChanged().asLiveData()
        private val actions = PublishRelay.create<Any>()
        private val clicks = PublishRelay.create<Any>()
        private val longClicks = PublishRelay.create<Any>()

        override fun getTitle(): LiveData<String> = title

        override fun getTitleState(): LiveData<String> = title

        override fun getActions(): PublishRelay<Any> = actions

        override fun getClicks(): PublishRelay<Any> = clicks

        override fun getLongClicks(): PublishRelay<Any> = longClicks
        // Supplies the title alpha from profileViewModel's scroll progress, not any follow state.
        private val followState = profileViewModel.scrollProgress.asLiveData()

        override fun getTitleAlpha(): LiveData<Float> {
            return followState
        }

        override fun getMenuAction(): PublishRelay<Unit> {
            return moreClicks
        }

        override fun getBackAction(): PublishRelay<Unit> {
            return backClicks
        }


        // Runs during UserPageViewModel's own construction, because bindingModel is created as a
        // property initializer.
        init {
            userIdData.postValue(userId)

            // Check blocked
            isBlocking.execute(userId).asFlow()
                .take(1)
                .onEach { isBlocked ->
                    if (isBlocked) {
                        // Because of take(1), only the first blocked result counts; a blocked user
                        // never triggers loadProfile.
                        events.tryEmit(Unit)
                    } else {
                        profileViewModel.loadProfile()
                    }
                }
                .catch { e -> handleError(e) }
                .launchIn(viewModelScope)

            // Posts a Pair of the latest share event and profile user id, but only after both
            // sources have emitted at least once; the subscription ends when disposables are
            // cleared.
            userActionViewModel.shareDataEvent.toFlowable()
                .combineLatest(profileFlow.map { it.userId }.asFlowable())
                .subscribe { profileData.postValue(it) }.addTo(disposables)


            // Back
            backClicks.asFlow()
                .retry()
                .catch { e -> handleError(e) }
                .onEach {
                    // The followed flag decides whether the logged hierarchy rank is "followed" or
                    // null.
                    val profile = profileFlow.first()

                    logEvent(
                        "top",
                        "back",
                        AnalyticsEvent(
                            pageUserId = userId,
                            targetTransitionHierarchyRank = if (profile.followed) "followed" else null
                        )
                    )
                    // Navigation happens only after the click is logged.
                    navigator.navigateBack()
                }.launchIn(viewModelScope)

            // More
            moreClicks.asFlow()
                .retry()
                .catch { e -> handleError(e) }
                .onEach {
                    // The initializer still refers to the injected use case, so block status is
                    // queried afresh on every click instead of reusing the init result.
                    val isBlocking = isBlocking.execute(userId).asFlow().first()
                    val profile = profileFlow.first()
                    logEvent(
                        "top",
                        "more",
                        AnalyticsEvent(
                            pageUserId = userId,
                            targetTransitionHierarchyRank = if (profile.followed) "followed" else null
                        )
                    )
                    // The trailing retry sends any failure in this handler to handleError and
                    // resubscribes, so later clicks are still handled.
                    showMoreDialogData.postValue(ShowMoreDialogParam(profile, isBlocking))
                }.retry { e -> handleError(e); true }.launchIn(viewModelScope)

            // Share
            shareClicks.asFlow()
                .retry()
                .catch { e -> handleError(e) }
                .onEach {
                    // Used only for the analytics event; the share data below comes from a second
                    // read.
                    val profile = profileFlow.first()
                    logEvent(
                        "top",
                        "share",
                        AnalyticsEvent(
                            pageUserId = userId,
                            targetTransitionHierarchyRank = if (profile.followed) "followed" else null
                        )
                    )
                    // The profile is read again for the share data
                    profileFlow.first().let {
                        // The share list is mapped with the profile's fields and a timestamp taken
                        // at click time. The result is posted as ShareDialogFragmentArgs with
                        // false, and errors go to showActionError. The subscription is added to
                        // userActionViewModel's disposables, so it lives as long as that view
                        // model, not this one.
                        userActionViewModel.getUserShareData.shareRepository.getUserShares(it.userId).map(
                            ShareDataMapper(
                                userName = it.userName,
                                subtitle = it.bio,
                                imageUrl = it.profileUrl,
                                userId = it.userId,
                                sharedAt = System.currentTimeMillis()
                            )
                        ).subscribe({ shareData -> userActionViewModel.shareDataEvent.postValue(ShareDialogFragmentArgs(shareData, false)) }, userActionViewModel::showActionError)
                            .addTo(userActionViewModel.disposables)
                    }
                }.launchIn(viewModelScope)

            // Runs last in init: the tab code becomes a ProfileTabType and is passed to
            // profileViewModel.
            tabType.code
                .let { ProfileTabType.fromCode(it) }
                .let { profileViewModel.onSelectedTabChanged(it) }
        }

        // Close actions feed shareClicks, so closing runs the share path above.
        override fun getCloseAction(): PublishRelay<Unit> {
            return shareClicks
        }
    }

    private fun handleError(e: Throwable) {
        // Timber.tag applies only to the next log call, so it must come directly before Timber.e.
        Timber.tag("UserPageViewModel")
        Timber.e(e)
        // The toast shows errorMessageConverter's text for the throwable, not the raw exception.
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(e))
    }

    private fun logEvent(section: String, action: String, analyticsEvent: AnalyticsEvent) {
        // Every click logged here is filed under the fixed "profile" screen name.
        LogEvent("profile", section, action, analyticsEvent).let {
            gripLogger.logClick(it)
        }
    }

    /**
     * Supplied by the host, so back navigation runs outside the view model.
     */
    interface Navigator {
        fun navigateBack()
    }

    /**
     * Built per "more" click from the latest profile and a fresh block check.
     */
    data class ShowMoreDialogParam(val profile: ProfileItem, val isBlocking: Boolean)
}
