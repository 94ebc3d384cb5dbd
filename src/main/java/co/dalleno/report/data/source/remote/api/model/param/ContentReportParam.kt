package co.dalleno.report.data.source.remote.api.model.param

import androidx.annotation.Keep

/**
 * 커뮤니티 신고 파라매터
 */
@Keep
data class ContentReportParam(
    /**
     * 커뮤니티 아이디
     */
    val contentId: String,

    /**
     * 시청 시간
     */
    val duration: Int?,
)
