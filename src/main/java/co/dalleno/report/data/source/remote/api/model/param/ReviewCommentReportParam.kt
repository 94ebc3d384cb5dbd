package co.dalleno.report.data.source.remote.api.model.param

import androidx.annotation.Keep

/**
 * 구매평 댓글 신고 파라매터
 */
@Keep
data class ReviewCommentReportParam(
    /**
     * 구매평 아이디
     */
    val reviewSeq: Long,

    /**
     * 구매평 댓글 아이디
     */
    val commentSeq: Long,
)
