/*
 * Renders each DormantAccountAuthUiState onto the form binding: the progress bar, whether submit
 * is enabled, a countdown with a cancel button, navigation to a web screen on success, and a
 * one-time toast on error. The binding is fetched through the supplied function at every use. The
 * toast is raised only after the state branch has run.
 */
package show.grip.presentation.login.dormantaccount.auth

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.NavController
import app.common2.navigateSafely
import app.main.navigation.ActionToGripWebFragmentPopUp
import app.ui.binding.FormBinding2
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import java.util.concurrent.TimeUnit
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs

class DormantAccountAuthDependencies(
    private val requireBinding: () -> FormBinding2,
    private val commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
    private val navController: NavController,
) {
    fun onChanged(uiState: DormantAccountAuthUiState) {
        var txtErrMsg: String? = null

        // The progress bar is hidden for every state and shown again only in IdleState.
        requireBinding().progressBar.hide()
        // Only InProgress can carry true here; every other state uses the base getter's false.
        requireBinding().submitButton.isEnabled = uiState.isConfirmButtonEnabled
        when (uiState) {
            DormantAccountAuthUiState.IdleState -> {
                requireBinding().progressBar.show()
            }

            is DormantAccountAuthUiState.InProgress -> {
                // When remainMs is at or below authCodeExpiredTimeStamp, the counter is hidden and
                // the cancel button shown; otherwise the reverse.
                val isTimeout =
                    uiState.remainMs <= uiState.authCodeExpiredTimeStamp
                with(requireBinding()) {
                    counterText.isGone = isTimeout
                    cancelButton.isVisible = isTimeout
                }
                // Negative remaining time is clamped to 0 and shown as 00:00. For example, 125000
                // ms gives 2 minutes and 5 seconds, so the counter reads 02:05.
                val remainMs = if (uiState.remainMs < 0L) 0L else uiState.remainMs
                val minutes = TimeUnit.MILLISECONDS.toMinutes(remainMs)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(
                    remainMs - TimeUnit.MINUTES.toMillis(minutes)
                )
                requireBinding().counterText.text =
                    "${String.format("%02d", minutes)}:${String.format("%02d", seconds)}"
            }

            is DormantAccountAuthUiState.Success ->
                navController.navigateSafely(
                    ActionToGripWebFragmentPopUp(
                        webFragmentArgs = WebFragmentArgs.DormantAccountResult,
                        webDestType = WebDestinationType.FromUrl(uiState.url),
                    ),
                    null
                )

            is DormantAccountAuthUiState.Error -> {
                // the message is consumed so it is shown only once
                if (uiState.message != null) {
                    txtErrMsg = uiState.message
                    uiState.message = null
                }
            }
        }
        if (txtErrMsg != null) {
            commonBrabeLiaViewModel.showTopPrimaryToast(txtErrMsg)
        }
    }
}
