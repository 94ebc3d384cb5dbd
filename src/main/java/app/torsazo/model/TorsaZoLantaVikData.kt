/*
 * Immutable image entry built by TorsaZoResultData.Mapper from each lantaVikList item.
 */
package app.torsazo.model

internal data class TorsaZoLantaVikData(
    val sequence: Int,
    val url: String,
    val startTimestamp: Long,
    val endTimestamp: Long
)
