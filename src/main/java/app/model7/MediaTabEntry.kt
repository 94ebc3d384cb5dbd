/*
 * One media tab's identity, name, scheme, flags, cursor and its media entries.
 */
package app.model7

data class MediaTabEntry(
    val entryId: Long,
    val tabSeq: Long,
    val tabName: String,
    val cursor: Long,
    val more: Boolean,
    val scheme: String,
    val isRanking: Boolean,
    val mediaList: List<MediaEntry>,
)
