package app.report

import app.report.input.ChatReportInput
import app.report.input.ContentCommentInput
import app.report.input.ContentInput
import app.report.input.ReviewCommentInput
import app.report.input.ReviewInput
import app.report.input.ShortsCommentInput
import app.report.input.ShortsInput
import app.report.input.StoryCommentInput
import app.report.input.StoryInput
import co.dalleno.report.data.source.remote.api.model.ReportRequest
import co.dalleno.report.data.source.remote.api.model.param.ChatReportParam
import co.dalleno.report.data.source.remote.api.model.param.ContentCommentReportParam
import co.dalleno.report.data.source.remote.api.model.param.ContentReportParam
import co.dalleno.report.data.source.remote.api.model.param.ReviewCommentReportParam
import co.dalleno.report.data.source.remote.api.model.param.ReviewReportParam
import co.dalleno.report.data.source.remote.api.model.param.ShortsCommentReportParam
import co.dalleno.report.data.source.remote.api.model.param.ShortsReportParam
import co.dalleno.report.data.source.remote.api.model.param.StoryCommentReportParam
import co.dalleno.report.data.source.remote.api.model.param.StoryReportParam

/**
 * Each subclass pairs a report input with one request variant and one type code, and adding a
 * subclass forces both overrides.
 */
sealed class ReportData {
    data class ChatReportData(
        val reportType: Int,
        val reason: String?,
        val param: ChatReportInput,
    ) : ReportData() {
        /**
         * Type codes are fixed per subclass and must stay unique across ReportData; code 6 is
         * assigned to none of them.
         */
        override fun getTypeCode() = 2
        /**
         * reason may be null and is forwarded unchanged; every variant maps its input field by
         * field into the matching param.
         */
        override fun toRequest() = ReportRequest.ChatReport(
            reportType = reportType,
            reason = reason,
            param = ChatReportParam(
                roomId = param.roomId,
                messageId = param.messageId,
                content = param.content,
                senderId = param.senderId,
                replyId = param.replyId,
            ),
        )
    }

    data class ContentReportData(
        val reportType: Int,
        val reason: String?,
        val param: ContentInput,
    ) : ReportData() {
        override fun getTypeCode() = 1
        override fun toRequest() = ReportRequest.ContentReport(
            reportType = reportType,
            reason = reason,
            param = ContentReportParam(
                contentId = param.contentId,
                contentType = param.contentType,
            ),
        )
    }

    data class ContentCommentReportData(
        val reportType: Int,
        val reason: String?,
        val param: ContentCommentInput,
    ) : ReportData() {
        override fun getTypeCode() = 3
        /**
         * Comment reports carry the parent id together with commentId, so a comment is always
         * identified within its content.
         */
        override fun toRequest() = ReportRequest.ContentCommentReport(
            reportType = reportType,
            reason = reason,
            param = ContentCommentReportParam(
                contentId = param.contentId,
                commentId = param.commentId,
            ),
        )
    }

    data class ReviewReportData(
        val reportType: Int,
        val reason: String?,
        val param: ReviewInput,
    ) : ReportData() {
        override fun getTypeCode() = 4
        override fun toRequest() = ReportRequest.ReviewReport(
            reportType = reportType,
            reason = reason,
            param = ReviewReportParam(
                reviewId = param.reviewId,
            ),
        )
    }

    data class ReviewCommentReportData(
        val reportType: Int,
        val reason: String?,
        val param: ReviewCommentInput,
    ) : ReportData() {
        override fun getTypeCode() = 5
        override fun toRequest() = ReportRequest.ReviewCommentReport(
            reportType = reportType,
            reason = reason,
            param = ReviewCommentReportParam(
                reviewId = param.reviewId,
                commentId = param.commentId,
            ),
        )
    }

    data class ShortsReportData(
        val reportType: Int,
        val reason: String?,
        val param: ShortsInput,
    ) : ReportData() {
        override fun getTypeCode() = 7
        override fun toRequest() = ReportRequest.ShortsReport(
            reportType = reportType,
            reason = reason,
            param = ShortsReportParam(
                shortsId = param.shortsId,
            ),
        )
    }

    data class ShortsCommentReportData(
        val reportType: Int,
        val reason: String?,
        val param: ShortsCommentInput,
    ) : ReportData() {
        override fun getTypeCode() = 8
        override fun toRequest() = ReportRequest.ShortsCommentReport(
            reportType = reportType,
            reason = reason,
            param = ShortsCommentReportParam(
                shortsId = param.shortsId,
                commentId = param.commentId,
            ),
        )
    }

    data class StoryReportData(
        val reportType: Int,
        val reason: String?,
        val param: StoryInput,
    ) : ReportData() {
        override fun getTypeCode() = 9
        override fun toRequest() = ReportRequest.StoryReport(
            reportType = reportType,
            reason = reason,
            param = StoryReportParam(
                storyId = param.storyId,
            ),
        )
    }

    data class StoryCommentReportData(
        val reportType: Int,
        val reason: String?,
        val param: StoryCommentInput,
    ) : ReportData() {
        override fun getTypeCode() = 10
        override fun toRequest() = ReportRequest.StoryCommentReport(
            reportType = reportType,
            reason = reason,
            param = StoryCommentReportParam(
                storyId = param.storyId,
                commentId = param.commentId,
            ),
        )
    }

    /**
     * Must return the constant of the concrete subclass, since callers can use it to tell report
     * kinds apart without a type check.
     */
    abstract fun getTypeCode(): Int
    /**
     * Builds a new request on each call from the current fields and holds no state of its own.
     */
    abstract fun toRequest(): ReportRequest
}
