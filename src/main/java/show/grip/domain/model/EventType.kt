/*
 * Maps integer codes to event types. fromCode falls back to INVALID for any unlisted code, so 3
 * gives INVALID.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class EventType(val code: Int) {
    INVALID(0),
    TIME_DEAL(2),
    GROUP_PURCHASE(4),
    LIMITED_SALE(5);

    companion object {
        fun fromCode(code: Int): EventType {
            return entries.find { it.code == code } ?: INVALID
        }
    }
}
