/*
 * Backs a screen that creates a reservation or edits and removes an existing one. The loaded
 * reservation stream is paired with one BehaviorSubject per editable field through combineLatest,
 * and a value set on this screen replaces the loaded one. The merged streams become LiveData for
 * text, visibility flags and a countdown that ticks once a second. Click handlers read the
 * subjects, call the matching use case and go to the navigator on success; errors go through
 * handleError. The DialogCallbacks overrides at the end route the binding's calls to these
 * members.
 */
package show.grip.presentation.createreservation

import android.app.Application
import android.net.Uri
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.toLiveData
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import app.ui.contract.DialogCallbacks
import error.message.ThrowableMessageMapper
import extensions.call
import app.common2.toBufferedFlowable
import extension.valueOrEmpty
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.cast
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import livedata.SingleLiveEvent
import io.reactivex.rxjava3.kotlin.addTo
import app.convert.toOptional
import app.reservation2.calendarDayOfMonth
import app.reservation2.calendarMonth
import app.reservation2.calendarYear
import app.reservation2.optionalTextOrEmpty
import app.reservation2.optionalValueOrZero
import show.grip.R
import show.grip.domain.model.Reservation
import show.grip.presentation.createlivecast.ProductSelectionSharedViewModel
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.CreateReservation
import usecase.GetReservation
import app.usecase.ProfileUseCase2 as LoadMyProfile
import app.usecase.ReservationCancelUseCase as LoadReservation
import app.usecase.ModifyReservation
import app.usecase.CancelReservationUseCase as RemoveReservation
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * A non-empty reservationId makes init start loadReservation. The same id feeds getReservation,
 * whose Optional decides between create mode and modify mode.
 */
