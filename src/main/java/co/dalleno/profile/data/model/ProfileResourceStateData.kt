package co.dalleno.profile.data.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ## [Resource]의 상태를 정의합니다.
 *
 * @property code 상태를 구분하기 위한 코드 값
 */
@Serializable
@Keep
enum class ProfileResourceStateData(val code: Int) {

    /** 등록되지 않은 상태 */
    @SerialName("0")
    INVALID(0),

    /** 사용 가능한 상태 */
    @SerialName("1")
    VALID(1),

    /** 처리중 */
    @SerialName("2")
    PROCESSING(2),

    /** 저장 완료 */
    @SerialName("3")
    STORED(3),

    /** 에러 */
    @SerialName("4")
    ERROR(4),
}
