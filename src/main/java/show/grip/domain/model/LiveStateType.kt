package show.grip.domain.model

import androidx.annotation.Keep

/**
 * The state of a broadcast as the live-state document reports it. The code is the stored number;
 * an unmatched code is read as WAIT, the state of a document with no state field.
 */
@Keep
enum class LiveStateType(val code: Int) {
    WAIT(0),
    STAND_BY(1),
    OFF_AIR(2),
    ;

    companion object {
        @JvmStatic
        fun fromCode(code: Int): LiveStateType = entries.find { it.code == code } ?: WAIT

        @JvmStatic
        fun fromState(state: Int): LiveStateType = fromCode(state)
    }
}
