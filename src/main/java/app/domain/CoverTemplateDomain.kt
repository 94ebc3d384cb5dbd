/*
 * Holds one cover template's path, sequence number, title and two timestamps.
 */
package app.domain

data class CoverTemplateDomain(
    val coverPath: String,
    val coverSeq: Int,
    val createdAt: Long,
    val modifiedAt: Long,
    val title: String
)
