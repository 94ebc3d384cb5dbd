package show.grip.domain.model

import androidx.annotation.Keep

/**
 * The kind of a broadcast. The code is the server's numeric "liveType"; schemeQueryParamValue is
 * the value a deep link names it by. An unmatched code is read as LIVE. The order RECORD, LIVE, TEST
 * is the one the streaming table's converter lists; the numeric codes are not shown by the code.
 */
@Keep
enum class LiveType(val code: Int, val schemeQueryParamValue: String) {
    RECORD(2, "record"),
    LIVE(0, "live"),
    TEST(1, "test"),
    ;

    /** True for a test broadcast, which is kept out of the public lists. */
    val isTestType: Boolean
        get() = this == TEST

    /** True for a recorded broadcast. */
    val isRecordType: Boolean
        get() = this == RECORD

    companion object {
        @JvmStatic
        fun fromCode(code: Int): LiveType = entries.find { it.code == code } ?: LIVE

        @JvmStatic
        fun from(code: Int): LiveType = fromCode(code)
    }
}
