package show.grip.presentation.join

import app.user3.MyUserManager
import android.app.Application
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.auth2.TokenManager
import app.banner.sync.BannerUpdater
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.type.Gender
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import contract.JoinContract
import app.model7.CustomerServiceInfo
import customer.CustomerServiceInfos
import error.message.ThrowableMessageMapper
import event.ActionLiveEvent
import livedata.SingleLiveEvent
import grip.domain.sns.model.GripSnsType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import feed.like.ui.LikeIconUpdater
import app.analytics2.GripLogger
import analytics.LogEvent
import welreza.LantaVikUpdater
import app.analytics.MarketingLogger
import notice.NoticeTimestampUpdater
import notification.domain.NotificationSettings
import scheme.SchemeHandler
import app.scheme.viewmodel.SelneNo
import app.parts.ComponentHolder
import session.SignInResult
import app.shopping.ShoppingTabController
import show.grip.domain.model.JoinInfo
import registry.FeatureRegistry
import app.splash2.SplashUpdater
import state.FocusedField
import state.JoinEvent
import app.form.AuthRequestType as SmsAuthState
import auth.signin.domain.SignInUseCase
import agreement.terms.TermsAgreementController
import text.InputFilters
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.InvitationCodeUseCase
import app.usecase.LoginHolder
import app.usecase.LoginSessionHolder
import app.usecase.LoginTokenHolder
import app.usecase.LoginUseCase
import app.usecase.LoginUseCase2
import app.usecase.ProfileByNameUseCase
import app.usecase.WebUrlUseCase
import util.asFlowable
import util.setForegroundColor
import util.toFlowableLatest
import util.toLiveData
import welcome.WelcomeHandler

