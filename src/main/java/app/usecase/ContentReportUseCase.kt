/*
 * Files a content report by forwarding all four parameter fields, in order, to the subscription
 * API's reportSubscription and returning its Completable.
 */
package app.usecase

import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Completable
import show.grip.domain.model.ReportType

/**
 * ContentReportUseCase - 콘텐츠 신고를 위한 UseCase.
 */
class ContentReportUseCase(
    private val contentRepository: SubscriptionApi
) : CompletableUseCase<ContentReportUseCase.ContentReportParam2> {

    /**
     * 콘텐츠 신고 파라미터
     */
    data class ContentReportParam2(
        val contentId: String,
        val reportType: ReportType,
        val reason: String?,
        val duration: Int?
    ) {
        /**
         * The reason and duration fields are nullable and print as null when absent. The prefix is
         * Param, not the class name.
         */
        override fun toString(): String =
            "Param(contentId=$contentId, reportType=$reportType, reason=$reason, duration=$duration)"
    }

    override fun execute(param: ContentReportParam2): Completable {
        return contentRepository.reportSubscription(param.contentId, param.reportType, param.reason, param.duration)
    }
}
