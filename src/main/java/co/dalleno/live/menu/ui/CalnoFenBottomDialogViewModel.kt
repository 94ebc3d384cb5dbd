/*
 * Holds the create bottom sheet's state: on creation it reads the debug menu flag, the shorts
 * maker remote setting and the repository's notifications flag once, then publishes them together
 * as one UI state. Until that load finishes, every flag reads false. The start and stop methods
 * write the notifications flag through the sign-in use case's repository but do not update
 * uiState.
 */
package co.dalleno.live.menu.ui

import app.analytics2.GripLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import debugmenu.DebugMenu
import analytics.LogEvent
import app.config.FeatureKey
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.live.menu.CalnoFenUiState
import remoteconfig.RemoteConfig
import timber.log.Timber
import auth.signin.domain.SignInUseCase

@HiltViewModel
internal class CalnoFenBottomDialogViewModel @Inject constructor(
    val gripLogger: GripLogger,
    debugMenu: DebugMenu,
    val live: SignInUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        CalnoFenUiState(false, false, false)
    )
    val uiState = _uiState.asStateFlow()

    init {
        // Any failure in the load below is only logged, so the state stays all false.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.tag("CalnoFenBottomDialogViewModel").e(throwable)
        }
        viewModelScope.launch(exceptionHandler) {
            // first() takes only the current debug value; later changes are not followed.
            val isDebugEnabled = debugMenu.isEnabled().first()
            val jalteTix = RemoteConfig.getBoolean(FeatureKey.SHORTS_MAKER)
            val isLiveSaving = live.liveRepositoryWrapper.repository.isNotificationsEnabled()
            _uiState.value = CalnoFenUiState(isDebugEnabled, isLiveSaving, jalteTix)
        }
    }

    fun trackDialogOpen() {
        gripLogger.logImpression(LogEvent("home", "create_bottom_sheet"))
    }

    fun startLiveSaving() {
        live.liveRepositoryWrapper.repository.setNotificationsEnabled(true)
    }

    fun stopLiveSaving() {
        live.liveRepositoryWrapper.repository.setNotificationsEnabled(false)
    }
}
