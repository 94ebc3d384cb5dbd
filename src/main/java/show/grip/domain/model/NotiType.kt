/*
 * Maps integer codes to notification types, with UNKNOWN as the fallback for any code that no
 * entry has.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class NotiType(val code: Int) {
    UNKNOWN(code = -1),
    TYPE1(code = 1),
    TYPE2(code = 2),
    TYPE3(code = 3),
    TYPE4(code = 4),
    ;

    companion object {
        /**
         * Searches the entries in order, so 3 gives TYPE3 while 7 gives UNKNOWN.
         */
        fun findByCode(code: Int): NotiType {
            return entries.find { it.code == code } ?: UNKNOWN
        }
    }
}
