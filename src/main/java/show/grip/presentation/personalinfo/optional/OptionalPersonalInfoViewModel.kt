/*
 * Holds the optional gender and birthday form in a BehaviorSubject and sends it to the update use
 * case. The subject gets its first value from the first item of the stored personal info. After
 * that, updateGender and updateBirthday each replace it with a changed copy. Every flag and the
 * birth text are mapped from that subject, so they track each edit. Next and save clicks send the
 * current value to updatePrivacyOptionalInfo. Failures go through handleError, which logs them and
 * shows a toast. The edit methods rely on the subject already holding a value.
 */
package show.grip.presentation.personalinfo.optional

import android.app.Application
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import livedata.SingleLiveEvent
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.type.Gender
import app.neterror.ErrorMessageConverter
import form.OptionalInfoActions
import form.OptionalInfoState
import app.model7.PersonalInfo
import picker.BirthdayPickerListener
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.LoginStateUseCase3 as GetPersonalInfoUseCase
import app.usecase.LoginStateUseCase2 as LoadPersonalInfoUseCase
import usecase.UpdatePrivacyOptionalInfoUseCase
import usecase.invoke
import app.common2.asLiveDataStream
import extensions.call
import io.reactivex.rxjava3.kotlin.withLatestFrom as combineWithLatest
import app.common2.requireValue
import app.common2.toLiveData
class OptionalPersonalInfoViewModel(
    application: Application,
    loadPersonalInfo: LoadPersonalInfoUseCase,
    getPersonalInfo: GetPersonalInfoUseCase,
    private val updatePrivacyOptionalInfo: UpdatePrivacyOptionalInfoUseCase,
    private val errorMessageConverter: ErrorMessageConverter,
    private val commonBrabeLia: CallbackSink,
    private val navigator: Navigator,
) : BaseViewModel(application), BirthdayPickerListener, OptionalInfoState, OptionalInfoActions {

    val refreshSignal = SingleLiveEvent<Any>()
    val toastMessage = SingleLiveEvent<String>()
    val doneSignal = SingleLiveEvent<Any>()

    /**
     * Holds the single source of truth for the form. Because it replays its latest value, LiveData
     * built from it later still starts from the current state.
     */
    private val stateSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create<PersonalInfo>()

    override val nextClicks: com.jakewharton.rxrelay3.PublishRelay<Unit>
    override val saveClicks: com.jakewharton.rxrelay3.PublishRelay<Unit>
    override val onGenderClick: () -> Unit
    override val onBirthClick: () -> Unit
    override val onBackClick: () -> Unit
    override val isGenderSelected: LiveData<Boolean>
    override val isBirthSelected: LiveData<Boolean>
    override val isInputCompleted: LiveData<Boolean>
    override val birthText: LiveData<CharSequence>
    override val isAlreadyFilled: MutableLiveData<Boolean>

    init {
        val personalInfo = getPersonalInfo()
        nextClicks = com.jakewharton.rxrelay3.PublishRelay.create()
        saveClicks = com.jakewharton.rxrelay3.PublishRelay.create()

        disposables.addAll(
            loadPersonalInfo(Unit)
                .doOnError(::handleError)
                .subscribe(),
            disposables,
        )

        // Only the first stored item seeds the form, so later emissions from the source cannot
        // overwrite edits the user has made.
        disposables.addAll(
            personalInfo.firstOrError().subscribe(stateSubject::onNext),
            disposables,
        )

        // On success, toSingleDefault turns the completed update into one Unit and navigateNext
        // runs. On failure, onErrorComplete leaves the Maybe empty, so the screen shows the toast
        // and stays put.
        disposables.addAll(
            nextClicks
                .switchMapMaybe {
                    // requireValue assumes stateSubject already has a value; a click before the
                    // stored info arrives would fail here. switchMapMaybe drops an older save
                    // when next is clicked again.
                    updatePrivacyOptionalInfo(stateSubject.requireValue()).toSingleDefault(Unit)
                        .toMaybe()
                        .doOnError(::handleError)
                        .onErrorComplete()
                }
                .subscribe { navigator.navigateNext() },
            disposables,
        )

        // Like next, save keeps failures out of the stream through handleError, so one failed
        // save does not end later saves.
        disposables.addAll(
            saveClicks.combineWithLatest(stateSubject)
                .flatMapCompletable { (_, info) ->
                    updatePrivacyOptionalInfo(info).doOnError(::handleError).onErrorComplete()
                }
                .doOnError(::handleError)
                .onErrorComplete()
                .subscribe(),
            disposables,
        )

        // These clicks only fire one-shot events. In this class the chosen values reach
        // stateSubject only through updateGender and updateBirthday.
        onGenderClick = { refreshSignal.call() }
        onBirthClick = { doneSignal.call() }
        onBackClick = { navigator.navigateBack() }

        isGenderSelected = stateSubject
            .map { it.gender != null }
            .asLiveDataStream()

        isBirthSelected = stateSubject
            .map { !it.birth.isNullOrEmpty() }
            .asLiveDataStream()

        // Both parts are needed. For example, gender MALE with birth "" maps to false.
        isInputCompleted = stateSubject
            .map { it.gender != null && !it.birth.isNullOrEmpty() }
            .asLiveDataStream()

        // Shows the stored string as is, which is "yyyyMMdd" after updateBirthday. The cast widens
        // the String stream to fit LiveData<CharSequence>.
        birthText = stateSubject
            .map { it.birth.orEmpty() }
            .cast(CharSequence::class.java)
            .asLiveDataStream()

        stateSubject
            .map { it.gender?.name.orEmpty() }
            .asLiveDataStream()

        // Mapped from the first stored value and not from later edits, so it reflects only whether
        // a gender was already saved.
        isAlreadyFilled = personalInfo
            .firstOrError()
            .map { it.gender != null }
            .toLiveData()
    }

    /**
     * A null converted message becomes an empty toast text.
     */
    private fun handleError(e: Throwable) {
        Timber.tag(TAG).e(e)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.getErrorMessage(e).orEmpty())
    }

    /**
     * Copies the current value rather than mutating it, so the birth field is kept and subscribers
     * get a new item.
     */
    override fun updateGender(gender: Gender) {
        stateSubject.onNext(stateSubject.requireValue().copy(gender = gender))
    }

    /**
     * Adds 1 because the month arrives zero-based, and zero-pads to an 8-digit string. For
     * example, (1999, 2, 5) becomes "19990305".
     */
    override fun updateBirthday(year: Int, month0Based: Int, dayOfMonth: Int) {
        stateSubject.onNext(
            stateSubject.requireValue().copy(
                birth = "%04d".format(year) + "%02d".format(month0Based + 1) + "%02d".format(dayOfMonth),
            ),
        )
    }

    interface Factory {

        fun create(
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            navigatorViewModel: OptionalPersonalInfoNavigatorViewModel,
        ): OptionalPersonalInfoViewModel
    }

    /** Builds the screen's view model (with the activity's toast shower and navigator). */
    interface SelectedTagStore {
        fun create(): OptionalPersonalInfoViewModel
    }

    /**
     * In this class, navigateNext runs only after a successful next update, and navigateBack runs
     * from the back click.
     */
    interface Navigator {

        fun openPrivacyPolicy()

        fun onCloseRequested()

        fun navigateBack()

        fun navigateNext()
    }

    companion object {
        private const val TAG = "OptionalPersonalInfoVM"

        /**
         * Colors the whole text from 0 to its length. The exclusive-exclusive flag keeps text
         * inserted later at either end uncolored.
         */
        @JvmStatic
        fun coloredText(color: Int, text: String): SpannableStringBuilder {
            val builder = SpannableStringBuilder(text)
            builder.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return builder
        }
    }
}
