package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Completable
import show.grip.domain.model.ReportType

/**
 * 라이브 신고 사용 케이스
 */
class LiveReportUseCase(val liveRepository: UserRepository) :
    CompletableUseCase<LiveReportUseCase.Param> {
    /**
     * 라이브 신고
     *
     * @param liveId 라이브 아이디
     * @param userId 사용자 아이디
     * @param message 신고 메시지
     * @param reportType 신고 타입
     * @param reason 신고 사유
     * @param chatAt 신고 대상 채팅시간
     * @param chatSeq 신고 대상 채팅 순번
     */
    data class Param(
        val liveId: String,
        val userId: String,
        val message: String,
        val reportType: ReportType,
        val reason: String?,
        val chatAt: Long,
        val chatSeq: Long?
    )

    /**
     * Every Param field is forwarded in declaration order; reason and chatSeq may be null and pass
     * through unchanged.
     */
    override fun execute(param: Param): Completable = with(param) {
        /**
         * The returned Completable fails if the report call fails.
         */
        liveRepository.reportUser(liveId, userId, message, reportType, reason, chatAt, chatSeq)
    }
}
