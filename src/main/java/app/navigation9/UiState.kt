/*
 * Models the screen as loading, error, sign or invite content; only Loading reports isLoading as
 * true.
 */
package app.navigation9

import android.graphics.drawable.Drawable

sealed class UiState {
    open val isLoading: Boolean = false

    data object Loading : UiState() {
        override val isLoading: Boolean = true
    }

    data object Error : UiState() {
        override val isLoading: Boolean = false
    }

    /**
     * All fields default to empty or null.
     */
    data class SignContent(
        val bannerUrl: String = "",
        val bannerBackgroundDrawable: Drawable? = null,
        val schemeUrl: String = ""
    ) : UiState()

    data class InviteContent(
        val invitationImageUrl: String = ""
    ) : UiState()
}
