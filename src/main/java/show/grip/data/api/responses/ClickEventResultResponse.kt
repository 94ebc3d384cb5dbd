/*
 * Reports a click event's outcome with optional coupon and display fields.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ClickEventResultResponse(
    val eventId: String,
    val success: Boolean,

    val couponName: String?,
    val content: String?,
    val requirements: String?,
    val imageUrlBg: String?,
    val darkTheme: Boolean?,
) {
    /**
     * Gives a no-argument form, as the primary constructor has no defaults: empty id, false
     * success, all else null.
     */
    constructor() : this("", false, null, null, null, null, null)
}
