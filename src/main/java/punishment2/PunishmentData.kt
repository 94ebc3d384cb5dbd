/*
 * Immutable value holding a punishment's sequence id, restriction code, title and two
 * descriptions.
 */
package punishment2

data class PunishmentData(
    val punishSeq: Long,
    val restriction: Int,
    val title: String,
    val description1: String,
    val description2: String
)
