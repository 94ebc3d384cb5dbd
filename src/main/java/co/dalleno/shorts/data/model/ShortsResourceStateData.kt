/*
 * Lists the resource states of a shorts item by integer code, and maps codes back to states.
 */
package co.dalleno.shorts.data.model

import androidx.annotation.Keep

/**
 * 쇼츠 자원의 상태
 */
@Keep
enum class ShortsResourceStateData(val code: Int) {
    INVALID(0),
    VALID(1),
    PROCESSING(2),
    STORED(3),
    ERROR(4)
    ;

    companion object {
        fun fromCode(value: Int): ShortsResourceStateData {
            // Unknown codes, such as 7, become VALID instead of failing.
            return entries.firstOrNull { it.code == value } ?: VALID
        }
    }
}
