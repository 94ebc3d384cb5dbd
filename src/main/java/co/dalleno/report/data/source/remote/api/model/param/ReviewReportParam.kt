package co.dalleno.report.data.source.remote.api.model.param

import androidx.annotation.Keep

/**
 * 구매평 신고 파라매터
 */
@Keep
data class ReviewReportParam(
    /**
     * 구매평 아이디
     */
    val reviewSeq: Long,
)
