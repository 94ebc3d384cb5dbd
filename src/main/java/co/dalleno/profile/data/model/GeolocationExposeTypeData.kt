package co.dalleno.profile.data.model

import androidx.annotation.Keep

/**
 * 백엔드에서 관리하는 [GeolocationExposeTypeData]를 정의합니다.
 *
 * @property code 각 타입을 구분하기 위한 코드 값
 */
@Keep
enum class GeolocationExposeTypeData(val code: Int) {

    /** 서버 국가에 맞춘 좌표 (백엔드에서 계산해서 제공) */
    DEFAULT(1),

    /** 원본 좌표 */
    ORIGIN(2),

    /** 매장 좌표 */
    STORE(3);

    /**
     * Unknown codes fall back to DEFAULT instead of throwing.
     */
    companion object {
        fun fromCode(code: Int): GeolocationExposeTypeData {
            return entries.firstOrNull { it.code == code } ?: DEFAULT
        }
    }
}
