package show.grip.presentation.gameresult.handsup

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import app.gameresult.GameResultViewModel
import app.gameresult.ScreenshotViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the hands-up result page: its view model drives the result screenshot (as [GameResultViewModel]); the
 * page shows the confirmation dialog and toasts its view model asks for.
 */
abstract class BaseDialogFragment<B : ViewDataBinding, VM : GameResultViewModel> : Hilt_HandsUpResultFragment<B>() {

    abstract override val viewModel: VM

    /** Runs [block] on the page's binding (throws once the view is gone). */
    fun requireBinding(block: B.() -> Unit) = requireBinding().block()

    /** Asks [HandsUpDialogState.description] with the title; confirming runs its listener. */
    fun ScreenshotViewModel.showDialog(state: HandsUpDialogState) {
        AlertDialog.Builder(requireContext())
            .setTitle(state.title)
            .setMessage(state.description)
            .setPositiveButton(android.R.string.ok) { _, _ -> state.onClickConfirmListener() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Shows the text [message] briefly. */
    @Suppress("UNUSED_PARAMETER")
    fun ScreenshotViewModel.showToastMessage(message: Int, scope: CoroutineScope? = null) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}

/** The hands-up result's confirmation dialog: its texts and what confirming does. */
data class HandsUpDialogState(
    val title: String,
    val description: String,
    val onClickConfirmListener: () -> Unit,
)

/** The hands-up result the page handles. */
sealed class HandsUpResult {
    data class Success(val result: show.grip.domain.model.GameResult.HandsUp) : HandsUpResult()
}
