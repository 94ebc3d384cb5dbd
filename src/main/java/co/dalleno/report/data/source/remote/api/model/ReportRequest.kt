/*
 * Models a report submission as one sealed type with nine data subclasses, one per reported target
 * kind (chat, content, review, shorts, story, and their comments). Each subclass carries the
 * shared reportType and reason plus one param object for its target. A `when` expression over
 * ReportRequest must therefore cover all nine cases, and adding a subclass stops such a `when`
 * compiling until it is handled.
 */
package co.dalleno.report.data.source.remote.api.model

import androidx.annotation.Keep

import co.dalleno.report.data.source.remote.api.model.param.ChatReportParam
import co.dalleno.report.data.source.remote.api.model.param.ContentCommentReportParam
import co.dalleno.report.data.source.remote.api.model.param.ContentReportParam
import co.dalleno.report.data.source.remote.api.model.param.ReviewCommentReportParam
import co.dalleno.report.data.source.remote.api.model.param.ReviewReportParam
import co.dalleno.report.data.source.remote.api.model.param.ShortsCommentReportParam
import co.dalleno.report.data.source.remote.api.model.param.ShortsReportParam
import co.dalleno.report.data.source.remote.api.model.param.StoryCommentReportParam
import co.dalleno.report.data.source.remote.api.model.param.StoryReportParam

@Keep
sealed class ReportRequest {
    /**
     * Plain Int with no range check here, so any value is accepted.
     */
    abstract val reportType: Int
    /**
     * Nullable, so a report can be built without reason text.
     */
    abstract val reason: String?

    @Keep
    data class ChatReport(
        override val reportType: Int,
        override val reason: String?,
        val chatReportParam: ChatReportParam
    ) : ReportRequest()

    /**
     * Each subclass declares both overrides in its constructor, so data-class equals, copy and
     * toString include them alongside the param.
     */
    @Keep
    data class ContentCommentReport(
        override val reportType: Int,
        override val reason: String?,
        val contentCommentReportParam: ContentCommentReportParam
    ) : ReportRequest()

    @Keep
    data class ContentReport(
        override val reportType: Int,
        override val reason: String?,
        val contentReportParam: ContentReportParam
    ) : ReportRequest()

    @Keep
    data class ReviewCommentReport(
        override val reportType: Int,
        override val reason: String?,
        val reviewCommentReportParam: ReviewCommentReportParam
    ) : ReportRequest()

    @Keep
    data class ReviewReport(
        override val reportType: Int,
        override val reason: String?,
        val reviewReportParam: ReviewReportParam
    ) : ReportRequest()

    @Keep
    data class ShortsCommentReport(
        override val reportType: Int,
        override val reason: String?,
        val shortsCommentReportParam: ShortsCommentReportParam
    ) : ReportRequest()

    @Keep
    data class ShortsReport(
        override val reportType: Int,
        override val reason: String?,
        val shortsReportParam: ShortsReportParam
    ) : ReportRequest()

    @Keep
    data class StoryCommentReport(
        override val reportType: Int,
        override val reason: String?,
        val storyCommentReportParam: StoryCommentReportParam
    ) : ReportRequest()

    /**
     * The param property name differs per subclass, so code that reads the target must first match
     * on the subclass.
     */
    @Keep
    data class StoryReport(
        override val reportType: Int,
        override val reason: String?,
        val storyReportParam: StoryReportParam
    ) : ReportRequest()
}