class CreateReservationViewModel(
    application: Application,
    loadReservation: LoadReservation,
    getReservation: GetReservation,
    private val createReservationUseCase: CreateReservation,
    private val modifyReservationUseCase: ModifyReservation,
    private val removeReservationUseCase: RemoveReservation,
    private val loadMyProfileUseCase: LoadMyProfile,
    private val errorMessageConverter: ThrowableMessageMapper,
    reservationId: String,
    private val commonBrabeLia: CallbackSink,
    private val navigator: CreateReservationNavigator,
    private val profileSharedViewModel: ProfileSharedViewModel,
    productSelectionSharedViewModel: ProductSelectionSharedViewModel,
    productImageSelectionSharedViewModel: ProductImageSelectionSharedViewModel,
) : BaseViewModel(application), DialogCallbacks {

    // Date and time pickers only change the start date-time after the user opened them.
    private var isDateTimeEditing = false

    /**
     * Fired by onClickRemove. The removal itself runs only in onRemoveReservationConfirmed.
     */
    val showRemoveDialogEvent = SingleLiveEvent<Any?>()

    /**
     * Two-digit year, weekday name, AM/PM marker and a 12-hour clock in the default locale, so a
     * start at 14:05 shows its hour as 02 with the PM marker.
     */
    private val dateTimeFormat = SimpleDateFormat("yy.MM.dd (E) a hh:mm", Locale.getDefault())
    private val displayDateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)

    /**
     * An empty Optional means no reservation is loaded. The create, modify and remove button flags
     * follow from that.
     */
    private val reservation: Flowable<Optional<Reservation>> = getReservation(reservationId)
    /**
     * Each subject starts as an empty Optional, so combineLatest can emit before any user input,
     * and the loaded value is used until the subject holds one.
     */
    private val selectedDateTimeSubject = BehaviorSubject.createDefault(Optional.empty<Calendar>())
    private val titleSubject = BehaviorSubject.createDefault(Optional.empty<CharSequence>())
    private val imageUriSubject = BehaviorSubject.createDefault(Optional.empty<String>())
    private val productIdsSubject = BehaviorSubject.createDefault(Optional.empty<List<String>>())

    /**
     * Feeds the underline colour. Its current value also decides whether title text changes are
     * kept.
     */
    private val titleFocusState = MutableStateFlow(false)

    // A value picked on this screen takes precedence over the one of the loaded reservation.
    private val calendar: Flowable<Optional<Calendar>> = Flowables.combineLatest(
        reservation.map { it.map { loaded -> Calendar.getInstance().apply { timeInMillis = loaded.start } } },
        selectedDateTimeSubject.toBufferedFlowable()
    ) { t1, t2 -> t2.orElse(t1.orElse(null)).toOptional() }
    /**
     * The same merge as for the calendar. With a loaded title and an empty subject the loaded
     * title is shown; once the user types, the subject's text wins from then on.
     */
    private val reservationTitle: Flowable<Optional<CharSequence>> = Flowables.combineLatest(
        reservation.map { it.map<CharSequence> { loaded -> loaded.title } },
        titleSubject.toBufferedFlowable()
    ) { t1, t2 -> t2.orElse(t1.orElse(null)).toOptional() }
    private val imageUri: Flowable<Optional<String>> = Flowables.combineLatest(
        reservation.map { it.map { loaded -> loaded.coverUrl } },
        imageUriSubject.toBufferedFlowable()
    ) { t1, t2 -> t2.orElse(t1.orElse(null)).toOptional() }
    /**
     * Product ids from the shared selection screen arrive through init and replace the loaded
     * saleableProductIds as a whole list.
     */
    private val productIds: Flowable<Optional<List<String>>> = Flowables.combineLatest(
        reservation.map { it.map { loaded -> loaded.saleableProductIds } },
        productIdsSubject.toBufferedFlowable()
    ) { t1, t2 -> t2.orElse(t1.orElse(null)).toOptional() }

    /**
     * Shows an empty string while neither a loaded nor a picked start exists.
     */
    val startDateTimeText: LiveData<String> = calendar
        .map { it.map { selected -> dateTimeFormat.format(selected.time) }.orElse("") }
        .cast<String>()
        .toLiveData()

    /**
     * switchMap drops the previous ticker on every new calendar. The difference to the current
     * time is taken on each tick, so the four countdown values move with the clock. Example: 1 day
     * 2 h 3 min 4 s ahead gives days 1, hours 26 % 24 = 2, minutes 1563 % 60 = 3 and seconds 4.
     * Without a start every value is 0.
     */
    val remainingDays: LiveData<Long> = calendar
        .switchMap { selected ->
            Flowable.interval(0, 1, TimeUnit.SECONDS)
                .map { TimeUnit.MILLISECONDS.toDays(selected.map { it.timeInMillis - System.currentTimeMillis() }.orElse(0L)) }
        }
        .toLiveData()

    val remainingHours: LiveData<Long> = calendar
        .switchMap { selected ->
            Flowable.interval(0, 1, TimeUnit.SECONDS)
                .map { TimeUnit.MILLISECONDS.toHours(selected.map { it.timeInMillis - System.currentTimeMillis() }.orElse(0L)) % 24 }
        }
        .toLiveData()

    val remainingMinutes: LiveData<Long> = calendar
        .switchMap { selected ->
            Flowable.interval(0, 1, TimeUnit.SECONDS)
                .map { TimeUnit.MILLISECONDS.toMinutes(selected.map { it.timeInMillis - System.currentTimeMillis() }.orElse(0L)) % 60 }
        }
        .toLiveData()

    val remainingSeconds: LiveData<Long> = calendar
        .switchMap { selected ->
            Flowable.interval(0, 1, TimeUnit.SECONDS)
                .map { TimeUnit.MILLISECONDS.toSeconds(selected.map { it.timeInMillis - System.currentTimeMillis() }.orElse(0L)) % 60 }
        }
        .toLiveData()

    /**
     * True only while a start exists and still lies in the future. A past start hides the
     * countdown.
     */
    val isCountdownVisible: LiveData<Boolean> = calendar
        .switchMap { selected ->
            Flowable.interval(0, 1, TimeUnit.SECONDS)
                .map { selected.map { it.timeInMillis > System.currentTimeMillis() }.orElse(false) }
        }
        .toLiveData()

    /**
     * Only onClickStartDateTime sets this to true. Choosing a cover image, choosing a product
     * image and focusing the title all set it back to false.
     */
    val isDateTimePickerVisible = MutableLiveData(false)

    val openProductImageSelectionEvent = SingleLiveEvent<Unit>()

    /**
     * Counts the merged title, so a loaded title counts before any typing. With no title it is 0.
     */
    val titleLength: LiveData<Int> = reservationTitle
        .map { it.map { text -> text.length }.orElse(0) }
        .toLiveData()

    /**
     * Driven by the StateFlow through asLiveData: the primary colour while the title field has
     * focus, black_three otherwise.
     */
    val titleUnderlineColor: LiveData<Int> = titleFocusState
        .map { isFocused ->
            if (isFocused) application.getColor(R.color.colorPrimary) else application.getColor(R.color.black_three)
        }
        .asLiveData()

    /**
     * The size of the merged id list as text. For example three ids give "3", and no list gives
     * "0".
     */
    val selectedProductCountText: LiveData<String> = productIds
        .map { it.map { ids -> ids.size }.orElse(0) }
        .map { count -> count.toString() }
        .cast<String>()
        .toLiveData()

    /**
     * An empty string when no cover exists. The two flags below are always exact opposites.
     */
    val coverImageUrl: LiveData<String> = imageUri
        .map { it.orElse("") }
        .toLiveData()

    val isCoverImageSelected: LiveData<Boolean> = imageUri
        .map { it.isPresent }
        .toLiveData()

    val isCoverImagePlaceholderVisible: LiveData<Boolean> = imageUri
        .map { !it.isPresent }
        .toLiveData()

    /**
     * The modify-mode, modify-button and remove-button flags all repeat the presence of the loaded
     * reservation. The create button shows the opposite.
     */
    val isModifyMode: LiveData<Boolean> = reservation
        .map { it.isPresent }
        .toLiveData()

    val isCreateButtonVisible: LiveData<Boolean> = reservation
        .map { !it.isPresent }
        .toLiveData()

    val isModifyButtonVisible: LiveData<Boolean> = reservation
        .map { it.isPresent }
        .toLiveData()

    val isRemoveButtonVisible: LiveData<Boolean> = reservation
        .map { it.isPresent }
        .toLiveData()

    /**
     * Two string resources joined by a line break, read once when the view model is built.
     */
    val noticeText = MutableLiveData(getApplication<Application>().getString(2132018878) + "\n" + getApplication<Application>().getString(2132018877))

    val hideKeyboardEvent = SingleLiveEvent<Any?>()

    val pickCoverImageEvent = SingleLiveEvent<Any?>()

    val messageEvent = SingleLiveEvent<String>()

    // What the fragment observes besides: a message dialog, the close of the screen (onCloseEvent, when the
    // navigator's close request arrives) and a scroll position; the first-commit code posts only the close.
    val dialogEvent = SingleLiveEvent<String>()

    val closeEvent = SingleLiveEvent<Any?>()

    val locationEvent = SingleLiveEvent<Pair<Int, Int>>()

    /**
     * Posts closeEvent for the fragment to observe.
     */
    fun onCloseEvent() {
        closeEvent.call()
    }

    /**
     * Every subscription here goes into disposables. Only errors from loadReservation are handled;
     * the loaded data reaches this class through getReservation.
     */
    init {
        if (reservationId.length > 0) {
            loadReservation(reservationId)
                .subscribeBy(onError = { handleError(it) })
                .addTo(disposables)
        }

        // Each selection from the shared view model is stored as a local value, so it overrides
        // the loaded product ids.
        productSelectionSharedViewModel.selectedProducts.hide()
            .toBufferedFlowable()
            .subscribeBy(onNext = { productIdsSubject.onNext(Optional.of(it)) })
            .addTo(disposables)

        // A result from the image selection screen replaces the cover in the same way as
        // onImageSelected.
        productImageSelectionSharedViewModel.resultSubject.hide()
            .toBufferedFlowable()
            .subscribeBy(onNext = { imageUriSubject.onNext(Optional.of(it)) })
            .addTo(disposables)
    }

    /**
     * Takes the current merged ids once and hands them to the selection screen as an array, which
     * is empty when no list exists.
     */
    fun onClickAddProducts() {
        productIds.firstOrError()
            .subscribe { ids -> navigator.navigateToProductSelection(ids.orElse(emptyList()).toTypedArray()) }
            .addTo(disposables)
    }

    /**
     * Hides the keyboard and closes the picker before asking the view to pick an image.
     */
    fun onClickCoverImage() {
        hideKeyboardEvent.call()
        isDateTimePickerVisible.postValue(false)
        pickCoverImageEvent.call()
    }

    /**
     * The flag must be set before the picker appears; until then onDateSet and onTimeSet ignore
     * their input.
     */
    fun onClickStartDateTime() {
        isDateTimeEditing = true
        hideKeyboardEvent.call()
        isDateTimePickerVisible.postValue(true)
    }

    /**
     * Checks title, start and cover in that order. The first missing value shows a toast and stops
     * creation. Products may stay null.
     */
    fun onClickCreate() {
        // Reads the subject, not the merged stream, so only a title typed on this screen counts.
        val title = titleSubject.valueOrEmpty().orElse(null)?.toString()
        if (title.isNullOrEmpty()) {
            commonBrabeLia.showTopPrimaryToast(
                getApplication<Application>().getString(R.string.create_reservation_error_title_required)
            )
            return
        }

        val selectedDateTime = selectedDateTimeSubject.valueOrEmpty().orElse(null)
        if (selectedDateTime == null) {
            commonBrabeLia.showTopPrimaryToast(
                getApplication<Application>().getString(R.string.create_reservation_error_startdatetime)
            )
            return
        }
        val timeMillis = selectedDateTime.timeInMillis

        val uri = imageUriSubject.valueOrEmpty().orElse(null)
        if (uri == null) {
            commonBrabeLia.showTopPrimaryToast(
                getApplication<Application>().getString(R.string.create_reservation_error_price_required)
            )
            return
        }

        val uriList = productIdsSubject.valueOrEmpty().orElse(null)
        val params = CreateReservation.Param(
            title,
            timeMillis,
            uri,
            uriList
        )
        // Clears the editing flag once creation succeeds, then opens the created reservation.
        createReservationUseCase(params)
            .map { created ->
                isDateTimeEditing = false
                created
            }
            .subscribeBy(
                onError = ::handleError,
                onSuccess = { created -> navigator.navigateToReservation(created) }
            )
            .addTo(disposables)
    }

    /**
     * Sets only the date fields. The month is zero-based, as Calendar.MONTH expects. With no
     * earlier pick the base is the current instant, so the time of day stays the present one until
     * onTimeSet runs.
     */
    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        if (isDateTimeEditing) {
            val subject = selectedDateTimeSubject
            val selected = subject.valueOrEmpty().orElse(null) ?: Calendar.getInstance()
            selected.set(Calendar.YEAR, year)
            selected.set(Calendar.MONTH, month)
            selected.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            subject.onNext(Optional.of(selected))
        }
    }

    /**
     * Every use case subscription in this class ends here: the error is logged under the class tag
     * and shown as a toast with the mapped message.
     */
    fun handleError(throwable: Throwable) {
        Timber.tag("CreateReservationViewModel").e(throwable)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(throwable))
    }

    /**
     * Closes the picker first so that it doesn't stay open under the image selection.
     */
    fun onClickSelectProductImage() {
        isDateTimePickerVisible.postValue(false)
        openProductImageSelectionEvent.postValue(Unit)
    }

    fun onClickRemove() {
        showRemoveDialogEvent.call()
    }

    /**
     * blockingFirst waits for the first reservation value. Only after a successful cancellation
     * does the screen go back; an error shows a toast and the screen stays.
     */
    fun onRemoveReservationConfirmed() {
        // The reservation is optional. A missing reservation, a null id or "" all skip
        // cancellation.
        val reservationId = reservation.blockingFirst().orElse(null)?.reservationId
        if (!reservationId.isNullOrEmpty()) {
            removeReservationUseCase(RemoveReservation.Param(reservationId))
                .subscribeBy(
                    onError = ::handleError,
                    onComplete = { navigator.navigateBack() }
                )
                .addTo(disposables)
        }
    }

    /**
     * Stores the URI's string form, which then overrides the loaded cover URL.
     */
    fun onImageSelected(uri: Uri) {
        imageUriSubject.onNext(Optional.of(uri.toString()))
    }

    /**
     * The hour is 0–23, and seconds and milliseconds keep whatever the base Calendar held. If no
     * date was picked before, the base is the current day.
     */
    override fun onTimeSet(timePicker: TimePicker, hourOfDay: Int, minute: Int) {
        if (isDateTimeEditing) {
            val subject = selectedDateTimeSubject
            val selected = subject.valueOrEmpty().orElse(null) ?: Calendar.getInstance()
            selected.set(Calendar.HOUR_OF_DAY, hourOfDay)
            selected.set(Calendar.MINUTE, minute)
            subject.onNext(Optional.of(selected))
        }
    }

    /**
     * Gaining focus closes the picker. Losing focus does not reopen it.
     */
    fun onReservationTitleEditTextFocusChanged(hasFocus: Boolean) {
        Timber.tag("CreateReservationViewModel").d("onReservationTitleEditTextFocusChanged : $hasFocus")
        titleFocusState.value = hasFocus
        if (hasFocus) {
            isDateTimePickerVisible.postValue(false)
        }
    }

    /**
     * Passes null because no reservation results from closing.
     */
    fun onClickClose() {
        navigator.navigateToReservation(null)
    }

    /**
     * Text is kept only while the field has focus, so text set into the field from the loaded
     * title does not enter the subject. Text equal to the stored value is not sent again.
     */
    fun onReservationTitleTextChanged(text: CharSequence) {
        if (titleFocusState.value) {
            val subject = titleSubject
            if (subject.valueOrEmpty().orElse(null) != text) {
                subject.onNext(Optional.of(text))
            }
        }
    }

    /**
     * Requires a loaded reservation id. Fields left untouched on this screen are sent as null, and
     * only the ones edited here carry values.
     */
    fun onClickModify() {
        val reservationId = reservation.blockingFirst().orElse(null)?.reservationId
        if (reservationId.isNullOrEmpty()) {
            commonBrabeLia.showTopPrimaryToast("수정 불가")
            return
        }

        val t = titleSubject.valueOrEmpty().orElse(null)?.toString()
        val time = selectedDateTimeSubject.valueOrEmpty().orElse(null)?.timeInMillis
        val img = imageUriSubject.valueOrEmpty().orElse(null)
        val imgList = productIdsSubject.valueOrEmpty().orElse(null)
        val p = ModifyReservation.Param(reservationId, t, time, img, imgList)

        // andThen loads the user's own profile only after the modification completes. Navigation
        // back waits for both, and an error in either goes to handleError.
        modifyReservationUseCase(p)
            .andThen(loadMyProfileUseCase(Unit))
            .subscribeBy(
                onError = ::handleError,
                onComplete = { navigator.navigateBack() }
            )
            .addTo(disposables)
    }

    // The layout's binding (`PickerScreenBinding`, `create_reservation_view`) calls this screen's contract by the
    // names `DialogCallbacks` gives it: each maps onto the member of the same kind and role above. The pickers' values
    // and the title text are what the binding reads besides (R8 mappers in app/reservation2: year, month, day, title;
    // 0 or "" while nothing is loaded or picked); the title field's hint is not held here, so the layout's stays.
    private val yearOfStart = calendar.map { it.map(calendarYear) }.map(optionalValueOrZero).toLiveData()
    private val monthOfStart = calendar.map { it.map(calendarMonth) }.map(optionalValueOrZero).toLiveData()
    private val dayOfStart = calendar.map { it.map(calendarDayOfMonth) }.map(optionalValueOrZero).toLiveData()
    /**
     * HOUR_OF_DAY runs from 0 to 23, so a start at midnight and a missing start both give 0.
     */
    private val hourOfStart = calendar.map { it.map { c -> c.get(Calendar.HOUR_OF_DAY) } }.map(optionalValueOrZero).toLiveData()
    private val minuteOfStart = calendar.map { it.map { c -> c.get(Calendar.MINUTE) } }.map(optionalValueOrZero).toLiveData()
    private val titleText = reservationTitle.map(optionalTextOrEmpty).toLiveData()
    private val titleHint = MutableLiveData<CharSequence>()

    /**
     * Each getter hands out one member as it is, without copying or mapping. Which member it is
     * follows the pairs listed here, not the getter's name.
     */
    override fun getTitleLiveData() = titleText
    override fun getHintLiveData() = yearOfStart
    override fun getPositiveLiveData() = monthOfStart
    override fun getLabelLiveData() = dayOfStart
    override fun getIconLiveData() = hourOfStart
    override fun getStateLiveData() = minuteOfStart
    override fun getTimeLiveData() = titleHint
    override fun getActionLiveData() = startDateTimeText
    override fun getConfirmLiveData() = isCountdownVisible
    override fun getDateLiveData() = isDateTimePickerVisible
    override fun getInputEventData() = openProductImageSelectionEvent
    override fun getDismissListener() = titleUnderlineColor
    override fun getNegativeLiveData() = coverImageUrl
    override fun getStatusLiveData() = isCoverImageSelected
    override fun getFooterLiveData() = isCoverImagePlaceholderVisible
    override fun getSubtitleLiveData() = isCreateButtonVisible
    override fun getMessageLiveData() = isModifyMode
    override fun getColorLiveData() = isRemoveButtonVisible
    override fun getBodyLiveData() = noticeText
    /**
     * The action overrides only delegate, so their behaviour lives in the click and change
     * handlers above.
     */
    override fun onDismiss() = onClickClose()
    override fun onNeutral() = onClickStartDateTime()
    override fun setLoading(hasFocus: Boolean) = onReservationTitleEditTextFocusChanged(hasFocus)
    override fun setBody(text: CharSequence) = onReservationTitleTextChanged(text)
    override fun onShow() = onClickCoverImage()
    override fun onHide() = onClickSelectProductImage()
    override fun onConfirm() = onClickAddProducts()
    override fun onOpen() = onClickCreate()
    override fun onCancel() = onClickModify()
    override fun onReset() = onClickRemove()

    /**
     * Builds the view model from the screen's runtime arguments. The other constructor
     * dependencies are not among its parameters.
     */
    interface CreateReservationViewModelFactory {
        fun create(
            reservationId: String,
            commonBrabeLia: CommonBrabeLiaViewModel,
            navigator: CreateReservationNavigatorViewModel,
            profileViewModel: ProfileSharedViewModel,
            productSelectionSharedViewModel: ProductSelectionSharedViewModel,
            productImageSelectionSharedViewModel: ProductImageSelectionSharedViewModel
        ): CreateReservationViewModel
    }

    /**
     * navigateToReservation receives the created reservation after creation and null when the
     * screen is closed.
     */
    interface CreateReservationNavigator {
        fun navigateBack()
        fun navigateToReservation(reservation: Reservation?)
        fun navigateToProductSelection(productIds: Array<String>)
    }
}
