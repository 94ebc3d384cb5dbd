package co.dalleno.report.data.source.remote.api.model.param

import androidx.annotation.Keep

/**
 * 커뮤니티 댓글 신고 파라매터
 */
@Keep
data class ContentCommentReportParam(
    /**
     * 커뮤니티 아이디
     */
    val contentId: String,

    /**
     * 커뮤니티 댓글 아이디
     */
    val commentSeq: Long,
)
