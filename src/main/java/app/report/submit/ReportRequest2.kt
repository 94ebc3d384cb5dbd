/*
 * Turns a reported target into the ReportData subtype for its kind, pairing the target's keys with
 * the reason and detail currently held. A caller sets reason (and detail for ETC) first, then
 * calls create with the target.
 */
package app.report.submit

import app.model5.ReportDomain
import app.report.ReportData
import app.review.report.ReviewCommentReportParamData
import app.review.report.ReviewReportParamData
import report.domain.ChatReportParamDomain
import report.domain.ContentCommentReportParamDomain
import report.domain.ContentReportParamDomain
import report.domain.ShortsCommentReportParamDomain
import report.domain.ShortsReportParamDomain
import report.domain.StoryCommentReportParamDomain
import report.domain.StoryReportParamDomain
import show.grip.domain.model.ReportType

/**
 * Builds the report of one target from the reason and detail set last: the reason's code is the
 * report type, the detail is sent as the reason text.
 */
class ReportRequest2 {
    /**
     * Must be set before any create; reading it while unset throws
     * UninitializedPropertyAccessException. Only its code goes into the report.
     */
    lateinit var reason: ReportType
    /**
     * Passed on as is, so it is null when no text was written.
     */
    var detail: String? = null

    /**
     * The overload is picked by the static type of the target, so a caller holding only a
     * ReportDomain must narrow it first. Each builder reads reason and detail at call time, so
     * changing them after create does not alter a report already built.
     */
    fun create(target: ReportDomain.ContentReportDomain) =
        ReportData.ContentReportData(reason.code, detail, ContentReportParamDomain(target.contentId, target.duration))

    fun create(target: ReportDomain.ContentCommentReportDomain) =
        ReportData.ContentCommentReportData(reason.code, detail, ContentCommentReportParamDomain(target.contentId, target.commentSeq))

    fun create(target: ReportDomain.ChatReportDomain) =
        ReportData.ChatReportData(
            reason.code, detail,
            ChatReportParamDomain(target.liveId, target.userId, target.message, target.chatAt, target.chatSeq)
        )

    fun create(target: ReportDomain.ShortsReportDomain) =
        ReportData.ShortsReportData(reason.code, detail, ShortsReportParamDomain(target.shortsId))

    fun create(target: ReportDomain.ShortsCommentReportDomain) =
        ReportData.ShortsCommentReportData(reason.code, detail, ShortsCommentReportParamDomain(target.shortsId, target.shortsCommentSeq))

    fun create(target: ReportDomain.ReviewReportDomain) =
        ReportData.ReviewReportData(reason.code, detail, ReviewReportParamData(target.reviewSeq))

    fun create(target: ReportDomain.ReviewCommentReportDomain) =
        ReportData.ReviewCommentReportData(reason.code, detail, ReviewCommentReportParamData(target.reviewSeq, target.commentSeq))

    fun create(target: ReportDomain.StoryReportDomain) =
        ReportData.StoryReportData(reason.code, detail, StoryReportParamDomain(target.storyId))

    fun create(target: ReportDomain.StoryCommentReportDomain) =
        ReportData.StoryCommentReportData(reason.code, detail, StoryCommentReportParamDomain(target.storyId, target.storyCommentSeq))
}
