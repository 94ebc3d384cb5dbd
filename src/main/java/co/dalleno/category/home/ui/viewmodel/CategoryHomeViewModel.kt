package co.dalleno.category.home.ui.viewmodel

import androidx.lifecycle.ViewModel
import cB.I_2
import categoryhome.CategoryHome
import eB.c_2
import app.neterror.ErrorMessageConverter
import fB.D0_2
import fB.i_2
import fB.t0_2
import app.analytics2.GripLogger
import content.state2.ContentState
import vz.f_2

class CategoryHomeViewModel(
    private val categoryHome: CategoryHome,
    private val errorMessageConverter: ErrorMessageConverter,
    private val gripLogger: GripLogger,
) : ViewModel() {
    /**
     * Starts in Loading until the first result replaces it.
     */
    private val mutableUiState = D0_2.a(ContentState.Loading)
    val uiState = i_2.b(mutableUiState)

    /**
     * With DROP_OLDEST, a message nobody has read yet gives way to a newer one instead of holding
     * up the sender.
     */
    private val messageChannel = t0_2.b(0, 1, c_2.DROP_OLDEST, 1)
    val messages = i_2.a(messageChannel)

    private inner class ErrorHandler : vz.a_2(I_2.a_2.a), I_2 {
        override fun G0(context: f_2, exception: Throwable) {
            // Failures are not rethrown. Each one becomes a user-facing message.
            messageChannel.b(errorMessageConverter.getErrorMessage(exception))
        }
    }

    private val exceptionHandler = ErrorHandler()
}
