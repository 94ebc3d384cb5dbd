/*
 * Drives a profile edit screen: it loads the profile for the saved userId, turns it into an
 * editable loaded state, and on save writes the edited name, tag, bio, image and location back
 * through ProfileApi. editState holds the edits, while profileDomain keeps the loaded server copy,
 * so change detection compares the two. One-off results such as toasts, dialogs, navigation and
 * completion go out through a small event flow. When the name changed, saving takes two steps:
 * onConfirmClicked first emits a dialog, and onConfirm continues afterward. Every launched
 * coroutine shares one handler that logs failures, shows a toast and marks 400 and 409 responses
 * as a general validation error.
 */
package co.dalleno.profile.ui.profile.edit.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.GeolocationExposeType
import app.domain.LocationDomain
import timber.log.Timber as Logger
import apierror.ApiException
import app.neterror.ErrorMessageConverter
import app.profile.compose.ProfileEditLocationHandler
import app.profile.edit2.nickNameChangeAlertConfirmed
import app.profile.edit.ProfileEditEvent
import app.profile.edit.ProfileEditState
import app.usecase.ProfileByNameUseCase
import app.usecase.ProfileUseCase6
import app.usecase.UserUseCase
import co.dalleno.profile.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import profile3.ProfileApi
import profile3.getProfileByName
import profile3.updateProfileV2
import show.grip.domain.model.Location

