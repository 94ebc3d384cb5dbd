package shortsinfo

/**
 * The edited fields of one short as the edit screen sends them (ShortsController.editShorts).
 * A null reservationId or reservationStartTime sends no value for that field.
 */
data class SylaLinInfo(
    val description: String,
    val tagList: List<String>,
    val productIdList: List<String>,
    val reservationId: String?,
    val isAutoReservationEnabled: Boolean,
    val reservationStartTime: Long?,
)
