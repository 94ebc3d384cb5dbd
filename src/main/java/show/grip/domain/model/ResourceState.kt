/*
 * Lists resource states, each with an integer code, and maps codes back to states.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class ResourceState(val code: Int) {
    INVALID(0),
    VALID(1),
    PROCESSING(2),
    STORED(3),
    ERROR(4);

    companion object {
        /**
         * Unknown codes fall back to VALID rather than INVALID, so fromCode(7) returns VALID.
         */
        fun fromCode(code: Int): ResourceState =
            entries.find {
                it.code == code
            } ?: VALID
    }
}
