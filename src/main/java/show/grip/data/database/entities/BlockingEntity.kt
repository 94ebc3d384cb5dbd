/*
 * Wraps a single user ID in an immutable data class that @Keep protects from shrinking.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class BlockingEntity(
    val userId: String
)
