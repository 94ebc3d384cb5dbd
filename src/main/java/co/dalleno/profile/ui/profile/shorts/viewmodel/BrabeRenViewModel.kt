package co.dalleno.profile.ui.profile.shorts.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.analytics2.GripLogger
import app.neterror.ErrorMessageConverter
import app.profile.event.ProfileNavigationEvent
import app.shorts2.ShortsController
import base.BaseViewModel
import braberen.MappedFlow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import shorts.tab.BrabeRenUiState
import shorts.usecase.ProfileShortsSearchUseCase

/**
 * The profile's shorts tab: pages the profile's shorts into [uiState], and holds what the tab's
 * item actions (`braberen.PinAction`, `UnpinAction`, `ChangeVisibilityAction`, `DeleteAction`,
 * `ShareAction`) run on: the shorts use cases, the context for their toasts, and [events], which the
 * profile screen collects.
 */
class BrabeRenViewModel(
    val context: Context,
    val shortsController: ShortsController,
    private val profileShorts: ProfileShortsSearchUseCase,
    val gripLogger: GripLogger,
    private val errorMessageConverter: ErrorMessageConverter,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val userId: String = savedStateHandle.get<String>("userId") ?: ""

    private val _uiState = MutableStateFlow(BrabeRenUiState())
    val uiState = _uiState.asStateFlow()

    /** One spare slot and DROP_OLDEST, so the actions' tryEmit never suspends. */
    val events = MutableSharedFlow<ProfileNavigationEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // A failed load or action becomes a toast instead of a crash.
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        val message = errorMessageConverter.getErrorMessage(throwable) ?: return@CoroutineExceptionHandler
        events.tryEmit(ProfileNavigationEvent.ShowPrimaryToast(message))
    }

    /** Pages the profile's shorts again from the first page (a null cursor is 0). */
    override fun onRefreshed() {
        viewModelScope.launch(exceptionHandler) {
            val pagingFlow = MappedFlow(profileShorts.getProfileShorts(userId, 0L)).cachedIn(viewModelScope)
            _uiState.update { it.copy(pagingFlow = pagingFlow) }
        }
    }

    fun refresh() = onRefreshed()
}
