/*
 * Models the verification screen's states: idle, counting down with a confirm button that may be
 * enabled, failed with a message the renderer clears after showing it, and succeeded with a result
 * URL.
 */
package show.grip.presentation.login.dormantaccount.auth

sealed class DormantAccountAuthUiState {

    open val isConfirmButtonEnabled: Boolean
        get() = false

    data class InProgress(
        override val isConfirmButtonEnabled: Boolean = false,
        val authCodeExpiredTimeStamp: Long = 0L,
        val remainMs: Long = 0L,
    ) : DormantAccountAuthUiState()

    object IdleState : DormantAccountAuthUiState()

    data class Error(
        var message: String? = null
    ) : DormantAccountAuthUiState()

    data class Success(
        val url: String
    ) : DormantAccountAuthUiState()
}
