package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class ReportType(val code: Int) {
    OBSCENE_MATERIAL(1), // 음란성 자료
    SWEAR_WORD(2), // 욕설
    VIOLENCE(3), // 폭력성
    BAD_PRODUCT(4), // 저품질/조악물품
    PROPERTY(5), // 재산권 침해
    SPAM(6), // 스팸
    /**
     * ETC uses 99, leaving a gap after 6; look entries up by code.
     */
    ETC(99), // 기타
}
