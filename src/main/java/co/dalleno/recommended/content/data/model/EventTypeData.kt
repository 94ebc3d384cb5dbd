/*
 * Maps integer sale-event codes to event types.
 */
package co.dalleno.recommended.content.data.model

import androidx.annotation.Keep

@Keep
enum class EventTypeData(val code: Int) {
    INVALID(0),
    TIME_DEAL(2),
    GROUP_PURCHASE(4),
    LIMITED_SALE(5);

    companion object {
        fun fromCode(code: Int): EventTypeData {
            // Any unmatched code, such as 1 or 3, yields INVALID instead of null.
            return values().find { it.code == code } ?: INVALID
        }
    }
}
