/*
 * Backs the reservation list screen by turning a user's schedule entries into row view models and
 * exposing list, loading, empty, title and action-button state through the SearchResults contract.
 * The constructor starts loading the user's schedules at once and builds the row stream from the
 * stored entries combined with the signed-in user id. Row clicks and screen buttons become
 * one-shot events (navigation, selectedEntry, closeEvents) for the fragment to observe. Failures
 * end in handleError, which logs them and shows a toast.
 */
package app.presentation.reservation

import android.app.Application
import androidx.lifecycle.toLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.navigation.NavDirections
import app.common2.EventUtils
import app.events.CallbackSink
import app.feed.items.LiveReservationListItemViewModel
import app.main.nav.ActionToCreateReservationNavDestFragment
import app.main.navigation.ActionToGripWebFragment
import app.main.navigation.CreateReservationNavDirection
import livedata.BindingLifecycle2
import livedata.SingleLiveEvent
import timber.log.Timber as Logger
import app.main.navigation.ReservationSubscribeAction
import app.main.navigation.UserActionViewModel
import app.ui.contract.SearchResults
import app.usecase.CancelReservationUseCase
import app.usecase.UserNameUseCase
import app.usecase.UserProfileUseCase
import app.usecase.executeUnitAsFlow
import app.viewmodel2.BaseViewModel
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.addTo
import show.grip.R
import show.grip.domain.model.ScheduleEntry
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs

