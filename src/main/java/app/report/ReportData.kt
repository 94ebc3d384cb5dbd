/*
 * Models a single report against a chat message, content, review, shorts or story item, or against
 * a comment on any of these except chat. It converts each report into the matching ReportRequest
 * for the remote API. Each subclass carries the chosen reportType, an optional reason, and a
 * parameter object whose fields are copied one by one into the API param type. Because the
 * hierarchy is sealed, a when-expression over ReportData can cover every kind exhaustively.
 */
package app.report

import app.review.report.ReviewCommentReportParamData
import app.review.report.ReviewReportParamData
import report.domain.ChatReportParamDomain
import report.domain.ContentCommentReportParamDomain
import report.domain.ContentReportParamDomain
import report.domain.ShortsCommentReportParamDomain
import report.domain.ShortsReportParamDomain
import report.domain.StoryCommentReportParamDomain
import report.domain.StoryReportParamDomain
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
 * The type codes in use are 1, 2, 3, 4, 5, 7, 8, 9 and 10, one per subclass. No subclass returns
 * 6.
 */
sealed class ReportData {
    data class ChatReportData(
        val reportType: Int,
        val reason: String?,
        val param: ChatReportParamDomain,
    ) : ReportData() {
        override fun getTypeCode() = 2
        /**
         * Copies liveId, userId, message, chatAt and chatSeq field by field. The reason is passed
         * through unchanged, null included.
         */
        override fun toRequest() = ReportRequest.ChatReport(
            reportType = reportType,
            reason = reason,
            chatReportParam = ChatReportParam(
                liveId = param.liveId,
                userId = param.userId,
                message = param.message,
                chatAt = param.chatAt,
                chatSeq = param.chatSeq,
            ),
        )
    }

    data class ContentReportData(
        val reportType: Int,
        val reason: String?,
        val param: ContentReportParamDomain,
    ) : ReportData() {
        override fun getTypeCode() = 1
        /**
         * Only contentId and duration are forwarded to the API param.
         */
        override fun toRequest() = ReportRequest.ContentReport(
            reportType = reportType,
            reason = reason,
            contentReportParam = ContentReportParam(
                contentId = param.contentId,
                duration = param.duration,
            ),
        )
    }

    data class ContentCommentReportData(
        val reportType: Int,
        val reason: String?,
        val param: ContentCommentReportParamDomain,
    ) : ReportData() {
        override fun getTypeCode() = 3
        /**
         * The comment is addressed by its parent contentId together with commentSeq, so both
         * values must refer to the same content.
         */
        override fun toRequest() = ReportRequest.ContentCommentReport(
            reportType = reportType,
            reason = reason,
            contentCommentReportParam = ContentCommentReportParam(
                contentId = param.contentId,
                commentSeq = param.commentSeq,
            ),
        )
    }

    data class ReviewReportData(
        val reportType: Int,
        val reason: String?,
        val param: ReviewReportParamData,
    ) : ReportData() {
        /**
         * Unlike the other kinds, the review params are taken from the app.review.report data
         * types rather than the report.domain package. The mapping is still a plain field copy.
         */
        override fun getTypeCode() = 4
        override fun toRequest() = ReportRequest.ReviewReport(
            reportType = reportType,
            reason = reason,
            reviewReportParam = ReviewReportParam(
                reviewSeq = param.reviewSeq,
            ),
        )
    }

    data class ReviewCommentReportData(
        val reportType: Int,
        val reason: String?,
        val param: ReviewCommentReportParamData,
    ) : ReportData() {
        override fun getTypeCode() = 5
        /**
         * The comment is identified by reviewSeq and commentSeq together.
         */
        override fun toRequest() = ReportRequest.ReviewCommentReport(
            reportType = reportType,
            reason = reason,
            reviewCommentReportParam = ReviewCommentReportParam(
                reviewSeq = param.reviewSeq,
                commentSeq = param.commentSeq,
            ),
        )
    }

    data class ShortsReportData(
        val reportType: Int,
        val reason: String?,
        val param: ShortsReportParamDomain,
    ) : ReportData() {
        /**
         * The codes jump from 5 to 7 here.
         */
        override fun getTypeCode() = 7
        override fun toRequest() = ReportRequest.ShortsReport(
            reportType = reportType,
            reason = reason,
            shortsReportParam = ShortsReportParam(
                shortsId = param.shortsId,
            ),
        )
    }

    data class ShortsCommentReportData(
        val reportType: Int,
        val reason: String?,
        val param: ShortsCommentReportParamDomain,
    ) : ReportData() {
        override fun getTypeCode() = 8
        /**
         * The API field is shortsCommentSeq, the same name as the domain field, whereas the
         * content and review comment params use commentSeq.
         */
        override fun toRequest() = ReportRequest.ShortsCommentReport(
            reportType = reportType,
            reason = reason,
            shortsCommentReportParam = ShortsCommentReportParam(
                shortsId = param.shortsId,
                shortsCommentSeq = param.shortsCommentSeq,
            ),
        )
    }

    data class StoryReportData(
        val reportType: Int,
        val reason: String?,
        val param: StoryReportParamDomain,
    ) : ReportData() {
        override fun getTypeCode() = 9
        /**
         * The storyId alone identifies the reported story.
         */
        override fun toRequest() = ReportRequest.StoryReport(
            reportType = reportType,
            reason = reason,
            storyReportParam = StoryReportParam(
                storyId = param.storyId,
            ),
        )
    }

    data class StoryCommentReportData(
        val reportType: Int,
        val reason: String?,
        val param: StoryCommentReportParamDomain,
    ) : ReportData() {
        override fun getTypeCode() = 10
        /**
         * Code 10 is the highest used in the hierarchy.
         */
        override fun toRequest() = ReportRequest.StoryCommentReport(
            reportType = reportType,
            reason = reason,
            storyCommentReportParam = StoryCommentReportParam(
                storyId = param.storyId,
                storyCommentSeq = param.storyCommentSeq,
            ),
        )
    }

    /**
     * Returns the numeric kind of the report, fixed per subclass. It is separate from reportType,
     * which each instance carries exactly as it was given.
     */
    abstract fun getTypeCode(): Int
    /**
     * Builds fresh ReportRequest and param objects from the current property values on every call.
     * A copy() with changed fields therefore yields a request that reflects those changes.
     */
    abstract fun toRequest(): ReportRequest
}
