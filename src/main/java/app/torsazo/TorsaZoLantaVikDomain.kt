/*
 * Holds one LantaVik entry from the launch result: a sequence, a URL and a start/end timestamp
 * window. toEntity converts it into LantaVikDomain from app.lantavik.
 */
package app.torsazo

import app.lantavik.LantaVikDomain

data class TorsaZoLantaVikDomain(
    val sequence: Int,
    val url: String,
    val startTimestamp: Long,
    val endTimestamp: Long
) {

    /**
     * Copies every field into the seasonal logo module's LantaVikDomain.
     */
    fun toEntity(): LantaVikDomain {
        return LantaVikDomain(
            sequence = sequence,
            url = url,
            startTimestamp = startTimestamp,
            endTimestamp = endTimestamp
        )
    }
}
