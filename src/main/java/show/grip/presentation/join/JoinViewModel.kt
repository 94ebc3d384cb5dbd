/*
 * Holds the state of a sign-up form and turns the user's input into a validated sign-up request.
 * The binding feeds input into PublishRelays and reads LiveData, BehaviorRelays and shared flows
 * back, reaching both through the ChatRoomViewState getters at the end. Subscriptions made during
 * construction copy that input into the stored fields. Seven agreement relays are folded into one
 * "all agreed" stream, and SMS verification moves smsAuthState from INIT to REQUEST to COMPLETE,
 * which drives a countdown. submit checks the form in a fixed order and, when it passes, launches
 * the sign-up for the join type; finishJoin then stores the result locally and posts navigation to
 * the main tab.
 */
package show.grip.presentation.join

import app.user3.MyUserManager
import android.app.Application
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.auth2.TokenManager
import app.banner.sync.BannerUpdater
import app.boot.BootConfigExt
import app.join.callbacks.JoinLoginErrorHandler
import app.viewmodel2.BaseViewModel
import app.common2.SpannableHelper
import app.common2.colorAll
import app.common2.setOrPostValue
import app.form.FormValidationState
import app.sdkid.ScreenState
import app.torsazo.TorsaZoResultDomain
import app.ui.contract.ChatRoomViewState
import app.util.isTrue
import app.util.orFalse
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.type.Gender
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import app.neterror.ErrorMessageConverter
import livedata.SingleLiveEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import feed.like.ui.LikeIconUpdater
import app.analytics2.GripLogger
import analytics.LogEvent
import welreza.LantaVikUpdater
import app.analytics.MarketingLogger
import notice.NoticeTimestampUpdater
import notification.domain.NotificationSettings
import app.scheme.viewmodel.SchemeViewModel
import app.shopping.ShoppingTabController
import show.grip.domain.model.JoinInfo
import registry.FeatureRegistry
import app.splash2.SplashUpdater
import app.form.AuthRequestType as SmsAuthState
import auth.signin.domain.SignInUseCase
import agreement.terms.TermsAgreementController
import app.main.navigation.InputFilterHolder
import signup.domain.EmailSignUpDomain
import timber.log.Timber
import app.data.MemberRepository
import app.usecase.LoginUseCase2
import app.usecase.WebUrlUseCase
import app.usecase.ProfileByNameUseCase
import app.usecase.InvitationCodeUseCase
import util.toLiveData
import welcome.WelcomeHandler
import show.grip.R

/**
 * The sign-up form. It is the join_view binding's [ChatRoomViewState]: each slot below names the
 * form member the binding's view reads or feeds (see GripDetailBinding for the view of each slot).
 */
