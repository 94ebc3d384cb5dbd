/*
 * Maps one-letter gender codes to entries; matching is case-sensitive, so "m" becomes NOT_SET.
 */
package co.dalleno.common.type

import androidx.annotation.Keep

@Keep
enum class Gender(
    val code: String
) {
    NOT_SET("X"),
    UNDEFINED("U"),
    MALE("M"),
    FEMALE("F"),
    ;

    companion object {
        fun fromCode(code: String) =
            entries.find { it.code == code } ?: NOT_SET
    }
}
