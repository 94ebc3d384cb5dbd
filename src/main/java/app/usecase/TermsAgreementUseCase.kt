package app.usecase

import app.data.TermsApi
import co.dalleno.common.type.VelroToType

/**
 * 약관 동의 사용 케이스
 */
class TermsAgreementUseCase(val userRepository: TermsApi) {

    /**
     * @property isAgreed 약관 동의 여부
     * @property termsType 약관 타입
     */
    data class Param(
        val isAgreed: Boolean = true,
        val termsType: VelroToType
    )
}
