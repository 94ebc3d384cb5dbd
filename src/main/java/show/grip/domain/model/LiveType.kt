package show.grip.domain.model

import androidx.annotation.Keep

/**
 * The kind of a broadcast. The code is the server's numeric "liveType"; schemeQueryParamValue is
 * the value a deep link names it by. An unmatched code is read as LIVE.
 */
@Keep
enum class LiveType(val code: Int, val schemeQueryParamValue: String) {
    LIVE(0, "live"),
    TEST(1, "test"),
    ;

    companion object {
        @JvmStatic
        fun fromCode(code: Int): LiveType = entries.find { it.code == code } ?: LIVE

        @JvmStatic
        fun from(code: Int): LiveType = fromCode(code)
    }
}
