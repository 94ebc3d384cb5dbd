/*
 * Sealed set of report targets, each holding the identifiers of one kind of reportable item, and
 * every target is also a PlaybackEntity; an exhaustive when over ReportEntity must handle all nine
 * subclasses.
 */
package app.model6

sealed class ReportEntity : PlaybackEntity {

    /**
     * The duration defaults to null, so a content report can be built from its id alone.
     */
    data class ContentReportEntity(
        val contentId: String,
        val duration: Int? = null,
    ) : ReportEntity()

    data class ShortsReportEntity(
        val shortsId: String,
    ) : ReportEntity()

    data class ReviewReportEntity(
        val reviewSeq: Long = 0L,
    ) : ReportEntity()

    /**
     * Every field has a default, so the no-argument constructor builds an instance with an empty
     * id and zero sequence.
     */
    data class ShortsCommentReportEntity(
        val shortsId: String = "",
        val shortsCommentSeq: Long = 0L,
    ) : ReportEntity()

    data class ContentCommentReportEntity(
        val contentId: String = "",
        val commentSeq: Long = 0L,
    ) : ReportEntity()

    data class ReviewCommentReportEntity(
        val reviewSeq: Long = 0L,
        val commentSeq: Long = 0L,
    ) : ReportEntity()

    data class StoryReportEntity(
        val storyId: String,
    ) : ReportEntity()

    data class StoryCommentReportEntity(
        val storyId: String,
        val storyCommentSeq: Long,
    ) : ReportEntity()

    /**
     * A chat line is identified by its live id, author, text and time; the sequence number may be
     * null.
     */
    data class ChatReportEntity(
        val liveId: String = "",
        val userId: String = "",
        val message: String = "",
        val chatAt: Long = 0L,
        val chatSeq: Long? = null,
    ) : ReportEntity()
}
