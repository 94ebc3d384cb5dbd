package app.story.ui3

/**
 * What the story editor shows: the description and tags as typed, the image list (a header and
 * the picked images), the chosen products, the notification switch and a connected live
 * reservation.
 */
data class CreateStoryUiState(
    val description: String = "",
    val tagText: String = "",
    val editTagText: String = "",
    val imageItems: List<ShortsListViewItem> = listOf(ShortsListViewItem.Header(0)),
    val productIds: List<String> = emptyList(),
    val isRegisterButtonEnabled: Boolean = false,
    val isNotificationEnabled: Boolean = false,
    val reservationStartTimeMillis: Long? = null,
    val reservationId: String? = null,
)
