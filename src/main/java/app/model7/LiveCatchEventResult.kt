/*
 * Outcome of one live catch event, with optional coupon and display details.
 */
package app.model7

data class LiveCatchEventResult(
    val eventId: String,
    val success: Boolean,
    val couponName: String?,
    val content: String?,
    val requirements: String?,
    val imageUrlBg: String?,
    val darkTheme: Boolean?
)
