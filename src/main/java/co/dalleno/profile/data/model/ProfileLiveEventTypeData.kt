package co.dalleno.profile.data.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 백엔드에서 관리하는 [ProfileLiveEventTypeData]를 정의합니다.
 *
 * @property code 각 타입을 구분하기 위한 코드 값
 */
@Serializable
@Keep
enum class ProfileLiveEventTypeData(val code: Int) {

    /** 유효하지 않음 */
    @SerialName("0")
    INVALID(0),

    /** 타임딜 */
    @SerialName("2")
    TIME_DEAL(2),

    /** 공동구매 */
    @SerialName("4")
    GROUP_PURCHASE(4),

    /** 한정판매 */
    @SerialName("5")
    LIMITED_SALE(5);
}
