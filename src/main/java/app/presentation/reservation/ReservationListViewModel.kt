package app.presentation.reservation

import android.app.Application
import androidx.lifecycle.toLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData as N_2
import androidx.lifecycle.LiveData as U_2
import androidx.lifecycle.map
import app.adapter.ToStringHelper
import app.auth.sign.CallbackDispatcher
import app.common2.EventUtils
import app.dispatch2.DispatchingLambda
import app.dispatch2.ErrorRelay
import app.dispatch2.FunctionBridge
import app.dispatch2.KindedFunctionWrapper
import app.dispatch2.MultiFunctionAdapter
import app.dispatch9.CaseDispatchFunction
import app.events.CallbackSink
import app.feature.adapters.SwitchFunctionAdapter
import app.feed.items.ItemModel
import app.lazy.factory.MultiStepFunction
import livedata.BindingLifecycle2
import androidx.lifecycle.MediatorLiveData as ObservableValue
import timber.log.Timber as Logger
import app.main.navigation.UserActionViewModel
import app.rx.addTo
import app.ui.callbacks.ListItemMapper
import app.ui.contract.SearchResults
import app.usecase.CancelReservationUseCase
import app.usecase.ProfileUseCase
import app.usecase.UserNameUseCase
import app.usecase.UserProfileUseCase
import app.usecase.executeUnitAsFlow
import app.viewmodel2.BaseViewModel
import error.message.ThrowableMessageMapper
import show.grip.domain.model.ScheduleEntry
import answer.input.nav.LambdaDispatcher

class ReservationListViewModel(
    application: Application,
    loadUserSchedules: ProfileUseCase,
    getUserSchedules: UserProfileUseCase,
    getAuthUserId: UserNameUseCase,
    removeReservation: CancelReservationUseCase,
    errorMessageConverter: ThrowableMessageMapper,
    userId: String,
    commonBrabeLia: CallbackSink,
    userActionViewModel: UserActionViewModel) : BaseViewModel(application), SearchResults {

    override val isLoading = BindingLifecycle2()

    val refreshTrigger = ObservableValue<Any>()
    val retryTrigger = ObservableValue<Any>()

    val messageEvent = ObservableValue<String>()

    val selectedEntry = ObservableValue<ScheduleEntry>()

    val removeReservationUseCase: CancelReservationUseCase
    val errorMessageConverter: ThrowableMessageMapper
    val userId: String
    val commonBrabeLia: CallbackSink

    val userActionViewModel: UserActionViewModel

    var hasLoaded = false

    val schedules: U_2
    val authUserId: U_2

    private val title: Lazy<Any>

    override val isEmpty: N_2

    /**
     * All fields are assigned before the streams below are built, so every mapper given this sees
     * them set.
     */
    init {
        removeReservationUseCase = removeReservation
        this.errorMessageConverter = errorMessageConverter
        this.userId = userId
        this.commonBrabeLia = commonBrabeLia
        this.userActionViewModel = userActionViewModel
        // The item list is derived only from the userId passed in, not from the authenticated
        // user.
        schedules = (getUserSchedules.profileRepository.fetchInquiryAttachment(userId)
            .map(KindedFunctionWrapper(17, ListItemMapper(this, 6)))).toLiveData()
        authUserId = (getAuthUserId.executeUnitAsFlow()
            .map(MultiFunctionAdapter(15, DispatchingLambda(this, 8)))).toLiveData()
        // The title is built from the application on the first getTitle call and reused after
        // that.
        title = lazy(MultiStepFunction(2, this, application))
        // isEmpty is derived from schedules, so it changes only when the item list emits.
        isEmpty = schedules.map(CaseDispatchFunction(4))
        // This flow feeds both inputs of combine, so each emitted pair is built from the same
        // authenticated-id stream.
        val authUserIds = getAuthUserId.executeUnitAsFlow()
        ToStringHelper.combine(authUserIds, authUserIds)
            .map(FunctionBridge(19, CallbackDispatcher(this, 7)))
            .subscribe(SwitchFunctionAdapter(18, LambdaDispatcher(this, 10)))
            .addTo(disposables)
        // completion needs no handling, only errors are reported
        loadUserSchedules.repository.loadUserSchedules(userId)
            .subscribe({}, ErrorRelay(14, ::handleError))
            .addTo(disposables)
    }
    fun handleError(throwable: Throwable) {
        Logger.tag("ReservationListViewModel")
        Logger.e(throwable)
        // Every error is logged under this tag and also shown to the user as a converted toast
        // message.
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(throwable))
    }
    override fun isActionVisible(): U_2 {
        // The action button's visibility comes from the signed-in user id stream.
        return authUserId
    }
    override fun onNavigationClick() {
        // Posting null only marks the trigger as fired; no value is carried.
        EventUtils.postNullValue(refreshTrigger)
    }
    override fun onActionClick() {
        EventUtils.postNullValue(retryTrigger)
    }
    override fun getItems(): LiveData<List<ItemModel>> {
        return schedules
    }
    @Suppress("UNCHECKED_CAST")
    override fun getTitle(): LiveData<CharSequence> {
        // Only the LiveData type is checked at runtime. A wrong element type surfaces when a value
        // is read.
        return title.value as LiveData<CharSequence>
    }
}
