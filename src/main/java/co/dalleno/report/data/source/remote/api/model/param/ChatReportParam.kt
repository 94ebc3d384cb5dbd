package co.dalleno.report.data.source.remote.api.model.param

import androidx.annotation.Keep

/**
 * 채팅 신고 파라매터
 */
@Keep
data class ChatReportParam(
    /**
     * 라이브 아이디
     */
    val liveId: String,

    /**
     * 채팅 사용자 아이디
     */
    val userId: String,

    /**
     * 채팅 내용
     */
    val message: String,

    /**
     * 채팅 시간
     */
    val chatAt: Long,

    /**
     * 채팅 시퀀스
     */
    val chatSeq: Long?,
)
