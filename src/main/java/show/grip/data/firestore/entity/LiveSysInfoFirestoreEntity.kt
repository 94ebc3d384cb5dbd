/*
 * Maps stream statistics from Firestore, such as user counts, byte rates and uptime.
 */
package show.grip.data.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties
import androidx.annotation.Keep

@IgnoreExtraProperties
@Keep
data class LiveSysInfoFirestoreEntity(
    val accUser: Long = 0,
    val byteInRate: Long = 0,
    val byteOutRate: Long = 0,
    val connUser: Long = 0,
    val streamName: String = "",
    val timestamp: Long = 0,
    val upTime: Long = 0,
    val message: String? = null
)
