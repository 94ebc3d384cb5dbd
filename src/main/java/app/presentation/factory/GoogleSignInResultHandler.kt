package app.presentation.factory

import androidx.activity.result.ActivityResult
import kotlinx.coroutines.CoroutineScope
import live.grip.presentation.signin.select.view.GripLiveSignInSelectDialogFragment

/**
 * Resolves the Google sign-in activity result and forwards it to the dialog's view model.
 */
class GoogleSignInResultHandler(
    val fragment: GripLiveSignInSelectDialogFragment,
    val result: ActivityResult,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Reads the sign-in result from the activity result and hands it to the dialog's view model;
     * the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val snsAuth = fragment.snsAuth
        val signInResult = snsAuth.getGoogleAuth(result)
        fragment.viewModel.onSnsSignInResult(signInResult)
    }
}
