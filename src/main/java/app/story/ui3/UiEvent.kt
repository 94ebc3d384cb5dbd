/*
 * One-off editor events, as a closed set the navigator can match on. The data objects carry
 * nothing, while each data class carries only what its handler needs, such as a nullable error
 * message, a reservation's user and start time, a title resource or an id to navigate with.
 */
package app.story.ui3

/** One-off events of the story editor, handled by its navigator. */
sealed class UiEvent {
    data class ShowErrorToast(val message: String?) : UiEvent()

    data class NavigateToConnectLiveReservation(
        val userId: String,
        val reservationId: String?,
        val startTimeMillis: Long,
    ) : UiEvent()

    data object ShowStoryEditEndDialog : UiEvent()

    data object ShowStoryWritingEndDialog : UiEvent()

    data object NavigateUp : UiEvent()

    data class ShowRegisterBlockDialog(val titleRes: Int) : UiEvent()

    data class NavigateToStoryProductSelection(val payloadId: Long) : UiEvent()

    data object ShowTagFormatErrorDialog : UiEvent()

    data object ShowPunishmentDialog : UiEvent()

    data class OpenImageViewer(val navId: Long) : UiEvent()
}