class JoinViewModel(
    application: Application,
    val sign: FeatureRegistry,
    private val token: TokenManager,
    private val live: SignInUseCase,
    val user: MyUserManager,
    private val banner: BannerUpdater,
    private val likeIcon: LikeIconUpdater,
    private val lantaVik: LantaVikUpdater,
    private val terms: TermsAgreementController,
    private val notice: NoticeTimestampUpdater,
    private val welcome: WelcomeHandler,
    private val shopping: ShoppingTabController,
    private val splash: SplashUpdater,
    val sdkUserId: ScreenState,
    private val notificationDialog: NotificationSettings,
    private val requestSmsAuthCode: LoginUseCase2,
    val adminUrlForUser: WebUrlUseCase,
    val loginRepository: MemberRepository,
    private val checkNickNameUnique: ProfileByNameUseCase,
    private val checkInvitationCode: InvitationCodeUseCase,
    val errorMessageConverter: ErrorMessageConverter,
    val marketingEventLogger: MarketingLogger,
    val gripLogger: GripLogger,
    private val commonBrabeLia: CommonBrabeLiaViewModel,
    val navigator: JoinView,
    val selneNo: SchemeViewModel,
    val joinInfo: JoinInfo,
    val scheme: String?,
) : BaseViewModel(application), ChatRoomViewState {

    /**
     * Reads getApplication() on each access; the property initializers below use it for strings
     * and colours while the object is being built.
     */
    private val app: Application get() = getApplication()

    /**
     * A snapshot of the join info's agreement flags, read once to seed the seven relays below.
     */
    private val agreement: JoinInfo.Agreement = joinInfo.agreement

    /**
     * Each relay is seeded with a default, so it has a value from the start and replays it to new
     * subscribers; isAllAgreed's combineLatest needs every source to have emitted before it emits
     * anything.
     */
    val useServiceAgreed: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(agreement.isUseServiceAgreed)
    val privacyPolicyAgreed: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(agreement.isPrivacyPolicyAgreed)
    val allowPaidService: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(agreement.isAllowPaidService)
    val useLocationAgreed: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(agreement.isUseLocationAgreed)
    val receivedMarketingAgreed: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(agreement.isReceivedMarketingAgreed)
    val olderThan14Years: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(agreement.isOlder14Years)
    val collectionPolicyAgreed: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(agreement.isCollectionPolicyAgreed)

    // True only while every agreement is checked
    private val isAllAgreed: Observable<Boolean> = arrayOf<Observable<Boolean>>(
        useServiceAgreed,
        privacyPolicyAgreed,
        allowPaidService,
        useLocationAgreed,
        receivedMarketingAgreed,
        olderThan14Years,
        collectionPolicyAgreed,
    ).fold(Observable.just(true)) { allChecked, checked ->
        Observable.combineLatest(allChecked, checked, ::isBothTrue)
    }

    /**
     * The fold starts from just(true) and combines the running result with each relay through
     * isBothTrue, giving seven nested combineLatest layers. Any single toggle re-emits. With six
     * boxes checked and marketing unchecked the value is false; checking marketing makes it true.
     */
    val allAgreed: LiveData<Boolean> = isAllAgreed.toLiveData()
    /**
     * These LiveData copies carry each checkbox state to the binding; the relays themselves stay
     * the place where values are written.
     */
    private val useServiceAgreedLiveData: LiveData<Boolean> = useServiceAgreed.toLiveData()
    private val privacyPolicyAgreedLiveData: LiveData<Boolean> = privacyPolicyAgreed.toLiveData()
    private val allowPaidServiceLiveData: LiveData<Boolean> = allowPaidService.toLiveData()
    private val useLocationAgreedLiveData: LiveData<Boolean> = useLocationAgreed.toLiveData()
    private val receivedMarketingAgreedLiveData: LiveData<Boolean> = receivedMarketingAgreed.toLiveData()
    private val olderThan14YearsLiveData: LiveData<Boolean> = olderThan14Years.toLiveData()
    private val collectionPolicyAgreedLiveData: LiveData<Boolean> = collectionPolicyAgreed.toLiveData()

    /**
     * The agreement section starts visible only when the join info does not already mark the
     * prerequisite agreement as done.
     */
    val isAgreementVisible = MutableLiveData(!agreement.isPrerequisiteAgreed)

    /**
     * Built once at construction: the link text is formatted into a sentence, the whole sentence
     * is coloured, and then only the link text is made clickable, calling the navigator.
     */
    val termsOfServiceText: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>().apply {
        val linkText = app.getString(2132019375)
        val text = SpannableString(app.getString(2132019373, linkText))
        text.colorAll(ContextCompat.getColor(app, 2131100437))
        setClickableSpan(text, linkText, navigator::showTermsOfService)
        value = text
    }

    /**
     * Same construction as termsOfServiceText, using the same sentence resource with a different
     * link text; a click opens the collect-privacy page through the navigator.
     */
    val collectPrivacyText: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>().apply {
        val linkText = app.getString(2132019372)
        val text = SpannableString(app.getString(2132019373, linkText))
        text.colorAll(ContextCompat.getColor(app, 2131100437))
        setClickableSpan(text, linkText, navigator::showAgreeToCollectPrivacy)
        value = text
    }

    /**
     * Formatted from a second sentence resource that the next three texts also use; a click opens
     * the paid-service terms through the navigator.
     */
    val paidServicesTermsText: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>().apply {
        val linkText = app.getString(2132019146)
        val text = SpannableString(app.getString(2132019366, linkText))
        text.colorAll(ContextCompat.getColor(app, 2131100437))
        setClickableSpan(text, linkText, navigator::showTermsOfPaidService)
        value = text
    }

    /**
     * The click emits into _showLocationPolicy instead of calling the navigator. That flow is
     * declared further down, but the lambda reads it only when clicked, which happens after
     * construction has finished.
     */
    val locationPolicyText: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>().apply {
        val linkText = app.getString(2132019369)
        val text = SpannableString(app.getString(2132019366, linkText))
        text.colorAll(ContextCompat.getColor(app, 2131100437))
        setClickableSpan(text, linkText) { _showLocationPolicy.tryEmit(Unit) }
        value = text
    }

    /**
     * The click fires the showPrivacyForMarketing event declared below; like the location link, it
     * is read only at click time.
     */
    val marketingPrivacyText: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>().apply {
        val linkText = app.getString(2132019370)
        val text = SpannableString(app.getString(2132019366, linkText))
        text.colorAll(ContextCompat.getColor(app, 2131100437))
        setClickableSpan(text, linkText) { showPrivacyForMarketing.call() }
        value = text
    }

    /**
     * A click opens the collected-privacy policy through the navigator.
     */
    val privacyCollectedText: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>().apply {
        val linkText = app.getString(2132019371)
        val text = SpannableString(app.getString(2132019366, linkText))
        text.colorAll(ContextCompat.getColor(app, 2131100437))
        setClickableSpan(text, linkText, navigator::showPrivacyCollectedPolicy)
        value = text
    }

    /**
     * The current nickname text. onNicknameChanged writes it, and it is also set directly by the
     * prefill and by clearNickNameText.
     */
    val nicknameText = MutableLiveData("")
    /**
     * True while the nickname is empty or known to be taken; submit rejects the form while it is
     * true.
     */
    val nicknameErrorVisible = MutableLiveData(false)
    val nicknameErrorText = MutableLiveData<CharSequence>("")
    /**
     * Holds the coloured message under the nickname field: the description when the field is
     * empty, or the result of the uniqueness check.
     */
    val nicknameCounterText = MutableLiveData<CharSequence>("")
    /**
     * A View visibility: 0 shows the nickname notice, 4 hides it; 8 (View.GONE) until the first
     * input.
     */
    val nicknameMaxLength = MutableLiveData(8)

    /**
     * The phone number being verified. Changing it through phoneInput resets smsAuthState to INIT.
     */
    val phoneNumber = MutableLiveData("")
    val authCode = MutableLiveData("")
    val birth = MutableLiveData("")
    /**
     * Set only by loadInviteCode from a stored code, then sent with the email sign-up.
     */
    val promotionCode = MutableLiveData("")
    /**
     * Holds a view id rather than a Gender; getSelectedGender and the prefill in init convert
     * between the two.
     */
    val genderSelectedId = MutableLiveData<Int>()

    /**
     * Starts at INIT. It moves to REQUEST once a code has been sent and to COMPLETE once the code
     * is verified or the join info already carries a phone number.
     */
    val smsAuthState: BehaviorRelay<SmsAuthState> = BehaviorRelay.createDefault(SmsAuthState.INIT)

    /** Expiry (epoch millis) of the last requested SMS code. */
    val smsCountdown: BehaviorRelay<Long> = BehaviorRelay.create()

    /**
     * Becomes true as soon as a code has been requested or the number is verified, and false again
     * after a reset to INIT.
     */
    val isSmsAuthRequested: LiveData<Boolean> =
        smsAuthState.map { state -> state != SmsAuthState.INIT }.toLiveData()

    /**
     * While a code is awaited, ticks once a second with the time left until the expiry, ending at
     * 0; any other state shows 0.
     */
    val smsAuthRemainingTime: LiveData<CharSequence> = smsAuthState
        .switchMap { state ->
            if (state === SmsAuthState.REQUEST) {
                // The interval starts at delay 0, so the first tick is immediate. smsCountdown is
                // set before the state becomes REQUEST, so withLatestFrom already has an expiry at
                // that tick. If the expiry is 125,000 ms away, the ticks map to 02:05, 02:04 and
                // so on. takeUntil lets the final 0 through and then completes. switchMap disposes
                // the timer as soon as the state changes.
                Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                    .withLatestFrom(smsCountdown) { _, expiredAt -> maxOf(expiredAt - System.currentTimeMillis(), 0L) }
                    .takeUntil { remaining -> remaining == 0L }
            } else {
                // In INIT or COMPLETE the field shows a single 0, which is displayed as 00:00.
                Observable.just(0L)
            }
        }
        .map<CharSequence>(::getDurationBreakdown)
        .toLiveData()

    /**
     * A request is possible until the number is verified, and only while the number is not blank.
     */
    val isSmsAuthRequestEnabled = MediatorLiveData<Boolean>().apply {
        // update reads both current values, whichever source fired. For example, a COMPLETE state
        // keeps the button off even when the number is not blank, and clearing the number turns it
        // off in any state.
        val update = { value = smsAuthState.value != SmsAuthState.COMPLETE && !phoneNumber.value.isNullOrBlank() }
        addSource(smsAuthState.toLiveData()) { update() }
        addSource(phoneNumber) { update() }
    }

    /**
     * The verify button is enabled when the entered code has a non-blank value; authCode starts as
     * "", so the button starts disabled.
     */
    val isVerifyButtonEnabled = MediatorLiveData<Boolean>().apply {
        addSource(authCode) { code -> value = code.isNotBlank() }
    }

    /** Text colour of the SMS state (AuthRequestType's colour). */
    val smsAuthStateColor = MediatorLiveData<Int>().apply {
        // The colour follows the state's colorRes on every state change.
        addSource(smsAuthState.toLiveData()) { state -> value = ContextCompat.getColor(app, state.colorRes) }
    }

    /**
     * Set to true when the email sign-up starts and set back to false in finishJoin, just before
     * the navigation is posted.
     */
    val loading = MutableLiveData(false)

    /** The failing check of the last submit; the form scrolls to its view. */
    val signUpResultEvents = MediatorLiveData<FormValidationState>()

    /**
     * Posted once per successful sign-up, by finishJoin.
     */
    val joinEvent = SingleLiveEvent<NavDirections>()
    val showPrivacyForMarketing = SingleLiveEvent<Any?>()
    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit never fails and never suspends, even
     * with no collector; only the latest pending emission is kept.
     */
    private val _showLocationPolicy = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val showLocationPolicy = _showLocationPolicy.asSharedFlow()
    /**
     * Carries the invitation-coupon message from a sign-up result, using the same buffering rules
     * as the location flow.
     */
    private val _inputTriggerEvents = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val inputTriggerEvents = _inputTriggerEvents.asSharedFlow()
    /**
     * Posted by loadInviteCode with the description returned by the invitation-code check.
     */
    val noticeInvitationCoupon = SingleLiveEvent<String>()
    /**
     * Toasts for the SMS send success message and for submit's validation failures.
     */
    val toastEvents = SingleLiveEvent<String>()
    /** A 412 on sign-up: the error text and the signed-in user's Channel Talk boot config. */
    val maxAccountsPerPhoneDialogEvent = MutableSharedFlow<Pair<String?, BootConfigExt>>()

    /**
     * Input relays fed by the binding. init subscribes to each of them except birthClicks and
     * agreeAllRelay's siblings are handled there too; nothing is stored on the relays themselves.
     */
    private val nicknameInput: PublishRelay<Any> = PublishRelay.create()
    private val phoneInput: PublishRelay<Any> = PublishRelay.create()
    private val authCodeInput: PublishRelay<Any> = PublishRelay.create()
    private val birthInput: PublishRelay<Any> = PublishRelay.create()
    private val genderInput: PublishRelay<Any> = PublishRelay.create()
    /**
     * Public, like submitEvents, so the check-all click can also be pushed in from outside the
     * binding.
     */
    val agreeAllRelay: PublishRelay<Any> = PublishRelay.create()
    private val useServiceClicks: PublishRelay<Any> = PublishRelay.create()
    private val privacyPolicyClicks: PublishRelay<Any> = PublishRelay.create()
    private val older14YearsClicks: PublishRelay<Any> = PublishRelay.create()
    private val paidServiceClicks: PublishRelay<Any> = PublishRelay.create()
    private val useLocationClicks: PublishRelay<Any> = PublishRelay.create()
    private val marketingClicks: PublishRelay<Any> = PublishRelay.create()
    private val collectionPolicyClicks: PublishRelay<Any> = PublishRelay.create()
    val submitEvents: PublishRelay<Any> = PublishRelay.create()
    private val smsAuthRequestClicks: PublishRelay<Any> = PublishRelay.create()
    private val smsAuthVerifyClicks: PublishRelay<Any> = PublishRelay.create()
    private val birthClicks: PublishRelay<Any> = PublishRelay.create()

    // Slots of the binding whose role its code does not tell: plain holders.
    private val firstExtraText = MutableLiveData<CharSequence>()
    /**
     * These three texts are written only by their matching extra input relays, which cast each
     * value to CharSequence.
     */
    private val secondExtraText = MutableLiveData<CharSequence>()
    private val thirdExtraText = MutableLiveData<CharSequence>()
    private val firstExtraInput: PublishRelay<Any> = PublishRelay.create()
    private val secondExtraInput: PublishRelay<Any> = PublishRelay.create()
    private val thirdExtraInput: PublishRelay<Any> = PublishRelay.create()
    /**
     * Has no sources, so it stays false; two binding slots share it.
     */
    private val notActivated = MediatorLiveData<Boolean>().apply { value = false }
    private val shown = MutableLiveData(true)
    private val notShown = MutableLiveData(false)
    private val noValidation = MutableLiveData<FormValidationState>()
    private val emptyText = MutableLiveData<CharSequence>("")
    /**
     * Fixed at the INIT colour, unlike smsAuthStateColor, which follows the state.
     */
    private val labelColor = MutableLiveData(ContextCompat.getColor(app, SmsAuthState.INIT.colorRes))
    /**
     * A fixed label for the SMS request button.
     */
    private val requestText = MutableLiveData<CharSequence>(app.getString(R.string.join_sms_request))

    /**
     * distinctUntilChanged drops repeats, debounce waits one quiet second, and blank text is
     * dropped. switchMapSingle then discards a check that is still running when newer text
     * arrives, and the text is trimmed before it is checked. retry resubscribes after an error,
     * which keeps the chain alive. The chain is declared before init, so it already exists when
     * init feeds in the prefilled nickname. Results arrive off the main thread after the debounce.
     */
    private val nicknameChecks: PublishRelay<String> = PublishRelay.create<String>().also { checks ->
        checks.distinctUntilChanged()
            .debounce(1000L, TimeUnit.MILLISECONDS)
            .filter { text -> text.isNotBlank() }
            .switchMapSingle { text -> checkNickNameUnique.execute(text.trim()) }
            .doOnError { throwable -> Timber.e(throwable) }
            .retry()
            .subscribe { isUnique -> onNicknameChecked(isUnique) }
            .addTo(disposables)
    }

    /**
     * The order of work in this block: prefill phone, birth and gender, wire the input relays,
     * wire the SMS request and verify, prefill the nickname, then load the invite code.
     */
    init {
        // Logged once per view model instance.
        gripLogger.logImpression(LogEvent("signup.form"))

        // A phone number already in the join info counts as verified, so SMS authentication starts
        // in COMPLETE.
        if (!joinInfo.phoneNumber.isNullOrBlank()) {
            // The !! follows the non-blank check on the line above.
            phoneNumber.value = joinInfo.phoneNumber!!
            // COMPLETE lets submit pass the phone check and keeps the request button disabled.
            smsAuthState.accept(SmsAuthState.COMPLETE)
        }

        // A null birth in the join info leaves the field at its empty default.
        joinInfo.birth?.let { birth.value = it }

        val gender: Gender? = joinInfo.gender
        if (gender != null) {
            // These ids must match the ones getSelectedGender maps back.
            genderSelectedId.value = when (gender) {
                Gender.MALE -> 2131363473
                Gender.FEMALE -> 2131363472
                Gender.UNDEFINED -> 2131363476
                else -> 0
            }
        }

        // Every nickname edit goes through onNicknameChanged, which updates the error state and
        // queues a uniqueness check.
        nicknameInput.subscribe { text -> onNicknameChanged(text.toString()) }.addTo(disposables)
        // The reset happens only when the text differs from the stored number. Re-emitting the
        // same text keeps a REQUEST or COMPLETE state. Any edit drops back to INIT, which stops
        // the countdown and re-enables the request button if the number is still non-blank.
        phoneInput.subscribe { text ->
            if (text.toString() != phoneNumber.value) smsAuthState.accept(SmsAuthState.INIT)
            phoneNumber.setOrPostValue(text.toString())
        }.addTo(disposables)
        authCodeInput.subscribe { text -> authCode.setOrPostValue(text.toString()) }.addTo(disposables)
        birthInput.subscribe { text -> birth.setOrPostValue(text.toString()) }.addTo(disposables)
        // The relay carries Any, so the id is cast back to Int? before it is posted.
        genderInput.subscribe { id -> genderSelectedId.postValue(id as Int?) }.addTo(disposables)
        // An id of 0 means no selection and is not logged; any other id is logged as a gender
        // change.
        genderInput.filter { id -> id != 0 }.subscribe { logSignUpRequiredFieldState("gender") }.addTo(disposables)
        // The cast here fails if anything other than a CharSequence is pushed into these relays.
        firstExtraInput.subscribe { text -> firstExtraText.setOrPostValue(text as CharSequence) }.addTo(disposables)
        secondExtraInput.subscribe { text -> secondExtraText.setOrPostValue(text as CharSequence) }.addTo(disposables)
        thirdExtraInput.subscribe { text -> thirdExtraText.setOrPostValue(text as CharSequence) }.addTo(disposables)

        // The new value of all seven is the inverse of "all agreed": a click with all checked
        // clears them, any other click checks them all.
        agreeAllRelay.subscribe {
            // For example, with six boxes checked and one unchecked, all() is false, so agreed is
            // true and all seven become checked.
            val agreed = !listOf(
                useServiceAgreed,
                privacyPolicyAgreed,
                allowPaidService,
                useLocationAgreed,
                receivedMarketingAgreed,
                olderThan14Years,
                collectionPolicyAgreed,
            ).all { checked -> checked.value.isTrue() }
            // Each accept re-emits through isAllAgreed, so while the seven relays are updated one
            // by one allAgreed can briefly pass through intermediate values.
            useServiceAgreed.accept(agreed)
            privacyPolicyAgreed.accept(agreed)
            allowPaidService.accept(agreed)
            useLocationAgreed.accept(agreed)
            receivedMarketingAgreed.accept(agreed)
            olderThan14Years.accept(agreed)
            collectionPolicyAgreed.accept(agreed)
        }.addTo(disposables)
        // Each click flips its own relay; orFalse treats a missing value as false, although the
        // seeded relays always hold one.
        useServiceClicks.subscribe { useServiceAgreed.accept(!useServiceAgreed.value.orFalse()) }.addTo(disposables)
        privacyPolicyClicks.subscribe { privacyPolicyAgreed.accept(!privacyPolicyAgreed.value.orFalse()) }.addTo(disposables)
        older14YearsClicks.subscribe { olderThan14Years.accept(!olderThan14Years.value.isTrue()) }.addTo(disposables)
        paidServiceClicks.subscribe { allowPaidService.accept(!allowPaidService.value.orFalse()) }.addTo(disposables)
        useLocationClicks.subscribe { useLocationAgreed.accept(!useLocationAgreed.value.orFalse()) }.addTo(disposables)
        marketingClicks.subscribe { receivedMarketingAgreed.accept(!receivedMarketingAgreed.value.orFalse()) }.addTo(disposables)
        collectionPolicyClicks.subscribe { collectionPolicyAgreed.accept(!collectionPolicyAgreed.value.orFalse()) }.addTo(disposables)

        // Submit clicks run validation synchronously on the thread that pushed the click.
        submitEvents.subscribe { submit() }.addTo(disposables)

        // The entered code is cleared before each new request; switchMapSingle discards the result
        // of an earlier request that is still pending when the user asks again.
        smsAuthRequestClicks
            .map { phoneNumber.value.orEmpty() }
            .filter { number -> number.isNotBlank() }
            .doOnNext { authCode.postValue("") }
            .switchMapMaybe { number -> requestSmsAuthCode.execute(LoginUseCase2.Param(number)).doOnError(::handleError).onErrorComplete() }
            .subscribe { expiredAt ->
                toastEvents.postValue(app.getString(R.string.sign_up_mission_sms_send_success_message))
                // The expiry is stored before the state changes, so the countdown's withLatestFrom
                // sees the new value on its first tick.
                smsCountdown.accept(expiredAt)
                // Relays do not drop repeated values, so a second successful request emits REQUEST
                // again. switchMap then restarts the timer against the new expiry. A failed
                // request is passed to handleError and then completed, so the state stays as it
                // was.
                smsAuthState.accept(SmsAuthState.REQUEST)
            }
            .addTo(disposables)

        // Reads the current code and number at click time; verifySmsCode ignores the click if
        // either is blank.
        smsAuthVerifyClicks
            .subscribe { verifySmsCode(authCode.value.orEmpty(), phoneNumber.value.orEmpty()) }
            .addTo(disposables)

        // Prefill the nickname from the join info, passed through the nickname input filters
        val nickname = SpannableStringBuilder()
            .apply { filters = InputFilterHolder.NicknameFilters }
            .append(joinInfo.nickname)
            .toString()
            .trim()
        // If the nickname is blank after filtering and trimming, nothing is prefilled and no check
        // is queued.
        if (nickname.isNotBlank()) {
            // Set directly as well as in onNicknameChanged, so the field shows the name at once,
            // since onNicknameChanged may only post it.
            nicknameText.value = nickname
            onNicknameChanged(nickname)
        }

        // Runs last, after all relays are wired.
        loadInviteCode()
    }

    /**
     * Empty input shows the nickname description in red as an error; other input hides the error
     * and, one second after the last change, checks whether the name is still free.
     */
    private fun onNicknameChanged(text: String) {
        // Stored before the branches, so the field's value matches the text even while the error
        // state updates.
        nicknameText.setOrPostValue(text)
        if (text.isEmpty()) {
            // The description is coloured with one resource colour and shown as an error while the
            // field is empty.
            val description = SpannableStringBuilder()
            SpannableHelper.appendColored(description, app, 2131100320, app.getString(R.string.nick_name_description))
            // 0 marks the empty state; the non-empty branch below uses it to decide when to
            // restore 4.
            nicknameMaxLength.postValue(0)
            nicknameErrorVisible.postValue(true)
            nicknameCounterText.postValue(description)
        } else {
            // Only restores 4 when the previous text was empty (marker 0).
            if (nicknameMaxLength.value == 0) {
                nicknameMaxLength.postValue(4)
            }
            if (nicknameErrorVisible.value == true) {
                nicknameErrorVisible.postValue(false)
            }
        }
        // An empty text still reaches the checks relay, where the blank filter drops it.
        // distinctUntilChanged still records it, though, so after clearing and retyping the same
        // name the check runs again.
        nicknameChecks.accept(text)
    }

    /**
     * Called from the nicknameChecks subscription after the debounce, which is why every update
     * here uses postValue.
     */
    private fun onNicknameChecked(isUnique: Boolean) {
        // Builds the message shown under the field: one colour and string when the name is free,
        // another when it is taken.
        val builder = SpannableStringBuilder()
        if (isUnique) {
            SpannableHelper.appendColored(builder, app, 2131100183, app.getString(2132019384))
        } else {
            SpannableHelper.appendColored(builder, app, 2131100320, app.getString(2132019385))
        }
        // The error is shown exactly when the name is taken.
        nicknameMaxLength.postValue(0)
        // A taken name makes submit stop at the nickname check; a free name clears the flag that
        // onNicknameChanged may have left.
        nicknameErrorVisible.postValue(!isUnique)
        nicknameCounterText.postValue(builder)
    }

    /**
     * Checks run in order and stop at the first failure: nickname, then phone verification, then
     * the three required terms. A failure is shown as a toast and published for the form to
     * scroll to; a satisfied form is sent by the join type's request.
     */
    fun submit() {
        // Only the first failing check is reported. For example, with a valid nickname, an
        // unverified number and unchecked terms, the result is PhoneNumber, and the terms are not
        // mentioned.
        val nextState = when {
            // An empty or blank nickname fails here, as does a non-blank one that is showing its
            // error because it is empty-marked or taken.
            nicknameText.value.isNullOrBlank() || nicknameErrorVisible.value.isTrue() -> {
                logSignUpRequiredFieldState("isNotValidNickName")
                FormValidationState.NickName.INSTANCE
            }
            smsAuthState.value != SmsAuthState.COMPLETE -> {
                logSignUpRequiredFieldState("isPhoneNumberNotAuthorized")
                FormValidationState.PhoneNumber.INSTANCE
            }
            // Only these three agreements are required here; paid service, location, marketing and
            // collection policy are sent with the request but never block it.
            !useServiceAgreed.value.isTrue() || !privacyPolicyAgreed.value.isTrue() || !olderThan14Years.value.isTrue() -> {
                logSignUpRequiredFieldState("isAllRequiredTermsNotChecked")
                FormValidationState.Terms.INSTANCE
            }
            else -> FormValidationState.AllSatisfied.INSTANCE
        }

        // Logged for every outcome, success included.
        gripLogger.logClick(LogEvent(page = "signup.form", section = "signup", item = nextState.messageKey))

        // A failure produces both a toast with the state's message and an event the form uses to
        // scroll to the failing field.
        if (!nextState.isSatisfied) {
            toastEvents.setOrPostValue(app.getString(nextState.messageRes))
            signUpResultEvents.setOrPostValue(nextState)
        } else {
            // Each join type runs in viewModelScope, with JoinLoginErrorHandler receiving any
            // error the coroutine throws.
            when (joinInfo.joinType) {
                JoinInfo.JoinType.SNS -> viewModelScope.launch(JoinLoginErrorHandler(this)) { signUpBySnsCoroutine() }
                JoinInfo.JoinType.EMAIL -> viewModelScope.launch(JoinLoginErrorHandler(this)) { signUpByEmail() }
            }
        }
    }

    /**
     * Builds the request from the current field values. A blank birth is sent as null, gender is
     * sent as the code of getSelectedGender, and a missing agreement value is sent as false.
     */
    suspend fun signUpByEmail() {
        loading.postValue(true)
        val response = sign.signUpByEmail(
            EmailSignUpDomain(
                userName = nicknameText.value.orEmpty(),
                birth = birth.value?.takeIf { it.isNotBlank() },
                gender = getSelectedGender().code,
                phoneNumber = phoneNumber.value,
                promotionCode = promotionCode.value,
                isVerifySms = smsAuthState.value == SmsAuthState.COMPLETE,
                isPrivacyDetailAgreed = collectionPolicyAgreed.value.orFalse(),
                isUseLocationServicesAgreed = useLocationAgreed.value.orFalse(),
                isAllowPaidService = allowPaidService.value.orFalse(),
                isReceiveMarketingAgreed = receivedMarketingAgreed.value.orFalse(),
                sdkUserId = sdkUserId.get(),
            ),
        )
        // Only reached when the request returns; an error thrown by it skips finishJoin and goes
        // to the coroutine's error handler.
        finishJoin(response)
    }

    /**
     * Saves the result, clears the invite code, flushes the loggers, then leaves for the main
     * screen; the coupon message and the scheme the screen was opened with follow.
     */
    suspend fun finishJoin(response: TorsaZoResultDomain) {
        // The result is stored first, so the token and user are saved before the agreement update
        // is awaited.
        saveSignInResult(response)
        loginRepository.updateMemberAgreement().await()
        gripLogger.logSignUp()
        marketingEventLogger.flush()
        // Loading is cleared before navigation, so the form does not keep showing progress while
        // it leaves.
        loading.postValue(false)

        // This navigation action is posted once per successful sign-up.
        joinEvent.postValue(ActionOnlyNavDirections(R.id.actionMainTabFragmentSingleTop))
        // With one buffer slot, tryEmit does not suspend here even when nothing is collecting yet.
        response.issueInvitationCouponMessage?.let { _inputTriggerEvents.tryEmit(it) }
        // A scheme given at creation is handed on after the navigation is posted.
        scheme?.let { selneNo.handleUriString(it) }
    }

    /**
     * Timber.tag applies only to the next log call, which is the error log on the following line.
     */
    fun handleError(throwable: Throwable) {
        Timber.tag("JoinViewModel")
        Timber.e(throwable)
        // When the converter yields no message, the error is only logged and nothing is shown.
        errorMessageConverter.getErrorMessage(throwable)?.let { commonBrabeLia.show(it) }
    }

    // Copies every part of a sign-up result into its local store, as the sign-in dialog does.
    suspend fun saveSignInResult(resultDomain: TorsaZoResultDomain) {
        // The token is stored before the user and the other results.
        resultDomain.authToken.run {
            token.updateToken(accessToken, accessTokenExpireTimestamp, refreshToken, tokenType)
        }
        resultDomain.liveFirebaseToken.run {
            // Calls the sign-in use case's invoke with the two tokens.
            live(primary, secondary)
        }
        user.saveMyUser(resultDomain.authUser.toEntity())
        // Each banner list is mapped to its local model and wrapped in a new ArrayList before it
        // is handed over.
        banner.updateAllBandBanners(ArrayList(resultDomain.bandBanners.map { it.toBandBannerModel() }))
        banner.updateAllFloatingBanners(ArrayList(resultDomain.floatingBanners.map { it.toFloatingBannerModel() }))
        banner.updateAllBottomBanners(ArrayList(resultDomain.bottomBanners.map { it.toBottomBannerModel() }))
        banner.updateAllSignBanners(ArrayList(resultDomain.signBanners.map { it.toEntity() }))
        resultDomain.likeIcon.run {
            likeIcon.updateMyLikeIcons(myIconUrls)
            likeIcon.updateOtherLikeIcons(otherIconUrls)
            likeIcon.updateLikeEffectColor(effectColor)
        }
        // Only this update and the shopping and notification updates below are moved to
        // Dispatchers.IO; the other calls run on the caller's context.
        withContext(Dispatchers.IO) { lantaVik.update(resultDomain.welreZa) }
        // Only the type of each entry is passed on.
        terms.updateVelroTo(resultDomain.velroTo.map { it.type })
        notice.updateTimestamp(resultDomain.latestNoticeTimestamp)
        welcome.handle(resultDomain.welcomeHookMessage)
        // Both shopping-tab values are written in a single IO block.
        withContext(Dispatchers.IO) {
            shopping.updateShoppingTabLatestTimestamp(resultDomain.shoppingTab.latestTimestamp)
            shopping.updateShoppingTabUrl(resultDomain.shoppingTab.url)
        }
        splash.updateSplashes(ArrayList(resultDomain.splashes.map { it.toEntity() }))
        withContext(Dispatchers.IO) {
            notificationDialog.updateShowMarketingPopup(resultDomain.showMarketingPopup)
        }
    }

    /**
     * Posts an empty nickname without going through onNicknameChanged, so the error and counter
     * texts keep their last values and no check is queued.
     */
    fun clearNickNameText() {
        nicknameText.postValue("")
    }

    /**
     * The state is reset first, which stops any countdown and hides the verification part before
     * the number is cleared.
     */
    fun clearPhoneNumber() {
        smsAuthState.accept(SmsAuthState.INIT)
        phoneNumber.postValue("")
    }

    /** The activity's boot config; the form keeps no use for it. */
    fun applyBootConfig(bootConfigExt: BootConfigExt) {
        // The tag applies only to the debug log that follows.
        Timber.tag("JoinViewModel")
        Timber.d("applyBootConfig %s", bootConfigExt.memberId)
    }

    /**
     * If either the code or the number is blank, nothing happens.
     */
    fun verifySmsCode(code: String, phoneNumber: String) {
        if (!code.isBlank() && !phoneNumber.isBlank()) {
            // The state moves to COMPLETE only after verify returns without error.
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> handleError(throwable) }) {
                // await throws on failure, which sends the error to handleError and skips the next
                // line, so the state stays REQUEST.
                loginRepository.fetchMemberSetting(code, phoneNumber).await()
                smsAuthState.accept(SmsAuthState.COMPLETE)
            }
        }
    }

    /**
     * The inverse of the mapping in init. A null id, 0 or any other id gives NOT_SET, so a
     * prefilled gender outside the three listed ones comes back as NOT_SET.
     */
    fun getSelectedGender(): Gender {
        return when (genderSelectedId.value) {
            2131363473 -> Gender.MALE
            2131363472 -> Gender.FEMALE
            2131363476 -> Gender.UNDEFINED
            else -> Gender.NOT_SET
        }
    }

    /**
     * A blank stored code ends the chain with no notice and no error. The stored code is kept as
     * the promotion code unchanged but checked in upper case; for example, "abc12" is stored as is
     * and checked as "ABC12".
     */
    fun loadInviteCode() {
        // A stored invite code becomes the promotion code; its coupon notice is shown once checked.
        loginRepository.observeMemberName()
            .filter { code -> code.isNotBlank() }
            .doOnSuccess { code -> promotionCode.postValue(code) }
            .flatMapSingle { code -> checkInvitationCode.execute(code.uppercase()) }
            .subscribe({ description -> noticeInvitationCoupon.postValue(description.toString()) }, { throwable -> handleError(throwable) })
            .addTo(disposables)
    }

    /**
     * Called from submit's failure branches, from a gender selection and from the birth field
     * losing focus; it logs the reason with a snapshot of the form's current values.
     */
    fun logSignUpRequiredFieldState(reason: String) {
        val message = "createSignUpRequiredFieldState " + reason +
            "joinType=" + joinInfo.joinType + "," +
            "nickNameText=" + nicknameText.value + "," +
            "isNickNameTextErrorVisible=" + nicknameErrorVisible.value + "," +
            "smsAuthState=" + smsAuthState.value + "," +
            "isAgreeUseServiceChecked=" + useServiceAgreed.value + "," +
            "isUsePersonalInfoChecked=" + privacyPolicyAgreed.value + "," +
            "isOlderThen14Years=" + olderThan14Years.value + "," +
            "promotionCoed=" + promotionCode.value
        Timber.tag("JoinViewModel")
        Timber.d(message)
    }

    /**
     * Marks the first occurrence of targetText. For example, with the text "Agree to Terms" and
     * the link "Terms", the span covers 9 to 14.
     */
    private fun setClickableSpan(spannableString: SpannableString, targetText: String, onClick: () -> Unit) {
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

    /**
     * The combiner for the agreement fold.
     */
    private fun isBothTrue(first: Boolean, second: Boolean): Boolean = first && second

    // Remaining time as mm:ss
    private fun getDurationBreakdown(millis: Long): String {
        // Minutes are not wrapped at 60, so 3,725,000 ms formats as 62:05.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    // ChatRoomViewState: the join_view binding's slots.
    override fun getAvatarLiveData(): MutableLiveData<String> = nicknameText
    /**
     * Every getter returns the same instance on each call, so the binding feeds and observes
     * exactly the fields that init and the methods above use.
     */
    override fun getEventFlow(): Relay<Any> = nicknameInput
    override fun getIconLiveData(): MutableLiveData<CharSequence> = nicknameErrorText
    override fun getDividerLiveData(): MutableLiveData<Boolean> = nicknameErrorVisible
    override fun getMarginLiveData(): MutableLiveData<CharSequence> = nicknameCounterText
    override fun getSizeLiveData(): MutableLiveData<Int> = nicknameMaxLength
    override fun getShadowLiveData(): MutableLiveData<Boolean> = shown
    /**
     * Attaching clears the nickname through clearNickNameText.
     */
    override fun onAttach() = clearNickNameText()
    override fun getTintLiveData(): MutableLiveData<CharSequence> = emptyText
    override fun getDateLiveData(): MutableLiveData<Boolean> = notShown

    override fun getRippleLiveData(): MutableLiveData<String> = phoneNumber
    override fun getToggleFlow(): Relay<Any> = phoneInput
    override fun getBoundsLiveData(): MutableLiveData<Boolean> = notShown
    override fun setMuted(muted: Boolean) {
        // The phone field's focus drives nothing in the form.
    }
    override fun getPreviewVisibility(): MutableLiveData<Boolean> = shown
    /**
     * Detaching clears the number and resets smsAuthState to INIT.
     */
    override fun onDetach() = clearPhoneNumber()

    override fun getWarningText(): LiveData<CharSequence> = requestText
    /**
     * This slot carries whether the SMS request is enabled.
     */
    override fun getErrorText(): LiveData<Boolean> = isSmsAuthRequestEnabled
    /**
     * The getter's declared type is Any, but it returns the request relay that init subscribes to.
     */
    override fun getGestureFlow(): Any = smsAuthRequestClicks
    override fun getPreviewText(): LiveData<Boolean> = isSmsAuthRequested
    override fun getBadgeLiveData(): MutableLiveData<String> = authCode
    override fun getSenderFlow(): Relay<Any> = authCodeInput
    override fun getSubheaderText(): LiveData<FormValidationState> = noValidation
    override fun getUnreadCount(): LiveData<CharSequence> = smsAuthRemainingTime
    override fun getScrollState(): MediatorLiveData<Boolean> = isVerifyButtonEnabled
    override fun getAnimatorState(): MediatorLiveData<Int> = smsAuthStateColor
    /**
     * Returns the verify relay that init subscribes to.
     */
    override fun getAnimationState(): Any = smsAuthVerifyClicks

    override fun getBackgroundLiveData(): MutableLiveData<String> = birth
    override fun getSwipeFlow(): Relay<Any> = birthInput
    /**
     * A fixed colour, unlike smsAuthStateColor, which follows the state.
     */
    override fun getNameText(): LiveData<Int> = labelColor
    override fun getStatusText(): LiveData<Boolean> = shown
    override fun getMenuText(): LiveData<FormValidationState> = noValidation
    override fun getHintText(): LiveData<Boolean> = notShown
    /**
     * Returns birthClicks; no subscription to it is made in this class.
     */
    override fun getTranslationFlow(): Relay<Any> = birthClicks
    override fun setExpanded(expanded: Boolean) {
        // The birth is logged only when the field loses focus, using its value at that moment.
        if (!expanded) logSignUpRequiredFieldState("birth=" + birth.value)
    }

    override fun getSeparatorLiveData(): MutableLiveData<Int> = genderSelectedId
    override fun getHoverFlow(): Relay<Any> = genderInput
    override fun getBorderLiveData(): MutableLiveData<Boolean> = shown
    override fun getAlphaLiveData(): MutableLiveData<Boolean> = shown

    /**
     * Each agreement has three slots in the group below: its checked state, its click relay, and,
     * for four of them, the linked sentence.
     */
    override fun getFooterLiveData(): MutableLiveData<Boolean> = isAgreementVisible
    override fun getDetailText(): LiveData<Boolean> = allAgreed
    override fun getFocusFlow(): Relay<Any> = agreeAllRelay
    override fun getSummaryText(): LiveData<Boolean> = useServiceAgreedLiveData
    override fun getSelectionFlow(): Relay<Any> = useServiceClicks
    override fun getScaleLiveData(): MutableLiveData<CharSequence> = termsOfServiceText
    override fun getFooterText(): LiveData<Boolean> = privacyPolicyAgreedLiveData
    override fun getOffsetFlow(): Relay<Any> = privacyPolicyClicks
    override fun getElevationLiveData(): MutableLiveData<CharSequence> = collectPrivacyText
    override fun getCaptionText(): LiveData<Boolean> = olderThan14YearsLiveData
    override fun getActionFlow(): Relay<Any> = older14YearsClicks
    override fun getSubtitleText(): LiveData<Boolean> = allowPaidServiceLiveData
    override fun getLongClickFlow(): Relay<Any> = paidServiceClicks
    override fun getPaddingLiveData(): MutableLiveData<CharSequence> = paidServicesTermsText
    override fun getTooltipText(): LiveData<Boolean> = useLocationAgreedLiveData
    override fun getRotationFlow(): Relay<Any> = useLocationClicks
    override fun getFileLiveData(): MutableLiveData<CharSequence> = locationPolicyText
    override fun getLabelText(): LiveData<Boolean> = receivedMarketingAgreedLiveData
    override fun getResultFlow(): Relay<Any> = marketingClicks
    override fun getHeaderLiveData(): MutableLiveData<CharSequence> = marketingPrivacyText
    override fun getTimeText(): LiveData<Boolean> = collectionPolicyAgreedLiveData
    override fun getRefreshFlow(): Relay<Any> = collectionPolicyClicks
    override fun getColorLiveData(): MutableLiveData<CharSequence> = privacyCollectedText
    override fun onRefreshRequested() {
        // The underlined link under the terms: its target is not told by the binding.
    }

    /**
     * Shows progress while the email sign-up is running.
     */
    override fun getVisibilityState(): MutableLiveData<Boolean> = loading
    override fun getPressFlow(): Relay<Any> = submitEvents
    /**
     * Returns the failing check of the last submit, so the form can scroll to it.
     */
    override fun getSelectedItems(): MediatorLiveData<FormValidationState> = signUpResultEvents

    override fun getMediaLiveData(): MutableLiveData<CharSequence> = firstExtraText
    override fun getDragFlow(): Relay<Any> = firstExtraInput
    override fun getOutlineLiveData(): MutableLiveData<CharSequence> = secondExtraText
    override fun getDismissFlow(): Relay<Any> = secondExtraInput
    /**
     * Two slots share this same always-false instance.
     */
    override fun getMessageFlow(): MediatorLiveData<Boolean> = notActivated
    override fun getPositionLiveData(): MutableLiveData<CharSequence> = thirdExtraText
    override fun getClickFlow(): Relay<Any> = thirdExtraInput
    override fun getCheckedItems(): MediatorLiveData<Boolean> = notActivated

    /**
     * create receives the values that are chosen at runtime: the message shower, navigator, scheme
     * view model, join info and an optional code.
     */
    interface Factory {
        fun create(
            commonBrabeLia: CommonBrabeLiaViewModel,
            navigator: JoinView,
            selneNo: SchemeViewModel,
            joinInfo: JoinInfo,
            inviteCode: String?,
        ): JoinViewModel
    }

    /** The activity-scoped join navigator (JoinViewModel2): web pages, boot config, back and close. */
    interface JoinView {
        /**
         * Receives a boot config; the form's own applyBootConfig only logs the member id of one.
         */
        fun onBootConfigLoaded(bootConfigExt: BootConfigExt)

        fun showPrivacyForMarketing()

        /**
         * The location and marketing links in this form emit the showLocationPolicy flow and the
         * showPrivacyForMarketing event instead of calling these two methods; the other four links
         * call the navigator directly.
         */
        fun showLocationPolicy()

        fun showTermsOfService()

        fun showTermsOfPaidService()

        fun showPrivacyCollectedPolicy()

        fun showAgreeToCollectPrivacy()

        /**
         * Neither clear method is called from the form's own code.
         */
        fun clearLocationEvent()

        fun clearPrivacyEvent()
    }
}
