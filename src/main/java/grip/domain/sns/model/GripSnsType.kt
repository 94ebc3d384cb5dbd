package grip.domain.sns.model

import androidx.annotation.Keep

/**
 * The social account a user signed up or signs in with. The code is the server's value; an
 * unmatched code is read as NONE.
 */
@Keep
enum class GripSnsType(val code: String) {
    NONE(""),
    KAKAO("kakao"),
    GOOGLE("google"),
    FACEBOOK("facebook"),
    ;

    companion object {
        @JvmStatic
        fun find(code: String?): GripSnsType = entries.find { it.code == code } ?: NONE

        @JvmStatic
        fun fromValue(value: String?): GripSnsType = find(value)
    }
}
