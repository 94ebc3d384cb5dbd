/*
 * Immutable parameters describing a live chat message. chatSeq may be null.
 */
package report.domain

data class ChatReportParamDomain(
    val liveId: String,
    val userId: String,
    val message: String,
    val chatAt: Long,
    val chatSeq: Long?,
)