class ProfileEditViewModel(
    private val context: Context,
    private val profile: ProfileApi,
    private val checkUserNameModifiable: ProfileUseCase6,
    private val checkNickNameUnique: ProfileByNameUseCase,
    private val updateTermsAgreement: UserUseCase,
    private val errorMessageConverter: ErrorMessageConverter,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Stays LoadingState until the first profile arrives, so every method that calls
     * requireSuccessState throws before then.
     */
    val editState = MutableStateFlow<ProfileEditState>(ProfileEditState.LoadingState)
    val uiState: StateFlow<ProfileEditState> = editState.asStateFlow()

    /**
     * A missing "userId" in the saved state falls back to an empty string instead of failing here.
     * The value is null until the fetch emits. The init collector keeps a subscriber alive, so the
     * fetch is not restarted while the ViewModel lives.
     */
    val profileDomain = flow {
        emit(profile.getProfileV2(userId = savedStateHandle["userId"] ?: ""))
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), null)

    /**
     * Replay 0 with one extra slot and DROP_OLDEST means tryEmit never fails, but events sent with
     * no collector are lost, and a second unconsumed event replaces the first.
     */
    val eventChannel =
        MutableSharedFlow<ProfileEditEvent>(0, 1, BufferOverflow.DROP_OLDEST)
    val events = eventChannel.asSharedFlow()

    private val error = ErrorHandler()

    // 선택된 위치 정보
    var selectedLocation: Location? = null

    /**
     * Null means no new image was picked. Any non-null value counts as a change and is sent as
     * profilePath on save.
     */
    var pendingProfilePath: String? = null

    init {
        viewModelScope.launch(error) {
            // Each non-null profile replaces the whole edit state with a fresh loaded state, which
            // discards any edits already made.
            profileDomain.filterNotNull().collect { profile ->
                editState.value = ProfileEditState.ProfileEditLoaded.from(profile)
            }
        }
    }

    var isSaving = false

    /**
     * The IllegalStateException raised while loading reaches ErrorHandler when thrown inside a
     * launched coroutine.
     */
    private fun requireSuccessState(state: StateFlow<ProfileEditState>): ProfileEditState.ProfileEditLoaded {
        return state.value as? ProfileEditState.ProfileEditLoaded ?: throw IllegalStateException()
    }

    val hasSelectedLocation: Boolean
        get() = profileDomain.value?.geolocationInfo != null || selectedLocation != null

    /**
     * Returns false while the profile is still null. It compares the server name with the edited
     * text, for example "kim" against "kim2" gives true.
     */
    private fun isUserNameChanged(): Boolean {
        val profile = profileDomain.value ?: return false
        return profile.userName != requireSuccessState(editState).userName.text
    }

    /**
     * An unchanged name saves at once. A changed name only emits the alert with the use case's
     * maxDays, and the save does not happen here.
     */
    private suspend fun emitDelayedEvent() {
        if (!isUserNameChanged()) {
            updateProfile()
            return
        }

        val modifiedResult = checkUserNameModifiable(Unit).await()
        eventChannel.tryEmit(ProfileEditEvent.ShowNicknameChangeAlertDialog(modifiedResult.maxDays))
    }

    // 지도에서 고른 위치
    suspend fun onNewLocationInfoSelected(location: Location) = ProfileEditLocationHandler(this)(location)

    // 저장 버튼: 닉네임이 바뀌었으면 변경 안내 후, 아니면 바로 저장
    fun onConfirmClicked() {
        viewModelScope.launch(error) { emitDelayedEvent() }
    }

    // 닉네임 변경 안내 확인: 다시 묻지 않고 저장
    fun onConfirm() {
        viewModelScope.launch(error) { nickNameChangeAlertConfirmed() }
    }

    // 새로 고른 프로필 이미지: 저장 때 함께 보냄
    fun onProfileImagePicked(uri: Uri) {
        // The path is kept even while loading, but the preview URL is only applied to a loaded
        // state.
        pendingProfilePath = uri.toString()
        editState.update { if (it is ProfileEditState.ProfileEditLoaded) it.copy(profileUrl = uri.toString()) else it }
    }

    private suspend fun isNicknameUnique(): Boolean {
        val nickname = requireSuccessState(editState).userName.text
        // Awaits the repository's Rx result for the current edited nickname. A false result blocks
        // the save in updateProfile.
        return checkNickNameUnique.profileRepository.getProfileByName(nickname).await()
    }

    // 커스텀 에러 핸들러
    private inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Runs for any uncaught failure in coroutines launched with this handler, so those
         * failures do not crash the app.
         */
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            Logger.tag(this@ProfileEditViewModel::class.java.simpleName).e(throwable)

            // 전역 에러 처리
            errorMessageConverter.getErrorMessage(throwable)?.let { eventChannel.tryEmit(ProfileEditEvent.ShowToast(it)) }

            // API 에러 처리 (409 또는 400)
            if (throwable is ApiException &&
                (throwable.code == 409 || throwable.code == 400)
            ) {
                // Compare-and-set loop: if editState changed between the read and the write, it
                // retries on the newer state instead of overwriting it. It gives up once the state
                // is not loaded. A null converter message becomes an empty error text.
                while (true) {
                    val currentState = editState.value
                    if (currentState !is ProfileEditState.ProfileEditLoaded) break

                    if (editState.compareAndSet(
                            currentState,
                            currentState.copy(
                                generalValidation = ProfileEditState.ProfileEditLoaded.ValidationResult.ErrorValidation(
                                    errorMessageConverter.getErrorMessage(throwable).orEmpty()
                                )
                            )
                        )
                    ) {
                        break
                    }
                }
            }
        }
    }

    private fun isButtonEnabled(): Boolean {
        val current = editState.value
        if (current !is ProfileEditState.ProfileEditLoaded) return false
        val profile = profileDomain.value

        val isUserNameChanged = isUserNameChanged()
        // With no loaded profile, tag and bio edits never count as changes.
        val isUserTagChanged = profile != null && profile.userTag != current.userTag.text
        val isIntroductionChanged =
            (profile != null && (profile.bio ?: "") != current.bio.text) || pendingProfilePath != null
        // Location counts as changed if it was added or removed, if the expose type differs (saved
        // DEFAULT vs chosen STORE), or if a newly picked location has a different longAddress.
        val isGeolocationChanged =
            (profile?.geolocationInfo != null) != current.hasLocationInfo
                    || (current.hasLocationInfo && profile?.geolocationExposeType != when (current.exposeType) {
                ProfileEditState.ProfileEditLoaded.LocationType.ADDRESS -> GeolocationExposeType.DEFAULT
                ProfileEditState.ProfileEditLoaded.LocationType.DIRECT -> GeolocationExposeType.ORIGIN
                ProfileEditState.ProfileEditLoaded.LocationType.STORE -> GeolocationExposeType.STORE
            })
                    || (current.hasLocationInfo && selectedLocation != null
                    && selectedLocation!!.longAddress != profile?.geolocationInfo?.longAddress)

        return isUserNameChanged || isUserTagChanged || isIntroductionChanged || isGeolocationChanged
    }

    /**
     * Used when leaving the screen: unsaved changes raise a close confirmation, otherwise the
     * screen navigates up directly.
     */
    fun updateButtonState() {
        when (editState.value) {

            is ProfileEditState.ProfileEditLoaded -> {
                if (isButtonEnabled()) {
                    eventChannel.tryEmit(ProfileEditEvent.ShowCloseConfirmDialog)
                } else {
                    // 변경내용 없음
                    eventChannel.tryEmit(ProfileEditEvent.NavigationUp)
                }
            }
            is ProfileEditState.LoadingState -> {
                eventChannel.tryEmit(ProfileEditEvent.NavigationUp)
            }
        }
    }

    suspend fun updateProfile() {
        // The uniqueness check runs before every save, even when the name is unchanged.
        if (!isNicknameUnique()) {
            val message = context.getString(R.string.profile_edit_nickname_error_duplicate)
            eventChannel.tryEmit(ProfileEditEvent.ShowToast(message))

            // Same compare-and-set retry as in ErrorHandler, here marking the name field with the
            // duplicate message.
            while (true) {
                val errorState = editState.value
                if(errorState !is ProfileEditState.ProfileEditLoaded ) break

                if (editState.compareAndSet(
                        errorState,
                        errorState.copy(
                            userNameValidationResult =
                            ProfileEditState.ProfileEditLoaded.ValidationResult.ErrorValidation(message)
                        )
                    )
                ) break
            }
            return
        }
        val current = requireSuccessState(editState)
        // Throws IllegalArgumentException if the profile has not loaded.
        val userId = requireNotNull(profileDomain.value?.userId)

        profile.updateProfileV2(
            userId = userId,
            newName = current.userName.text,
            newTag = current.userTag.text,
            bio = current.bio.text,
            profilePath = pendingProfilePath,
            profileCoverSeq = profileDomain.value?.coverTemplate?.coverSeq,
            geolocationInfo = if (!current.hasLocationInfo) {
                null
            } else {
                selectedLocation?.let {
                    LocationDomain(
                        latitude = it.latitude,
                        longitude = it.longitude,
                        address = it.address,
                        longAddress = it.longAddress,
                        shortAddress = it.shortAddress,
                        roadAddress = it.roadAddress,
                        addressDetail = it.addressDetail,
                        address1Depth = it.address1Depth,
                        address2Depth = it.address2Depth,
                        address3Depth = it.address3Depth,
                    )
                } ?: profileDomain.value?.geolocationInfo
            },
            geolocationExposeType = when (current.exposeType) {
                ProfileEditState.ProfileEditLoaded.LocationType.ADDRESS -> GeolocationExposeType.DEFAULT
                ProfileEditState.ProfileEditLoaded.LocationType.DIRECT -> GeolocationExposeType.ORIGIN
                ProfileEditState.ProfileEditLoaded.LocationType.STORE -> GeolocationExposeType.STORE
            },
        )

        // Emitted only when updateProfileV2 returns normally. A thrown failure skips this and goes
        // to ErrorHandler.
        eventChannel.tryEmit(ProfileEditEvent.UpdateDone)
    }
}
