/*
 * Drives a profile edit screen by keeping the stored profile and the user's unsaved edits side by
 * side. Each editable field has a behavior stream that holds an empty Optional until the user
 * edits it; combined with the stored profile, it yields the value to display, the stored one when
 * the Optional is empty. Two inner state objects expose these values and the input relays to the
 * view. On save, a chain checks the nickname, the user name and the introduction one after
 * another, then sends one update and navigates back. A failure anywhere shows a top toast through
 * the callback sink.
 */
package show.grip.presentation.editprofle

import analytics.LogEvent
import android.app.Application
import android.net.Uri
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import app.ui.contract.DocumentSource
import app.ui.contract.NavigationSource
import app.ui.contract.ViewModelBundle
import app.neterror.ErrorMessageConverter
import livedata.SingleLiveEvent as ObservableValue
import app.analytics.AppException
import feature.FeatureToggle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional
import app.analytics2.GripLogger
import model.MyProfile
import app.model7.UserNameModifiable
import common.toLatestFlowable as asFlowable
import app.common2.requireValue
import show.grip.domain.model.Location
import show.grip.domain.model.MapParam
import map.MapSearchType
import show.grip.domain.model.MapViewType
import show.grip.domain.model.ThemeEntry
import show.grip.presentation.editprofle.map.SettingMapSharedViewModel
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.ProfileByNameUseCase
import app.usecase.ProfileUseCase5
import app.usecase.ProfileUseCase6
import app.usecase.UpdateProfileUseCase
import app.usecase.UserProfileUseCase
import app.usecase.UserUseCase
import androidx.lifecycle.MutableLiveData
import co.dalleno.profile.R
import usecase.observeMyProfile
import app.viewmodel2.BaseViewModel

/**
 * Properties are initialized in declaration order, so form and vm are built before the init block
 * runs. They read observableProfilePicture, observableNickname and user while being constructed,
 * so those must stay declared above them; moving form or vm higher would make them read null.
 */
