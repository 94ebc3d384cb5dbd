package co.dalleno.profile.ui.profile.edit.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.GeolocationExposeType
import app.domain.LocationDomain
import timber.log.Timber as Logger
import apierror.ApiException
import app.neterror.ErrorMessageConverter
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
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import profile3.ProfileApi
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

    private val editState = MutableStateFlow<ProfileEditState>(ProfileEditState.LoadingState)
    val uiState: StateFlow<ProfileEditState> = editState.asStateFlow()

    val profileDomain = flow {
        emit(profile.getProfileV2(userId = savedStateHandle["userId"] ?: ""))
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), null)

    private val eventChannel =
        MutableSharedFlow<ProfileEditEvent>(0, 1, BufferOverflow.DROP_OLDEST)
    val events = eventChannel.asSharedFlow()

    private val error = ErrorHandler()

    // 선택된 위치 정보
    var selectedLocation: Location? = null

    var pendingIntroduction: String? = null

    init {
        viewModelScope.launch(error) {
            profileDomain.filterNotNull().collect { profile ->
                editState.value = ProfileEditState.ProfileEditLoaded.from(profile)
            }
        }
    }

    var isSaving = false

    private fun requireSuccessState(state: StateFlow<ProfileEditState>): ProfileEditState.ProfileEditLoaded {
        return state.value as? ProfileEditState.ProfileEditLoaded ?: throw IllegalStateException()
    }

    val hasSelectedLocation: Boolean
        get() = profileDomain.value?.geolocationInfo != null || selectedLocation != null

    private fun isUserNameChanged(): Boolean {
        val profile = profileDomain.value ?: return false
        return profile.userName != requireSuccessState(editState).nickname.value
    }

    private suspend fun emitDelayedEvent() {
        if (!isUserNameChanged()) {
            updateProfile()
            return
        }

        val modifiedResult = checkUserNameModifiable(Unit).await()
        eventChannel.tryEmit(ProfileEditEvent.ShowNicknameChangeAlertDialog(modifiedResult.maxDays))
    }

    private suspend fun isNicknameUnique(): Boolean {
        val nickname = requireSuccessState(editState).nickname.value
        return checkNickNameUnique.profileRepository.getProfileByName(nickname).await()
    }

    // 커스텀 에러 핸들러
    private inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            Logger.tag(this@ProfileEditViewModel::class.java.simpleName).e(throwable)

            // 전역 에러 처리
            eventChannel.tryEmit(ProfileEditEvent.ShowToast(errorMessageConverter.getErrorMessage(throwable)))

            // API 에러 처리 (409 또는 400)
            if (throwable is ApiException &&
                (throwable.code == 409 || throwable.code == 400)
            ) {
                while (true) {
                    val currentState = editState.value
                    if (currentState !is ProfileEditState.ProfileEditLoaded) break

                    if (editState.compareAndSet(
                            currentState,
                            currentState.copy(
                                generalValidation = ProfileEditState.ProfileEditLoaded.ValidationResult.ErrorValidation(
                                    errorMessageConverter.getErrorMessage(throwable)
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
        val isUserTagChanged = profile != null && profile.userTag != current.userTag.value
        val isIntroductionChanged =
            (profile != null && (profile.bio ?: "") != current.introduction.value) || pendingIntroduction != null
        val isGeolocationChanged =
            (profile?.geolocationInfo != null) != current.isLocationEnabled
                    || (current.isLocationEnabled && profile?.geolocationExposeType != when (current.exposeType) {
                ProfileEditState.ProfileEditLoaded.ExposeType.DEFAULT -> GeolocationExposeType.DEFAULT
                ProfileEditState.ProfileEditLoaded.ExposeType.ORIGIN -> GeolocationExposeType.ORIGIN
                ProfileEditState.ProfileEditLoaded.ExposeType.STORE -> GeolocationExposeType.STORE
            })
                    || (current.isLocationEnabled && selectedLocation != null
                    && selectedLocation!!.longAddress != profile?.geolocationInfo?.longAddress)

        return isUserNameChanged || isUserTagChanged || isIntroductionChanged || isGeolocationChanged
    }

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
        if (!isNicknameUnique()) {
            val message = context.getString(R.string.profile_edit_nickname_error_duplicate)
            eventChannel.tryEmit(ProfileEditEvent.ShowToast(message))

            while (true) {
                val errorState = editState.value
                if(errorState !is ProfileEditState.ProfileEditLoaded ) break

                if (editState.compareAndSet(
                        errorState,
                        errorState.copy(
                            nicknameValidation =
                            ProfileEditState.ProfileEditLoaded.ValidationResult.ErrorValidation(message)
                        )
                    )
                ) break
            }
            return
        }
        val current = requireSuccessState(editState)
        val userId = requireNotNull(profileDomain.value?.userId)

        profile.updateProfileV2(
            name = userId,
            newName = current.nickname.value,
            newTag = current.userTag.value,
            bio = current.introduction.value,
            introduction = pendingIntroduction,
            profileCoverSeq = profileDomain.value?.coverTemplate?.coverSeq,
            geolocationInfo = if (!current.isLocationEnabled) {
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
                ProfileEditState.ProfileEditLoaded.ExposeType.DEFAULT -> GeolocationExposeType.DEFAULT
                ProfileEditState.ProfileEditLoaded.ExposeType.ORIGIN -> GeolocationExposeType.ORIGIN
                ProfileEditState.ProfileEditLoaded.ExposeType.STORE -> GeolocationExposeType.STORE
            },
        )

        eventChannel.tryEmit(ProfileEditEvent.UpdateDone)
    }
}