class JoinViewModel(
    application: Application,
    private val sign: FeatureRegistry,
    private val token: TokenManager,
    private val live: SignInUseCase,
    private val user: MyUserManager,
    private val adminUrlForUser: WebUrlUseCase,
    private val banner: BannerUpdater,
    private val likeIcon: LikeIconUpdater,
    private val lantaVik: LantaVikUpdater,
    private val terms: TermsAgreementController,
    private val notice: NoticeTimestampUpdater,
    private val welcome: WelcomeHandler,
    private val shopping: ShoppingTabController,
    private val splash: SplashUpdater,
    private val sdkUserId: ComponentHolder,
    private val notificationDialog: NotificationSettings,
    private val requestSmsAuthCode: LoginUseCase2,
    private val verifySms: LoginHolder,
    private val getJoinPageInfo: LoginUseCase,
    private val getInviteCode: LoginTokenHolder,
    private val clearInviteCode: LoginSessionHolder,
    private val checkNickNameUnique: ProfileByNameUseCase,
    private val checkInvitationCode: InvitationCodeUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val marketingEventLogger: MarketingLogger,
    private val gripLogger: GripLogger,
    private val commonBrabeLia: CallbackSink,
    private val navigator: JoinNavigator,
    private val selneNo: SelneNo,
    private val joinInfo: JoinInfo,
    private val inviteCode: String?,
) : BaseViewModel(application), JoinContract {

    private val nameText = SingleLiveEvent<String>()
    private val statusText = SingleLiveEvent<Any>()
    private val nickNameError = SingleLiveEvent<Any>()
    private val finishedError = SingleLiveEvent<Any>()

    private val _event = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val event = _event.asSharedFlow()
    private val _focusTarget = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val focusTarget = _focusTarget.asSharedFlow()

    private val focusedField: BehaviorRelay<FocusedField> = BehaviorRelay.createDefault(FocusedField.NONE)

    override val buttonEnabled = SingleLiveEvent<Boolean>()
    override val isSelfCertificationEnabled = SingleLiveEvent<Boolean>()
    override val birthYear = MutableLiveData<CharSequence>("")
    override val birthMonth = MutableLiveData<CharSequence>("")
    override val birthDay = MutableLiveData<CharSequence>("")
    override val checkedGenderId = MutableLiveData<Int>()
    override val promotionCode = MutableLiveData("")
    override val promotionCodeDescription = MutableLiveData<CharSequence>("")
    override val isPromotionCodeDescriptionVisible = MutableLiveData(false)
    override val promotionCodeErrorText = MutableLiveData<CharSequence>("")
    override val isPromotionCodeErrorVisible = MutableLiveData(false)
    override val clearFocusEvent = ActionLiveEvent()

    private val agreement: JoinInfo.Agreement = joinInfo.agreement

    private val isUseServiceChecked: BehaviorRelay<Boolean> =
        BehaviorRelay.createDefault(agreement.isUseServiceAgreed)
    private val isPrivacyPolicyChecked: BehaviorRelay<Boolean> =
        BehaviorRelay.createDefault(agreement.isPrivacyPolicyAgreed)
    private val isAllowPaidServiceChecked: BehaviorRelay<Boolean> =
        BehaviorRelay.createDefault(agreement.isAllowPaidService)
    private val isUseLocationChecked: BehaviorRelay<Boolean> =
        BehaviorRelay.createDefault(agreement.isUseLocationAgreed)
    private val isReceivedMarketingChecked: BehaviorRelay<Boolean> =
        BehaviorRelay.createDefault(agreement.isReceivedMarketingAgreed)
    private val isOlder14YearsChecked: BehaviorRelay<Boolean> =
        BehaviorRelay.createDefault(agreement.isOlder14Years)
    private val isCollectionPolicyChecked: BehaviorRelay<Boolean> =
        BehaviorRelay.createDefault(agreement.isCollectionPolicyAgreed)

    // True only while every agreement is checked
    private val isAllAgreed: Observable<Boolean> = arrayOf<Observable<Boolean>>(
        isUseServiceChecked,
        isPrivacyPolicyChecked,
        isAllowPaidServiceChecked,
        isUseLocationChecked,
        isReceivedMarketingChecked,
        isOlder14YearsChecked,
        isCollectionPolicyChecked,
    ).fold(Observable.just(true)) { allChecked, checked ->
        Observable.combineLatest(allChecked, checked, BiFunction<Boolean, Boolean, Boolean>(::isBothTrue))
    }

    override val isNotKakaoJoin = MutableLiveData(joinInfo.snsType != GripSnsType.KAKAO)

    override val isAgreementVisible = MutableLiveData(!agreement.isPrerequisiteAgreed)

    /**
     * The whole sentence is tinted, and only the embedded link text is made clickable.
     */
    override val termsOfServiceText: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>().apply {
        val linkText = app.getString(2132019375)
        val text = SpannableString(app.getString(2132019373, linkText))
        text.setForegroundColor(ContextCompat.getColor(app, 2131100437))
        setClickableSpan(text, linkText, navigator::navigateToTermsOfServiceWeb)
        value = text
    }

    override val collectPrivacyText: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>().apply {
        val linkText = app.getString(2132019372)
        val text = SpannableString(app.getString(2132019373, linkText))
        text.setForegroundColor(ContextCompat.getColor(app, 2131100437))
        setClickableSpan(text, linkText, navigator::navigateToAgreeToCollectPrivacyWeb)
        value = text
    }

    override val paidServicesTermsText: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>().apply {
        val linkText = app.getString(2132019146)
        val text = SpannableString(app.getString(2132019366, linkText))
        text.setForegroundColor(ContextCompat.getColor(app, 2131100437))
        setClickableSpan(text, linkText, navigator::navigateToPaidServicesTermsWeb)
        value = text
    }

    override val locationPolicyText: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>().apply {
        val linkText = app.getString(2132019369)
        val text = SpannableString(app.getString(2132019366, linkText))
        text.setForegroundColor(ContextCompat.getColor(app, 2131100437))
        setClickableSpan(text, linkText, navigator::navigateToLocationPolicyWeb)
        value = text
    }

    override val marketingPrivacyText: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>().apply {
        val linkText = app.getString(2132019370)
        val text = SpannableString(app.getString(2132019366, linkText))
        text.setForegroundColor(ContextCompat.getColor(app, 2131100437))
        setClickableSpan(text, linkText, navigator::navigateToUsePrivacyForMarketingWeb)
        value = text
    }

    override val privacyCollectedText: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>().apply {
        val linkText = app.getString(2132019371)
        val text = SpannableString(app.getString(2132019366, linkText))
        text.setForegroundColor(ContextCompat.getColor(app, 2131100437))
        setClickableSpan(text, linkText, navigator::navigateToAgreePrivacyCollectedWeb)
        value = text
    }

    override val isUseServiceCheckedLiveData: LiveData<Boolean> = isUseServiceChecked.toLiveData()
    override val isPrivacyPolicyCheckedLiveData: LiveData<Boolean> = isPrivacyPolicyChecked.toLiveData()
    override val isAllowPaidServiceCheckedLiveData: LiveData<Boolean> = isAllowPaidServiceChecked.toLiveData()
    override val isUseLocationCheckedLiveData: LiveData<Boolean> = isUseLocationChecked.toLiveData()
    override val isReceivedMarketingCheckedLiveData: LiveData<Boolean> = isReceivedMarketingChecked.toLiveData()
    override val isOlder14YearsCheckedLiveData: LiveData<Boolean> = isOlder14YearsChecked.toLiveData()
    override val isCollectionPolicyCheckedLiveData: LiveData<Boolean> = isCollectionPolicyChecked.toLiveData()
    override val isAllAgreedLiveData: LiveData<Boolean> = isAllAgreed.toLiveData()

    override val nickNameText = MutableLiveData("")
    override val isNickNameTextErrorVisible = MutableLiveData(false)
    /**
     * 8 is View.GONE, so the check mark starts hidden.
     */
    override val nickNameCheckVisibility = MutableLiveData(8)
    override val nickNameErrorText = MutableLiveData<CharSequence>("")
    override val isNickNameFocused = MutableLiveData(false)
    override val isPromotionCodeFocused = MutableLiveData(false)

    private val smsAuthState: BehaviorRelay<SmsAuthState> = BehaviorRelay.createDefault(SmsAuthState.INIT)

    /**
     * Non-KAKAO joins count as confirmed from the start. For KAKAO joins it depends on the
     * collection policy agreement.
     */
    override val isCollectionPolicyConfirmed =
        MutableLiveData(joinInfo.snsType != GripSnsType.KAKAO || agreement.isCollectionPolicyAgreed)

    private val smsAuthExpireTime: BehaviorRelay<Long> = BehaviorRelay.create()

    override val phoneNumber = MutableLiveData("")

    /**
     * A number counts as valid here as soon as it is not blank. No format is checked.
     */
    override val isPhoneNumberValid: LiveData<Boolean> = phoneNumber.asFlowable()
            .onBackpressureLatest()
            .map { number -> number.isNotBlank() }.toLiveData()

    override val isSmsAuthRequested: LiveData<Boolean> =
        smsAuthState.map { state -> state != SmsAuthState.INIT }.toLiveData()

    override val isSmsAuthCompleted: LiveData<Boolean> =
        smsAuthState.map { state -> state == SmsAuthState.COMPLETE }.toLiveData()

    /**
     * Each focus change is delayed by 100 ms before the view sees it. switchMap re-subscribes on
     * every emission from the relay.
     */
    override val isInputFocused: LiveData<Boolean> = focusedField
        .switchMap { field -> Observable.just(field != FocusedField.NONE) }
        .delay(100L, TimeUnit.MILLISECONDS)
        .toLiveData()

    override val delayedFocusedField: LiveData<FocusedField> = focusedField
        .switchMap { field -> Observable.just(field) }
        .delay(100L, TimeUnit.MILLISECONDS)
        .toLiveData()

    override val smsAuthCode = MutableLiveData<CharSequence>("")

    /**
     * smsAuthExpireTime has no default value, so nothing is shown until the first request returns
     * an expiry. After that, every state change re-emits the latest expiry.
     */
    override val smsAuthRemainingTime: LiveData<CharSequence> = smsAuthState
        .switchMap { smsAuthExpireTime }
        .map(::getDurationBreakdown)
        .cast(CharSequence::class.java)
        .toLiveData()

    /**
     * The phone number is read when the state emits, not observed, so the guide text shows the
     * number as it was at completion.
     */
    override val smsAuthGuideText: LiveData<CharSequence> = smsAuthState
        .map { state -> if (state == SmsAuthState.COMPLETE) phoneNumber.value.orEmpty() else "" }
        .cast(CharSequence::class.java)
        .toLiveData()

    /**
     * A request is possible only before the first request, and only while the number is not blank.
     */
    override val isSmsAuthRequestEnabled: LiveData<Boolean> = Flowables.combineLatest(smsAuthState.toFlowableLatest(), phoneNumber.asFlowable())
            .map { (state, number) -> state == SmsAuthState.INIT && number.isNotBlank() }.toLiveData()

    override val isPhoneNumberEditable: LiveData<Boolean> =
        smsAuthState.map { state -> state != SmsAuthState.COMPLETE }.toLiveData()

    /**
     * Counts every character of the entered code, including spaces.
     */
    override val smsAuthCodeLength: LiveData<Int> = smsAuthCode.map { code -> code.length }
    override val isVerifyButtonEnabled: LiveData<Boolean> = smsAuthCode.map { code -> code.isNotBlank() }

    override val joinEvent = SingleLiveEvent<JoinEvent>()

    /**
     * Only focus loss is recorded here. Gaining focus leaves focusedField unchanged.
     */
    override val focusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) focusedField.accept(FocusedField.NONE)
    }

    override val genderCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        checkedGenderId.value = checkedId
    }

    override val joinClicks: PublishRelay<Unit> = PublishRelay.create()
    override val joinPageInfoRequests: PublishRelay<Unit> = PublishRelay.create()
    override val promotionCodeApplyClicks: PublishRelay<Unit> = PublishRelay.create()
    override val allAgreeClicks: PublishRelay<Unit> = PublishRelay.create()
    override val useServiceClicks: PublishRelay<Unit> = PublishRelay.create()
    override val privacyPolicyClicks: PublishRelay<Unit> = PublishRelay.create()
    override val paidServiceClicks: PublishRelay<Unit> = PublishRelay.create()
    override val useLocationClicks: PublishRelay<Unit> = PublishRelay.create()
    override val marketingClicks: PublishRelay<Unit> = PublishRelay.create()
    override val older14YearsClicks: PublishRelay<Unit> = PublishRelay.create()
    override val nickNameCheckClicks: PublishRelay<Unit> = PublishRelay.create()
    override val smsAuthRequestClicks: PublishRelay<Unit> = PublishRelay.create()
    override val smsAuthVerifyClicks: PublishRelay<Unit> = PublishRelay.create()
    override val genderClicks: PublishRelay<Unit> = PublishRelay.create()
    override val birthYearFocusChanges: PublishRelay<Boolean> = PublishRelay.create()
    override val birthMonthFocusChanges: PublishRelay<Boolean> = PublishRelay.create()
    override val birthDayFocusChanges: PublishRelay<Boolean> = PublishRelay.create()
    override val customerServiceClicks: PublishRelay<Unit> = PublishRelay.create()

    init {
        gripLogger.log(LogEvent("signup.form"))

        // A phone number already in the join info counts as verified, so SMS authentication starts
        // in COMPLETE and the number is not editable.
        if (!joinInfo.phoneNumber.isNullOrBlank()) {
            phoneNumber.value = joinInfo.phoneNumber!!
            smsAuthState.accept(SmsAuthState.COMPLETE)
        }

        val birth: String? = joinInfo.birth
        if (birth != null) {
            // Assumes birth is in yyyyMMdd form with at least eight characters. Year takes 0..4,
            // month 4..6 and day 6..8.
            birthYear.value = birth.substring(0, 4)
            birthMonth.value = birth.substring(4, 6)
            birthDay.value = birth.substring(6, 8)
        }

        val gender: Gender? = joinInfo.gender
        if (gender != null) {
            val destinationValue = when (gender) {
                // These ids must match the ones getSelectedGender maps back. A gender outside the
                // listed cases sets 0, which the gender click stream filters out.
                Gender.MALE -> 2131363473
                Gender.FEMALE -> 2131363472
                Gender.UNDEFINED -> 2131363476
                else -> 0
            }
            checkedGenderId.value = destinationValue
        }

        // Prefill the nickname from the join info, passed through the nickname input filters
        val nickname = SpannableStringBuilder()
            .apply { filters = InputFilters.NICKNAME }
            .append(joinInfo.nickname)
            .toString()
        Single.just(nickname.trim())
            .filter { trimmed -> trimmed.isNotBlank() }
            .map { trimmed -> trimmed.also { nickNameText.value = it } }
            .subscribe({ nickNameCheckClicks.accept(Unit) }, ::handleError)
            .addTo(disposables)

        // Trimmed duplicates are dropped and the error is hidden at once. The uniqueness check
        // runs only after one second without changes. switchMapSingle drops a pending check when
        // newer text arrives, and retry resubscribes after a failure, so one error does not end
        // the stream.
        nickNameText.asFlowable()
            .map { text -> text.trim() }
            .distinctUntilChanged()
            .onBackpressureLatest()
            .doOnNext { isNickNameTextErrorVisible.postValue(false) }
            .debounce(1000L, TimeUnit.MILLISECONDS)
            .filter { text -> text.isNotEmpty() }
            .switchMapSingle { text -> checkNickNameUnique.check(text) }
            .doOnError { throwable -> Timber.e(throwable) }
            .retry()
            .subscribe { isUnique -> isNickNameTextErrorVisible.postValue(!isUnique) }
            .addTo(disposables)

        Timber.tag("JoinViewModel")
        // This follows the same debounce and retry pattern as the nickname stream. The code is
        // uppercased before lookup, so "abc" and "ABC" fetch the same description.
        promotionCode.asFlowable()
            .map { code -> code.trim() }
            .distinctUntilChanged()
            .onBackpressureLatest()
            .doOnNext { isPromotionCodeErrorVisible.postValue(false) }
            .debounce(1000L, TimeUnit.MILLISECONDS)
            .filter { code -> code.isNotEmpty() }
            .map { code -> code.uppercase() }
            .switchMapSingle { code -> getPromotionCodeDescription(code) }
            .doOnError { throwable -> Timber.e(throwable) }
            .retry()
            .subscribe { description -> promotionCodeDescription.postValue(description) }
            .addTo(disposables)

        genderClicks.toFlowableLatest()
            .withLatestFrom(checkedGenderId.asFlowable())
            .filter { (_, genderId) -> genderId != 0 }
            .map { (_, genderId) -> genderId }
            .doOnError(::handleError)
            .subscribe { logSignUpRequiredFieldState("gender") }
            .addTo(disposables)

        // Posting the trimmed text sends it back into the nickname stream, which drops it if it
        // matches the last trimmed value.
        nickNameCheckClicks.toFlowableLatest()
            .withLatestFrom(nickNameText.asFlowable())
            .filter { (_, text) -> text.isNotBlank() }
            .doOnError(::handleError)
            .subscribe { (_, text) -> nickNameText.postValue(text.trim()) }
            .addTo(disposables)

        // The entered code is cleared before each new request. switchMapSingle discards the result
        // of an earlier request that is still pending when the user asks again.
        smsAuthRequestClicks.toFlowableLatest()
            .withLatestFrom(phoneNumber.asFlowable())
            .filter { (_, number) -> number.isNotBlank() }
            .map { (_, number) -> number }
            .doOnError(::handleError)
            .doOnNext { smsAuthCode.postValue("") }
            .switchMapSingle { number -> requestSmsAuthCode.request(number) }
            .subscribe { expireTime -> smsAuthExpireTime.accept(expireTime) }
            .addTo(disposables)

        smsAuthVerifyClicks.toFlowableLatest()
            .withLatestFrom(smsAuthCode.asFlowable())
            .filter { (_, code) -> code.isNotBlank() }
            .map { (_, code) -> code.toString() }
            .doOnError(::handleError)
            .subscribe { code -> verifySmsAuthCode(code, phoneNumber.value.orEmpty()) }
            .addTo(disposables)

        // The year is logged only when the field loses focus, using its value at that moment.
        birthYearFocusChanges.toFlowableLatest()
            .map { hasFocus -> !hasFocus }
            .withLatestFrom(birthYear.asFlowable())
            .doOnError(::handleError)
            .subscribe { (focusLost, year) -> if (focusLost) logSignUpRequiredFieldState("birthYear=$year") }
            .addTo(disposables)

        birthMonthFocusChanges.toFlowableLatest()
            .map { hasFocus -> !hasFocus }
            .withLatestFrom(birthMonth.asFlowable())
            .doOnError(::handleError)
            .subscribe { (focusLost, month) -> if (focusLost) logSignUpRequiredFieldState("birthMonth=$month") }
            .addTo(disposables)

        birthDayFocusChanges.toFlowableLatest()
            .map { hasFocus -> !hasFocus }
            .withLatestFrom(birthDay.asFlowable())
            .filter { (focusLost, _) -> focusLost }
            .map { (_, day) -> day.toString() }
            .doOnError(::handleError)
            .subscribe { day -> logSignUpRequiredFieldState("birthDay=$day") }
            .addTo(disposables)

        // retry keeps the request stream alive after a failed page-info fetch.
        joinPageInfoRequests.toFlowableLatest()
            .switchMapSingle { getJoinPageInfo.get() }
            .doOnError(::handleError)
            .retry()
            .subscribe { logSignUpRequiredFieldState("joinPageInfo") }
            .addTo(disposables)

        promotionCodeApplyClicks.toFlowableLatest()
            .withLatestFrom(promotionCode.asFlowable())
            .filter { (_, code) -> code.isNotBlank() }
            .map { (_, code) -> code.trim() }
            .doOnError(::handleError)
            .subscribe { code -> promotionCode.postValue(code) }
            .addTo(disposables)

        allAgreeClicks.toFlowableLatest()
            .subscribe {
                // checkAll is true if any box is still unchecked. A click then checks everything,
                // and a click with all seven already checked clears them all.
                val checkAll = listOf(
                    isUseServiceChecked,
                    isPrivacyPolicyChecked,
                    isAllowPaidServiceChecked,
                    isUseLocationChecked,
                    isReceivedMarketingChecked,
                    isOlder14YearsChecked,
                    isCollectionPolicyChecked,
                ).any { checked -> checked.value != true }
                // All seven relays are set one by one, so isAllAgreed can emit in-between values
                // before it settles on the final one.
                isUseServiceChecked.accept(checkAll)
                isPrivacyPolicyChecked.accept(checkAll)
                isAllowPaidServiceChecked.accept(checkAll)
                isUseLocationChecked.accept(checkAll)
                isReceivedMarketingChecked.accept(checkAll)
                isOlder14YearsChecked.accept(checkAll)
                isCollectionPolicyChecked.accept(checkAll)
            }
            .addTo(viewDisposables)

        useServiceClicks.toFlowableLatest()
            .subscribe { isUseServiceChecked.accept(isUseServiceChecked.value != true) }
            .addTo(viewDisposables)

        privacyPolicyClicks.toFlowableLatest()
            .subscribe { isPrivacyPolicyChecked.accept(isPrivacyPolicyChecked.value != true) }
            .addTo(viewDisposables)

        paidServiceClicks.toFlowableLatest()
            .subscribe { isAllowPaidServiceChecked.accept(isAllowPaidServiceChecked.value != true) }
            .addTo(viewDisposables)

        useLocationClicks.toFlowableLatest()
            .subscribe { isUseLocationChecked.accept(isUseLocationChecked.value != true) }
            .addTo(viewDisposables)

        marketingClicks.toFlowableLatest()
            .subscribe { isReceivedMarketingChecked.accept(isReceivedMarketingChecked.value != true) }
            .addTo(viewDisposables)

        older14YearsClicks.toFlowableLatest()
            .subscribe { isOlder14YearsChecked.accept(isOlder14YearsChecked.value != true) }
            .addTo(viewDisposables)

        // The birth and gender are only logged here.
        joinClicks.toFlowableLatest()
            .doOnError(::handleError)
            .flatMapSingle { Single.just(getBirth() to getSelectedGender()) }
            .subscribe { (birth, gender) -> logSignUpRequiredFieldState("join birth=$birth, gender=$gender") }
            .addTo(viewDisposables)

        // Taps within two seconds of the first one are ignored, so customer service cannot open
        // twice.
        customerServiceClicks.toFlowableLatest()
            .throttleFirst(2000L, TimeUnit.MILLISECONDS)
            .subscribe({ onCustomerServiceButtonClicked() }, ::handleError)
            .addTo(viewDisposables)

        loadInviteCode()
    }

    /**
     * Every error is logged and then shown to the user as a toast with the mapped message.
     */
    fun handleError(throwable: Throwable) {
        Timber.tag("JoinViewModel")
        Timber.e(throwable)
        commonBrabeLia.showToast(errorMessageConverter.getErrorMessage(throwable))
    }

    // Stores everything the server returned on sign-in
    suspend fun saveSignInResult(result: SignInResult) {
        val tokenInfo = result.token
        token.saveTokens(tokenInfo.accessToken, tokenInfo.refreshToken, tokenInfo.tokenType, tokenInfo.expiresAt)
        val liveInfo = result.live
        live.save(liveInfo.streamKey, liveInfo.serverUrl)
        user.save(result.user.toMyUser())
        banner.saveMainBanners(result.mainBanners.map { it.toModel() })
        banner.savePopupBanners(result.popupBanners.map { it.toModel() })
        banner.saveSideMenuBanners(result.sideMenuBanners.map { it.toModel() })
        banner.saveEmphasisBanners(result.emphasisBanners.map { it.toModel() })
        val likeIcons = result.likeIcons
        likeIcon.saveIconUrls(likeIcons.iconUrls)
        likeIcon.saveDefaultIcon(likeIcons.defaultIcon)
        likeIcon.saveVersion(likeIcons.version)
        withContext(Dispatchers.IO) { lantaVik.save(result.welreZa) }
        terms.save(result.terms.map { it.id })
        notice.update(result.notice)
        welcome.update(result.welcome)
        withContext(Dispatchers.IO) { shopping.update(result.shopping) }
        withContext(Dispatchers.IO) { splash.save(result.splashes) }
        notificationDialog.update(result.isNotificationDialogRequired)
    }

    override fun clearNickNameText() {
        nickNameText.postValue("")
    }

    override fun clearPhoneNumber() {
        phoneNumber.postValue("")
    }

    override fun setPromotionCodeFocused(focused: Boolean) {
        isPromotionCodeFocused.postValue(focused)
    }

    override fun setNickNameFocused(focused: Boolean) {
        isNickNameFocused.postValue(focused)
    }

    override fun onCustomerServiceButtonClicked() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> handleError(throwable) }) {
            // If no user is stored, the coroutine returns without navigating and without showing
            // an error.
            val myUser = user.myUser().firstOrNull() ?: return@launch
            val adminUrl = adminUrlForUser.getAdminUrl(myUser.id).await()
            val customerServiceInfo = CustomerServiceInfos.create(
                myUser.nickname,
                myUser.id,
                adminUrl,
                CustomerServiceInfos.genderText(myUser.gender, app),
            )
            navigator.navigateToCustomerService(customerServiceInfo)
        }
    }

    fun verifySmsAuthCode(authCode: String, phoneNumber: String) {
        // Both values must be non-blank. Otherwise nothing is sent and no error is shown.
        if (!authCode.isBlank() && !phoneNumber.isBlank()) {
            // The state moves to COMPLETE only after verify returns without error. A failure goes
            // to handleError and leaves the state unchanged.
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> handleError(throwable) }) {
                verifySms.verify(phoneNumber, authCode)
                smsAuthState.accept(SmsAuthState.COMPLETE)
            }
        }
    }

    // Birth as yyyyMMdd
    fun getBirth(): String {
        val birthYear = birthYear.value?.toString() ?: ""
        val birthDate = birthMonth.value?.toString()?.toIntOrNull()?.let { month -> String.format("%02d", month) } ?: ""
        val birthDay = birthDay.value?.toString()?.toIntOrNull()?.let { day -> String.format("%02d", day) } ?: ""
        return birthYear + birthDate + birthDay
    }

    fun getSelectedGender(): Gender {
        // This is the reverse of the mapping in init. Any other id, including no selection, gives
        // NOT_SET.
        return when (checkedGenderId.value) {
            2131363473 -> Gender.MALE
            2131363472 -> Gender.FEMALE
            2131363476 -> Gender.UNDEFINED
            else -> Gender.NOT_SET
        }
    }

    fun loadInviteCode() {
        // A stored invite code is written into promotionCode, which starts the description lookup
        // above.
        getInviteCode.repository.getInviteCode()
            .subscribe({ code -> promotionCode.postValue(code) }, { throwable -> handleError(throwable) })
            .addTo(disposables)
    }

    fun logSignUpRequiredFieldState(reason: String) {
        val message = "createSignUpRequiredFieldState " + reason +
            "joinType=" + joinInfo.joinType + "," +
            "nickNameText=" + nickNameText.value + "," +
            "isNickNameTextErrorVisible=" + isNickNameTextErrorVisible.value + "," +
            "smsAuthState=" + smsAuthState.value + "," +
            "isAgreeUseServiceChecked=" + isUseServiceChecked.value + "," +
            "isUsePersonalInfoChecked=" + isPrivacyPolicyChecked.value + "," +
            "isOlderThen14Years=" + isOlder14YearsChecked.value + "," +
            "promotionCoed=" + promotionCode.value
        Timber.tag("JoinViewModel")
        Timber.d(message)
    }

    private fun setClickableSpan(spannableString: SpannableString, targetText: String, onClick: () -> Unit) {
        // The span covers the first place targetText appears inside the formatted string.
        val start = spannableString.indexOf(targetText)
        val end = targetText.length + start
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick()
                }
            },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    private fun isBothTrue(first: Boolean, second: Boolean): Boolean = first && second

    // Remaining time as mm:ss
    private fun getDurationBreakdown(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    private fun getPromotionCodeDescription(code: String): Single<String> = checkInvitationCode.check(code)

    interface Factory {
        fun create(
            commonBrabeLia: CommonBrabeLiaViewModel,
            navigator: JoinActivity,
            selneNo: SchemeHandler,
            joinInfo: JoinInfo,
            inviteCode: String?,
        ): JoinViewModel
    }

    interface JoinNavigator {
        fun navigateToMain()

        fun navigateToCustomerService(customerServiceInfo: CustomerServiceInfo)

        fun navigateToTermsOfServiceWeb()

        fun navigateToAgreeToCollectPrivacyWeb()

        fun navigateToPaidServicesTermsWeb()

        fun navigateToLocationPolicyWeb()

        fun navigateToUsePrivacyForMarketingWeb()

        fun navigateToAgreePrivacyCollectedWeb()

        fun navigateBack()
    }
}
