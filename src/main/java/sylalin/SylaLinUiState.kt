package sylalin

/**
 * The shorts edit screen's state: the saved short's cover and length, and the fields the user edits.
 * A null reservation id or start time means no live reservation is attached.
 */
data class SylaLinUiState(
    val thumbnailUrl: String? = null,
    val originDuration: Long = 0L,
    val selectedProductIds: List<String> = emptyList(),
    val descText: String = "",
    val tagText: String = "",
    val selectedReservationId: String? = null,
    val selectedReservationStartTime: Long? = null,
)
