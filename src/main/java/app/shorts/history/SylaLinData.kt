/*
 * Holds a description, tags, product ids and reservation settings; reservationId and
 * liveReservationStart may be null.
 */
package app.shorts.history

data class SylaLinData(
    val description: String,
    val tagList: List<String>,
    val productIds: List<String>,
    val reservationId: String?,
    val isAutoReservationEnabled: Boolean,
    val liveReservationStart: Long?
)
