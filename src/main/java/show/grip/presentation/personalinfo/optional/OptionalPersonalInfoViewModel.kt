package show.grip.presentation.personalinfo.optional

import android.app.Application
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData as O_2
import androidx.lifecycle.LiveData as U_2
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
import usecase.GetPersonalInfoUseCase
import usecase.LoadPersonalInfoUseCase
import usecase.UpdatePrivacyOptionalInfoUseCase
import usecase.invoke
import app.common2.asLiveDataStream
import extensions.call
import app.common2.combineWithLatest
import app.common2.requireValue
import app.common2.toLiveData
/**
 * Holds the optional gender and birthday form, seeded from the stored personal info and saved
 * through updatePrivacyOptionalInfo.
 */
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

    private val stateSubject = lz.a_2.create<PersonalInfo>()

    override val nextClicks: Wv.c_2<Unit>
    override val saveClicks: Wv.c_2<Unit>
    override val onGenderClick: () -> Unit
    override val onBirthClick: () -> Unit
    override val onBackClick: () -> Unit
    override val isGenderSelected: U_2<Boolean>
    override val isBirthSelected: U_2<Boolean>
    override val isInputCompleted: U_2<Boolean>
    override val birthText: U_2<CharSequence>
    override val isAlreadyFilled: O_2<Boolean>

    init {
        val personalInfo = getPersonalInfo()
        nextClicks = Wv.c_2.create()
        saveClicks = Wv.c_2.create()

        jz.a_2.a(
            loadPersonalInfo(Unit)
                .j(::handleError)
                .o(),
            disposables,
        )

        jz.a_2.a(
            Zy.k_2(personalInfo.w(), stateSubject::onNext).n(),
            disposables,
        )

        jz.a_2.a(
            nextClicks
                .switchMapSingle {
                    // requireValue assumes stateSubject already has a value; a click before the
                    // stored info arrives would fail here. switchMapSingle drops an older save
                    // when next is clicked again.
                    updatePrivacyOptionalInfo(stateSubject.requireValue()).toSingleDefault(Unit)
                }
                .subscribe { navigator.navigateNext() },
            disposables,
        )

        // Unlike next, save keeps failures out of the stream through handleError, so one failed
        // save does not end later saves.
        jz.a_2.a(
            saveClicks.combineWithLatest(stateSubject)
                .flatMapCompletable { (_, info) -> updatePrivacyOptionalInfo(info) }
                .j(::handleError)
                .n()
                .o(),
            disposables,
        )

        onGenderClick = { refreshSignal.call() }
        onBirthClick = { doneSignal.call() }
        onBackClick = { navigator.navigateBack() }

        isGenderSelected = stateSubject
            .map { it.gender != null }
            .asLiveDataStream()

        isBirthSelected = stateSubject
            .map { !it.birth.isNullOrEmpty() }
            .asLiveDataStream()

        isInputCompleted = stateSubject
            .map { it.gender != null && !it.birth.isNullOrEmpty() }
            .asLiveDataStream()

        birthText = stateSubject
            .map { it.birth.orEmpty() }
            .cast(CharSequence::class.java)
            .asLiveDataStream()

        // This stream is not assigned or kept, so nothing observes it.
        stateSubject
            .map { it.gender?.name.orEmpty() }
            .asLiveDataStream()

        // Reads the stored info, not the edited state, so it stays true only when a gender was
        // already saved before editing.
        isAlreadyFilled = personalInfo
            .w()
            .map { it.gender != null }
            .toLiveData()
    }

    private fun handleError(e: Throwable) {
        Timber.tag(TAG).e(e)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.getErrorMessage(e))
    }

    override fun updateGender(gender: Gender) {
        stateSubject.onNext(stateSubject.requireValue().copy(gender = gender))
    }

    /**
     * The picker's month is 0-based, so one is added; year 2001, month0Based 4, day 9 gives
     * "20010509".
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

    interface Navigator {

        fun navigateBack()

        fun navigateNext()
    }

    companion object {
        private const val TAG = "OptionalPersonalInfoVM"

        @JvmStatic
        fun coloredText(color: Int, text: String): SpannableStringBuilder {
            val builder = SpannableStringBuilder(text)
            builder.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return builder
        }
    }
}
