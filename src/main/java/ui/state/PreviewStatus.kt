/*
 * Preview outcome: either no status or an error with a message.
 */
package ui.state

sealed interface PreviewStatus {
    data object None : PreviewStatus
    data class Error(val message: String) : PreviewStatus
}
