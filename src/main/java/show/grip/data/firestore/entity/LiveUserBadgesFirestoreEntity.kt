/*
 * Holds an optional list of badge strings mapped from Firestore.
 */
package show.grip.data.firestore.entity

import androidx.annotation.Keep

@Keep
data class LiveUserBadgesFirestoreEntity(
    val badges: List<String>? = null
)
