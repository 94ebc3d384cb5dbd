/*
 * Represents launch progress as a closed set of states, from Loading through ContinueGalnoTo,
 * update, relaunch and Done. RequireAppUpdate carries dialog text, a download Uri, and flags for a
 * compulsory update and an ongoing live.
 */
package app.splash3

import android.net.Uri
import androidx.annotation.StringRes

sealed class LaunchUiState {
    data object Loading : LaunchUiState()
    data object CheckOnGoingLiveContinuation : LaunchUiState()

    data object ContinueGalnoTo : LaunchUiState()

    data class RequireAppUpdate(
        val dialogTitle: String,
        val dialogDescription: String,
        val downloadUri: Uri,
        val isCompulsory: Boolean,
        val hasOnGoingLive: Boolean
    ) : LaunchUiState()

    data class RequireRelaunch(
        @param:StringRes val dialogTitleTextResId: Int,
        @param:StringRes val positiveButtonTextResId: Int
    ) : LaunchUiState()

    data object Relaunch : LaunchUiState()
    data object Done : LaunchUiState()
}
