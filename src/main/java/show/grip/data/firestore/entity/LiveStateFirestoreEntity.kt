/*
 * Maps a live-state document; state falls back to the WAIT code when missing.
 */
package show.grip.data.firestore.entity

import androidx.annotation.Keep
import show.grip.domain.model.LiveStateType

@Keep
data class LiveStateFirestoreEntity(
    val msg: String? = null,
    val state: Int = LiveStateType.WAIT.code,
    val timestamp: Long = 0
)