class EditProfileViewModel(
    application: Application,
    getMyProfile: ProfileUseCase5,
    loadUserProfile: UserProfileUseCase,
    private val checkNickNameUnique: ProfileByNameUseCase,
    checkUserNameModifiable: ProfileUseCase6,
    private val updateMyProfile: UpdateProfileUseCase,
    private val errorMessageConverter: ErrorMessageConverter,
    private val gripLogger: GripLogger,
    private val updateTermsAgreement: UserUseCase,
    private val commonBrabeLia: CallbackSink,
    private val navigator: EditProfileNavigator,
    profileThemeSharedViewModel: ProfileThemeSharedViewModel,
    settingMapSharedViewModel: SettingMapSharedViewModel,
    userId: String
) : BaseViewModel(application), DocumentSource {

    /**
     * Set only from validationTimeUpdater in the init block.
     */
    private val isNicknameAvailable = MediatorLiveData<Boolean>()
    /**
     * Receives the over-length warning text from updateNickname.
     */
    val nicknameCheckRequests = ObservableValue<String>()
    val submitPressedTime = ObservableValue<Long>()
    val isLoading = MediatorLiveData<Boolean>()
    /**
     * Receives the current picture URL on each profile image click.
     */
    val updateSlidingLengthWithAnimation = ObservableValue<Any>()
    /**
     * Emits Unit from observeProfile when the displayed picture differs from the stored one.
     */
    val goMapAfterLogin = ObservableValue<Any>()

    private val user: Flowable<MyProfile> = observeMyProfile(getMyProfile).observeOn(AndroidSchedulers.mainThread())

    private val validationTimeUpdater: PublishRelay<Boolean> = PublishRelay.create()
    /**
     * Each local stream starts with an empty Optional, so a value is present from construction.
     * Optional.of marks a field the user has touched. The submit and save paths read the current
     * value synchronously.
     */
    private val localNicknameUpdaterObservable: BehaviorSubject<Optional<String>> =
        BehaviorSubject.createDefault(Optional.empty())
    private val localUserNameUpdaterObservable: BehaviorSubject<Optional<String>> =
        BehaviorSubject.createDefault(Optional.empty())
    private val localIntroUpdaterObservable: BehaviorSubject<Optional<String>> =
        BehaviorSubject.createDefault(Optional.empty())
    private val localProfilePictureUpdaterObservable: BehaviorSubject<Optional<String>> =
        BehaviorSubject.createDefault(Optional.empty())
    /**
     * Filled once by checkUserNameModifiable in init. saveProfileChanges waits for its first value
     * before it sends the update.
     */
    private val userNameModifiable: BehaviorRelay<UserNameModifiable> = BehaviorRelay.create()
    /**
     * Holds the feature toggle as read once at construction; it is never re-read later.
     */
    private val featureEnabled: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val localThemeUpdaterObservable: BehaviorRelay<Optional<ThemeEntry>> =
        BehaviorRelay.createDefault(Optional.empty())
    private val localLocationUpdaterObservable: BehaviorRelay<Optional<Location>> =
        BehaviorRelay.createDefault(Optional.empty())

    // A locally picked image takes precedence over the stored one.
    private val observableProfilePicture: Flowable<String> =
        Flowables.combineLatest(
            user.map { it.profileImageUrl },
            localProfilePictureUpdaterObservable.asFlowable()
        ) { profileImageUrl, updatedProfileImageUrl ->
            updatedProfileImageUrl.orElse(profileImageUrl)
        }

    /**
     * Same pattern as the picture: an empty local Optional falls back to the stored nickname.
     */
    private val observableNickname: Flowable<String> =
        Flowables.combineLatest(
            user.map { it.nickname },
            localNicknameUpdaterObservable.asFlowable()
        ) { nickname, updatedNickname ->
            updatedNickname.orElse(nickname)
        }

    /**
     * One relay shared with both inner classes, so a click from either reaches the subscriber in
     * init.
     */
    private val profileImageClicks: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Backs isInfluencer(); it follows the stored profile only.
     */
    private val uiState: LiveData<Boolean> = (user.map { it.isInfluencer }).toLiveData()

    /**
     * Example: stored "a" and picked "b" gives true; with nothing picked, orElse yields "a" and
     * the result is false.
     */
    private val isProfileImageChanged: Flowable<Boolean> =
        Flowables.combineLatest(user, observableProfilePicture)
            .map { (profile, profileImageUrl) -> profile.profileImageUrl != profileImageUrl }

    val form = FormFieldsState()
    val vm = ProfileUiState()

    init {
        // Only the side effects matter here: the loading flag is true while the request runs, and
        // errors turn into a toast. The success value is ignored; fresh data is expected to reach
        // the screen through user.
        loadUserProfile.execute(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .subscribeBy(onError = ::handleError)
            .addTo(disposables)
        // Read once, so a toggle change after construction has no effect on this instance.
        featureEnabled.onNext(FeatureToggle.isEnabled())
        // The relay is passed as the consumer, so every result is pushed into userNameModifiable.
        checkUserNameModifiable.execute(Unit)
            .subscribe(userNameModifiable, ::handleError)
            .addTo(disposables)
        // withLatestFrom drops clicks that arrive before the picture stream has emitted; later
        // clicks carry the picture currently displayed.
        profileImageClicks.asFlowable()
            .withLatestFrom(observableProfilePicture)
            .subscribe { (_, profileImageUrl) ->
                updateSlidingLengthWithAnimation.value = profileImageUrl
            }
            .addTo(disposables)
        // Every item it emits replaces the local theme edit.
        profileThemeSharedViewModel.d
            .subscribe { localThemeUpdaterObservable.accept(Optional.of(it)) }
            .addTo(disposables)
        // The empty start item lets the combineLatest below emit as soon as the profile does,
        // before any location is chosen.
        val selectedLocation = settingMapSharedViewModel.locationState
            .asFlowable()
            .startWithItem(Optional.empty())
        // The location is only forwarded once a profile exists; the profile value itself is
        // discarded.
        Flowables.combineLatest(user, selectedLocation)
            .map { (_, location) -> location }
            .subscribe(localLocationUpdaterObservable)
            .addTo(disposables)
        // Mirrors each relay value into isNicknameAvailable on the main-thread LiveData.
        validationTimeUpdater.asFlowable()
            .subscribe { isNicknameAvailable.value = it }
            .addTo(disposables)
    }

    /**
     * Timber.tag applies only to the next log call, so it must stay directly before Timber.e. When
     * the converter returns null, nothing is shown.
     */
    private fun handleError(throwable: Throwable) {
        Timber.tag("EditProfileViewModel")
        Timber.e(throwable)
        val message = errorMessageConverter.getErrorMessage(throwable)
        message?.let(commonBrabeLia::showTopPrimaryToast)
    }

    /**
     * Takes the current value once. When the picture differs from the stored one, goMapAfterLogin
     * fires; otherwise the screen closes.
     */
    private fun observeProfile() {
        isProfileImageChanged
            .firstOrError()
            .subscribe(
                { isChanged ->
                    if (isChanged) goMapAfterLogin.value = Unit else navigator.navigateBack()
                },
                { handleError(it) }
            )
            .addTo(disposables)
    }

    /** Completes when [name] is still free; a taken one fails with the duplicate message. */
    private fun checkUnique(name: String): Completable =
        checkNickNameUnique.execute(name).flatMapCompletable { isFree ->
            if (isFree) Completable.complete()
            else Completable.error(AppException(getApplication<Application>().getString(R.string.profile_edit_nickname_error_duplicate)))
        }

    /**
     * Takes a snapshot of all local edits, then compares it with the current profile. Text fields
     * count only when they differ from the stored value after trimming. Example: a local nickname
     * " Bob " trims to "Bob", which equals the stored "Bob"; with nothing else set, the screen
     * just navigates back. A set picture, theme or location always counts as a change, even when
     * it equals the stored one.
     */
    fun submitProfile() {
        val nickname = localNicknameUpdaterObservable.requireValue().orElse(null)?.trim()
        val userName = localUserNameUpdaterObservable.requireValue().orElse(null)
        val introduction = localIntroUpdaterObservable.requireValue().orElse(null)?.trim()
        val profileImageUri = localProfilePictureUpdaterObservable.requireValue().orElse(null)
        val theme = localThemeUpdaterObservable.requireValue().orElse(null)
        val location = localLocationUpdaterObservable.requireValue().orElse(null)
        user.firstOrError()
            .doOnSuccess { profile ->
                val isChanged = (nickname != null && nickname != profile.nickname) ||
                    (userName != null && userName != profile.userName) ||
                    (introduction != null && introduction != profile.introduction) ||
                    profileImageUri != null || theme != null || location != null
                if (isChanged) saveProfileChanges() else navigator.navigateBack()
            }
            .subscribeBy(onError = ::handleError)
            .addTo(disposables)
    }

    /**
     * Updates the displayed picture at once through observableProfilePicture, which also makes
     * isProfileImageChanged true when it differs from the stored URL.
     */
    fun setProfileImageUri(profileImageUri: Uri) {
        val newProfileImage = Optional.ofNullable(profileImageUri.toString())
        localProfilePictureUpdaterObservable.onNext(newProfileImage)
    }

    /**
     * Uses the fixed name "profile.edit" and the key "body" with the given value.
     */
    fun logEditEvent(body: String?) {
        val logEvent = LogEvent("profile.edit", "body", body, null)
        gripLogger.logClick(logEvent)
    }

    /**
     * Null arguments are passed through unchanged. The loading flag wraps the request, and
     * navigation back happens only on success.
     */
    fun updateProfile(
        nickname: String?,
        userName: String?,
        introduction: String?,
        profileImageUri: String?,
        themeId: Int?,
        location: Location?
    ) {
        updateMyProfile(nickname, userName, introduction, profileImageUri, themeId, location)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .subscribe({ navigator.navigateBack() }, ::handleError)
            .addTo(disposables)
    }

    /**
     * Validates and sends the edits without the no-change shortcut of submitProfile. The checks
     * run one after another through andThen; the first error stops the chain and is toasted, and
     * no update is sent.
     */
    fun saveProfileChanges() {
        val nickname = localNicknameUpdaterObservable.requireValue().orElse(null)?.trim()
        val introduction = localIntroUpdaterObservable.requireValue().orElse(null)?.trim()
        val userName = localUserNameUpdaterObservable.requireValue().orElse(null)
        val profileImageUri = localProfilePictureUpdaterObservable.requireValue().orElse(null)
        val theme = localThemeUpdaterObservable.requireValue().orElse(null)
        val location = localLocationUpdaterObservable.requireValue().orElse(null)
        // The local copy shadows the property, so the checks below read this.user through it.
        val user = this.user
        // The nickname is already trimmed, so "   " becomes "" and fails the empty check. A
        // 20-character name passes, while 21 characters fail with the same message updateNickname
        // uses.
        val checkNickname = when {
            nickname == null -> Completable.complete()
            nickname.isEmpty() -> Completable.error(AppException(getApplication<Application>().getString(2132019386)))
            nickname.length > 20 -> Completable.error(AppException(getApplication<Application>().getString(2132017622, "20")))
            else -> user.map { it.nickname }
                .firstOrError()
                .flatMapCompletable { currentNickname ->
                    if (currentNickname == nickname) {
                        // An unchanged nickname skips the uniqueness request.
                        Completable.complete()
                    } else {
                        checkUnique(nickname)
                    }
                }
        }
        // Nothing is checked when the user name is untouched or equals the stored one.
        val checkUserName = user.firstOrError()
            .map { it.userName }
            .flatMapCompletable { currentUserName ->
                if (userName == null || userName == currentUserName) {
                    Completable.complete()
                } else {
                    checkUnique(userName)
                }
            }
        // The update call runs only when the trimmed introduction differs from the stored one;
        // otherwise this step completes at once.
        val checkIntroduction = user.firstOrError()
            .map { it.introduction }
            .flatMapCompletable { currentIntroduction ->
                if (introduction == null || introduction == currentIntroduction) {
                    Completable.complete()
                } else {
                    updateTermsAgreement.update()
                }
            }
        // The zip waits for both the current user name and the first modifiability value. The user
        // name is sent only if it is modifiable and differs from the stored one: modifiable true
        // with "new" against "old" sends "new", and anything else sends null.
        checkNickname
            .andThen(checkUserName)
            .andThen(checkIntroduction)
            .andThen(
                Singles.zip(
                    user.map { it.userName }.firstOrError(),
                    userNameModifiable.map { it.isModifiable }.firstOrError()
                )
            )
            .subscribe(
                { (currentUserName, isUserNameModifiable) ->
                    updateProfile(
                        nickname,
                        userName?.takeIf { isUserNameModifiable && it != currentUserName },
                        introduction,
                        profileImageUri,
                        theme?.themeSeq,
                        location
                    )
                },
                { handleError(it) }
            )
            .addTo(disposables)
    }

    /**
     * Exposes the influencer flag of the stored profile.
     */
    override fun isInfluencer(): LiveData<Boolean> = uiState

    /**
     * Shared by the initial load and updateProfile; each sets it true on subscribe and false when
     * it finishes.
     */
    override fun getInProgress(): MutableLiveData<Boolean> = isLoading

    /**
     * Maps the view model onto the NavigationSource contract. The input text shows the nickname
     * and the hint shows the remaining-days label. The close event runs observeProfile and the
     * back event runs saveProfileChanges. The help and submit relays are both the shared
     * image-click relay.
     */
    inner class FormFieldsState : NavigationSource {
        private val profileImageUrl: LiveData<String> = observableProfilePicture.toLiveData()
        private val nickname: LiveData<String> = observableNickname.toLiveData()
        private val isUserNameModifiable: LiveData<CharSequence>
        private val isUserNameLocked: MediatorLiveData<Boolean>
        private val onPhotoClick: () -> Unit
        private val onSave: () -> Unit
        private val profileImageClicks: Relay<Unit>
        private val cameraClicks: Relay<Unit>
        private val userNameFocusChanges: PublishRelay<CharSequence>

        init {
            // Text is "*" plus a message while days remain, and empty when remainDays is 0.
            isUserNameModifiable = userNameModifiable.map { remainDaysLabel(it.remainDays) }.asFlowable().toLiveData()
            // Here the field is editable unless the name cannot be modified and the feature flag read
            // at construction is true. ProfileUiState locks it on the first condition alone.
            isUserNameLocked = MediatorLiveData<Boolean>().apply {
                // Example: isModifiable false with the toggle true gives false; with the toggle
                // false or absent it gives true.
                addSource(userNameModifiable.map { it.isModifiable }.asFlowable().toLiveData()) { isModifiable ->
                    value = isModifiable || featureEnabled.value != true
                }
            }
            onPhotoClick = { observeProfile() }
            onSave = { saveProfileChanges() }
            // Both names refer to the same outer relay instance.
            profileImageClicks = this@EditProfileViewModel.profileImageClicks
            cameraClicks = profileImageClicks
            // The relay is created here, and every text it receives goes through updateNickname.
            userNameFocusChanges = PublishRelay.create()
            // The consumer form's one field edits the nickname.
            userNameFocusChanges.asFlowable()
                .subscribe { text -> updateNickname(text) }
                .addTo(disposables)
        }

        override fun getImageUrl(): LiveData<String> = profileImageUrl

        override fun getInputText(): LiveData<String> = nickname

        override fun getCloseEvent(): () -> Unit = onPhotoClick

        override fun getHelpEvent(): Relay<Unit> = profileImageClicks

        override fun getHint(): LiveData<CharSequence> = isUserNameModifiable

        override fun getTextChanges(): Relay<CharSequence> = userNameFocusChanges

        override fun getBackEvent(): () -> Unit = onSave

        override fun getSubmitEvent(): Relay<Unit> = cameraClicks

        override fun getEnabled(): MediatorLiveData<Boolean> = isUserNameLocked
    }

    /**
     * Maps the view model onto the ViewModelBundle contract. The view's text inputs feed the local
     * edit streams, and the combined streams feed back the displayed values. Location clicks open
     * the map with the current selection.
     */
    inner class ProfileUiState : ViewModelBundle {
        private val indicatorPosition: BehaviorSubject<Float> = BehaviorSubject.create()
        private val profileImageUrl: LiveData<String>
        private val themeName: LiveData<String>
        private val themeImageUrl: LiveData<String>
        private val isThemeSelected: LiveData<Boolean>
        private val nickname: LiveData<String>
        private val locationText: LiveData<CharSequence>
        private val hasLocation: LiveData<Boolean>
        private val userName: MediatorLiveData<String>
        private val introduction: LiveData<String>
        private val isUserNameModifiable: LiveData<Boolean>
        private val isUserNameLocked: MediatorLiveData<CharSequence>
        private val indicatorOffset: LiveData<Float>
        private val hasProfileImage: LiveData<String>
        private val displayName: LiveData<String>
        private val onClose: () -> Unit
        private val onSave: () -> Unit
        private val cameraClicks: Relay<Unit>
        private val profileImageClicks: Relay<Unit>
        private val nicknameFocusChanges: PublishRelay<CharSequence>
        private val introductionFocusChanges: PublishRelay<CharSequence>
        private val userNameFocusChanges: PublishRelay<CharSequence>
        private val locationClicks: PublishRelay<Unit>
        private val selectedIndex: BehaviorRelay<Int>
        private val onPhotoClick: () -> Unit
        private val isEditing: LiveData<Boolean>

        init {
            // Emits nothing until a profile exists. With no theme picked, the title and image are
            // "" and isThemeSelected is false.
            val theme = Flowables.combineLatest(user, localThemeUpdaterObservable.asFlowable())
                .map { (_, selectedTheme) -> selectedTheme }
            profileImageUrl = observableProfilePicture.toLiveData()
            themeName = (theme.map { it.map { entry -> entry.title }.orElse("") }).toLiveData()
            themeImageUrl = (theme.map { it.map { entry -> entry.bgImageUrl }.orElse("") }).toLiveData()
            isThemeSelected = (theme.map { it.isPresent }).toLiveData()
            nickname = observableNickname.toLiveData()
            // Reads the relay that the outer init fills; with no location it shows "".
            locationText = localLocationUpdaterObservable
                .map { location -> location.map { it.longAddress }.orElse("") }
                .cast(CharSequence::class.java)
                .asFlowable().toLiveData()
            hasLocation = localLocationUpdaterObservable.map { it.isPresent }.asFlowable().toLiveData()
            // The local edit wins over the stored user name, like observableNickname.
            userName = MediatorLiveData<String>().apply { addSource((Flowables.combineLatest(
                    user.map { it.userName },
                    localUserNameUpdaterObservable.asFlowable()
                ) { userName, updatedUserName -> updatedUserName.orElse(userName) }).toLiveData()) { value = it } }
            introduction = (Flowables.combineLatest(
                    user.map { it.introduction },
                    localIntroUpdaterObservable.asFlowable()
                ) { introduction, updatedIntroduction -> updatedIntroduction.orElse(introduction) }).toLiveData()
            isUserNameModifiable = userNameModifiable.map { it.isModifiable }.asFlowable().toLiveData()
            isUserNameLocked = MediatorLiveData<CharSequence>().apply {
                addSource(userNameModifiable.map { remainDaysLabel(it.remainDays) }.asFlowable().toLiveData()) { value = it }
            }
            // The identity map only converts the subject to a stream.
            indicatorOffset = indicatorPosition.map { position -> position }.asFlowable().toLiveData()
            // Reads the stored profile, not a locally picked image, so it stays the stored image
            // until a picked image has been saved.
            hasProfileImage = (user.map { it.profileImageUrl }).toLiveData()
            // Example: an empty nickname with user name "kim" shows "kim".
            displayName = (user.map { profile -> profile.nickname.ifEmpty { profile.userName } }).toLiveData()
            // ratingAction runs the full change check, while followAction saves directly.
            onClose = { submitProfile() }
            onSave = { saveProfileChanges() }
            cameraClicks = this@EditProfileViewModel.profileImageClicks
            profileImageClicks = cameraClicks
            nicknameFocusChanges = PublishRelay.create()
            introductionFocusChanges = PublishRelay.create()
            userNameFocusChanges = PublishRelay.create()
            locationClicks = PublishRelay.create()
            // Starts at 0, so the indicator receives 0.0 as soon as the subscription below is
            // made.
            selectedIndex = BehaviorRelay.createDefault(0)
            onPhotoClick = { observeProfile() }
            // isEditing stays silent until both fields have reported text at least once, because
            // combineLatest needs a value from each.
            isEditing = (Flowable.combineLatest(
                    userNameFocusChanges.asFlowable(),
                    nicknameFocusChanges.asFlowable(),
                    BiFunction { userNameText: CharSequence, nicknameText: CharSequence ->
                        userNameText.isNotEmpty() || nicknameText.isNotEmpty()
                    }
                )).toLiveData()
            // Identical text is ignored, so repeated input adds no new emission to the userName
            // stream.
            userNameFocusChanges.asFlowable()
                .subscribe { text -> if (localUserNameUpdaterObservable.value?.orElse(null) != text.toString()) localUserNameUpdaterObservable.onNext(Optional.of(text.toString())) }
                .addTo(disposables)
            // Shares updateNickname with FormFieldsState, including the length warning.
            nicknameFocusChanges.asFlowable()
                .subscribe { text -> updateNickname(text) }
                .addTo(disposables)
            // Stored untrimmed; trimming happens only when submitting or saving.
            introductionFocusChanges.asFlowable()
                .subscribe { text -> if (localIntroUpdaterObservable.value?.orElse(null) != text.toString()) localIntroUpdaterObservable.onNext(Optional.of(text.toString())) }
                .addTo(disposables)
            // Converts a tab index to a float offset; tab 2 gives 2.0.
            selectedIndex
                .map { it.toFloat() }
                .subscribe { indicatorPosition.onNext(it) }
                .addTo(disposables)
            // Passes the latest selection. With none, latitude, longitude and address are null,
            // and the other arguments are fixed.
            locationClicks.asFlowable()
                .withLatestFrom(localLocationUpdaterObservable.asFlowable())
                .subscribe(
                    { (_, location) -> navigator.openMap(location.orElse(null).let { MapParam(MapSearchType.SEARCH, MapViewType.PROFILE, true, true, true, it?.latitude, it?.longitude, null, it?.longAddress) }) },
                    ::handleError
                )
                .addTo(disposables)
        }

        /**
         * Each getter returns a field built in init, without any further transformation.
         */
        override fun titleText(): LiveData<CharSequence> = locationText

        override fun tabTarget(): Relay<Int> = selectedIndex

        override fun titleAlpha(): LiveData<Float> = indicatorOffset

        override fun passwordText(): MediatorLiveData<String> = userName

        /**
         * Runs submitProfile, which closes the screen when nothing changed.
         */
        override fun ratingAction(): () -> Unit = onClose

        override fun bannerUrl(): LiveData<String> = profileImageUrl

        override fun emailText(): LiveData<String> = nickname

        override fun following(): LiveData<Boolean> = hasLocation

        override fun visible(): LiveData<Boolean> = isThemeSelected

        override fun subtitleText(): LiveData<String> = themeName

        override fun avatarUrl(): LiveData<String> = themeImageUrl

        override fun phoneTextTarget(): Relay<CharSequence> = introductionFocusChanges

        override fun closeIconUrl(): LiveData<String> = displayName

        override fun nextAction(): Relay<Unit> = locationClicks

        override fun menuAction(): () -> Unit = onPhotoClick

        override fun bannerAction(): Relay<Unit> = profileImageClicks

        override fun passwordEnabled(): LiveData<Boolean> = isUserNameModifiable

        override fun passwordTarget(): Relay<CharSequence> = userNameFocusChanges

        /**
         * Runs saveProfileChanges directly.
         */
        override fun followAction(): () -> Unit = onSave

        override fun backAction(): Relay<Unit> = cameraClicks

        override fun errorMessage(): MediatorLiveData<CharSequence> = isUserNameLocked

        override fun infoIconUrl(): LiveData<String> = hasProfileImage

        override fun emailTarget(): Relay<CharSequence> = nicknameFocusChanges

        override fun phoneText(): LiveData<String> = introduction

        override fun actionEnabled(): LiveData<Boolean> = isEditing
    }

    /** Pushes typed nickname text into the local edit; at 20 characters or more a warning is sent too. */
    private fun updateNickname(text: CharSequence) {
        // Returns early when the text equals the current local edit, so no duplicate value is
        // emitted downstream.
        if (localNicknameUpdaterObservable.value?.orElse(null) == text.toString()) return
        // The warning starts at 20 characters, one below the 21 that saveProfileChanges rejects,
        // and the text is stored anyway.
        if (text.length >= 20) nicknameCheckRequests.value = getApplication<Application>().getString(2132017622, "20")
        localNicknameUpdaterObservable.onNext(Optional.of(text.toString()))
    }

    /** While a user-name change still waits some days, "*" and the days left; else empty. */
    private fun remainDaysLabel(remainDays: Long): CharSequence =
        if (remainDays != 0L) "*" + getApplication<Application>().getString(2132019194, remainDays.toString()) else ""

    /**
     * Creates the view model from the given view models and the user id. The implementation is
     * supplied elsewhere.
     */
    interface EditProfileViewModelFactory {
        fun create(
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            navigatorViewModel: EditProfileNavigatorViewModel,
            themeViewModel: ProfileThemeSharedViewModel,
            mapViewModel: SettingMapSharedViewModel,
            userId: String
        ): EditProfileViewModel
    }

    /**
     * Receives navigateBack after a successful update, when submitProfile finds no change, or when
     * observeProfile finds an unchanged picture. Receives openMap from location clicks.
     */
    interface EditProfileNavigator {
        fun navigateBack()
        fun navigateToHome()
        fun openMap(mapParam: MapParam)
    }
}