class ReservationListViewModel(
    application: Application,
    loadUserSchedules: UserProfileUseCase,
    getUserSchedules: UserProfileUseCase,
    getAuthUserId: UserNameUseCase,
    removeReservation: CancelReservationUseCase,
    errorMessageConverter: ThrowableMessageMapper,
    userId: String,
    commonBrabeLia: CallbackSink,
    userActionViewModel: UserActionViewModel) : BaseViewModel(application), SearchResults {

    /**
     * Posted true when the schedule load is subscribed and false when it completes, fails or is
     * disposed; exposed through isLoading.
     */
    val loading = BindingLifecycle2()

    /** Title bar's back: the screen closes. */
    val closeEvents = SingleLiveEvent<Any>()

    /** Create reservation (the empty list's button), a reservation's detail web, editing a reservation. */
    val navigation = SingleLiveEvent<NavDirections>()

    /** A row's settings button: the fragment offers edit and cancel for the entry. */
    val selectedEntry = SingleLiveEvent<ScheduleEntry>()

    /**
     * Kept public so ReservationListAction can cancel a reservation through this view model's use
     * case and disposables.
     */
    val removeReservationUseCase: CancelReservationUseCase
    val errorMessageConverter: ThrowableMessageMapper
    val userId: String
    val commonBrabeLia: CallbackSink

    val userActionViewModel: UserActionViewModel

    val schedules: LiveData<List<LiveReservationListItemViewModel>>
    val authUserId: LiveData<Boolean>

    private val title: Lazy<LiveData<CharSequence>>

    val empty: MediatorLiveData<Boolean>

    /**
     * Rows appear only after both the entry stream and the signed-in id stream have emitted, and
     * each later emission from either stream rebuilds every row. For example, with userId u1 and
     * signed-in id u1, rows show the settings button and no push button; with signed-in id u2 it
     * is the reverse.
     */
    init {
        removeReservationUseCase = removeReservation
        this.errorMessageConverter = errorMessageConverter
        this.userId = userId
        this.commonBrabeLia = commonBrabeLia
        this.userActionViewModel = userActionViewModel
        // The user's stored schedules as rows; the own list offers settings, another user's the
        // reservation push button.
        @Suppress("UNCHECKED_CAST")
        schedules = Flowable.combineLatest(
            getUserSchedules.profileRepository.fetchInquiryAttachment(userId), getAuthUserId.executeUnitAsFlow(),
        ) { entries, authId -> (entries as List<ScheduleEntry>).map { toItem(it, authId == userId) } }.toLiveData()
        // The create button (in the empty box) shows on the signed-in user's own list.
        authUserId = getAuthUserId.executeUnitAsFlow().map { it == userId }.toLiveData()
        // Built on the first getTitle call, and the same LiveData is returned afterwards.
        title = lazy { MutableLiveData<CharSequence>(application.getString(R.string.reservation_list_title)) }
        // Recomputed on every schedules emission, so it holds no value until the first row list
        // arrives, and an empty list gives true.
        empty = MediatorLiveData<Boolean>().apply { addSource(schedules) { value = it.isEmpty() } }
        // completion needs no handling, only errors are reported
        loadUserSchedules(userId)
            .doOnSubscribe { loading.postValue(true) }
            .doFinally { loading.postValue(false) }
            .subscribe({}, ::handleError)
            .addTo(disposables)
    }

    /**
     * Maps one entry to a row, where isOwn shows the settings button and hides the push button,
     * and the button's selected state mirrors the entry's push subscription. Item clicks post a
     * web direction to the reservation's detail page, and settings clicks post the entry to
     * selectedEntry.
     */
    private fun toItem(entry: ScheduleEntry, isOwn: Boolean) = LiveReservationListItemViewModel(
        scheduleEntry = entry,
        settingsBtnVisible = isOwn,
        reservationPushBtnVisible = !isOwn,
        reservationBtnSelected = entry.reservationPushSubscription,
        onItemViewClick = {
            navigation.postValue(ActionToGripWebFragment(WebFragmentArgs.ReservationDetail, WebDestinationType.ReservationDetail(it.reservationId)))
        },
        onReservationPushSubscriptionButtonClick = ::toggleReservationPush,
        onSettingsClick = selectedEntry::postValue,
    )

    /** As R8 `DispatchLambda` #7: a subscribed entry unsubscribes, else subscribes; both only when signed in. */
    fun toggleReservationPush(entry: ScheduleEntry) {
        val userActions = userActionViewModel
        // The entry's current subscription flag picks the request. The unsubscribe call and its
        // error display run on userActions and are tied to that view model's disposables, not this
        // one's.
        if (entry.reservationPushSubscription) {
            userActions.runIfLoggedIn {
                userActions.unsubscribeReservationPush(entry.reservationId)
                    .subscribe({}, userActions::showActionError)
                    .addTo(userActions.disposables)
            }
        } else {
            userActions.runIfLoggedIn(ReservationSubscribeAction(userActions, entry.userId, entry.reservationId, entry.userName))
        }
    }

    /** As R8 `ReservationListAction` #0 (after the confirm dialog): a featured entry is never cancelled. */
    fun cancelReservation(entry: ScheduleEntry) {
        // Only a failure is handled, through handleError, and the subscription joins this view
        // model's disposables.
        removeReservationUseCase(CancelReservationUseCase.Param(entry.reservationId))
            .subscribe({}, ::handleError)
            .addTo(disposables)
    }

    /** As R8 `FeaturedCheckAction` (a featured entry is never edited). */
    fun editReservation(entry: ScheduleEntry) {
        navigation.postValue(CreateReservationNavDirection(entry.reservationId))
    }

    fun handleError(throwable: Throwable) {
        // The tag applies to the next log call, so the error is logged under this class name
        // before the mapped message is shown as a toast through commonBrabeLia.
        Logger.tag("ReservationListViewModel")
        Logger.e(throwable)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(throwable))
    }
    override fun isLoading(): MutableLiveData<Any?> = loading
    override fun isEmpty(): MediatorLiveData<Boolean> = empty
    override fun isActionVisible(): LiveData<Boolean> {
        // The action button's visibility comes from the signed-in user id stream.
        return authUserId
    }
    override fun onNavigationClick() {
        EventUtils.postNullValue(closeEvents)
    }
    override fun onActionClick() {
        // Posts a create direction without arguments, unlike editReservation, which passes the
        // entry's reservationId.
        navigation.postValue(ActionToCreateReservationNavDestFragment())
    }
    override fun getItems(): LiveData<List<LiveReservationListItemViewModel>> {
        return schedules
    }
    override fun getTitle(): LiveData<CharSequence> {
        return title.value
    }
}
