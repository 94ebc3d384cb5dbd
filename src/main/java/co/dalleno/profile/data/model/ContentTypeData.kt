package co.dalleno.profile.data.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * [Content]의 종류를 정의합니다.
 *
 * @property code 각 콘텐츠 종류를 구분하기 위한 코드 값
 */
@Serializable
@Keep
enum class ContentTypeData(val code: Int) {

    /** 알 수 없음 */
    @SerialName("0")
    UNKNOWN(0),

    /** 클립 */
    @SerialName("2")
    VIDEO_CLIP(2),

    /** 라이브 */
    @SerialName("3")
    VIDEO_LIVE(3),

    /** 라이브 VOD */
    @SerialName("4")
    VIDEO_LIVE_VOD(4),
}
