/*
 * Holds one punishment record: sequence number, type, title and two descriptions.
 */
package punishment3

data class PunishmentDomain(
    val punishSeq: Long,
    val type: PunishmentType,
    val title: String,
    val description1: String,
    val description2: String,
)
