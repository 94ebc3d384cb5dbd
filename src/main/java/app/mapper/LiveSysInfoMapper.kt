/*
 * Copies a Firestore live system info document (user counts, byte in and out rates, stream name,
 * timestamp, uptime and message) into the domain model, one field at a time, without conversion.
 */
package app.mapper

import app.convert.Mapper
import app.model7.LiveSysInfo
import show.grip.data.firestore.entity.LiveSysInfoFirestoreEntity

class LiveSysInfoMapper constructor(

) : Mapper<LiveSysInfoFirestoreEntity, LiveSysInfo> {

    override fun map(from: LiveSysInfoFirestoreEntity) = from.run {
        LiveSysInfo(
            accUser = accUser,
            byteInRate = byteInRate,
            byteOutRate = byteOutRate,
            connUser = connUser,
            streamName = streamName,
            timestamp = timestamp,
            upTime = upTime,
            message = message
        )
    }
}
