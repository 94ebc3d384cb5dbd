/*
 * Describes what a user is reporting, with one subclass per target such as content, reviews,
 * stories, shorts, their comments or live chat messages. Callers hold a ReportDomain and call
 * toRequest to get the matching ReportEntity. Each subclass copies its fields unchanged into the
 * entity of the same kind, so the request carries exactly what the domain object held.
 */
package app.model5

import app.model6.ReportEntity

sealed class ReportDomain {
    /**
     * Each subclass maps to exactly one ReportEntity subtype, chosen by its own override.
     */
    abstract fun toRequest(): ReportEntity

    /**
     * Duration is optional and defaults to null.
     */
    data class ContentReportDomain(
        val contentId: String,
        val duration: Int? = null
    ) : ReportDomain() {
        override fun toRequest(): ReportEntity =
            ReportEntity.ContentReportEntity(contentId, duration)
    }

    /**
     * Both fields have defaults, so this can be built with no arguments, unlike
     * ContentReportDomain whose contentId is required.
     */
    data class ContentCommentReportDomain(
        val contentId: String = "",
        val commentSeq: Long = 0
    ) : ReportDomain() {
        override fun toRequest(): ReportEntity =
            ReportEntity.ContentCommentReportEntity(contentId, commentSeq)
    }

    data class ReviewReportDomain(
        val reviewSeq: Long = 0,
    ) : ReportDomain() {
        override fun toRequest(): ReportEntity = ReportEntity.ReviewReportEntity(reviewSeq)
    }

    data class ReviewCommentReportDomain(
        val reviewSeq: Long = 0,
        val commentSeq: Long = 0
    ) : ReportDomain() {
        override fun toRequest(): ReportEntity =
            ReportEntity.ReviewCommentReportEntity(reviewSeq, commentSeq)
    }

    data class StoryReportDomain(val storyId: String) : ReportDomain() {
        override fun toRequest(): ReportEntity =
            ReportEntity.StoryReportEntity(storyId)
    }

    // 스토리 댓글 신고
    data class StoryCommentReportDomain(
        val storyId: String,
        val storyCommentSeq: Long
    ) : ReportDomain() {
        override fun toRequest(): ReportEntity =
            ReportEntity.StoryCommentReportEntity(storyId, storyCommentSeq)
    }

    // 쇼츠
    data class ShortsReportDomain(val shortsId: String) : ReportDomain() {
        override fun toRequest(): ReportEntity =
            ReportEntity.ShortsReportEntity(shortsId)
    }

    /**
     * Like the content comment report, both fields have defaults.
     */
    data class ShortsCommentReportDomain(
        val shortsId: String = "",
        val shortsCommentSeq: Long = 0
    ) : ReportDomain() {
        override fun toRequest(): ReportEntity =
            ReportEntity.ShortsCommentReportEntity(shortsId, shortsCommentSeq)
    }

    // Chat
    data class ChatReportDomain(
        val liveId: String = "",
        val userId: String = "",
        val message: String = "",
        val chatAt: Long = 0L,
        val chatSeq: Long? = null,
    ) : ReportDomain() {
        /**
         * Fields are passed by position in declared order, so reordering parameters on either side
         * silently swaps values of the same type.
         */
        override fun toRequest(): ReportEntity =
            ReportEntity.ChatReportEntity(
                liveId, userId, message, chatAt, chatSeq
            )
    }
}
