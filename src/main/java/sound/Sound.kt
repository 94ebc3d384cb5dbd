/*
 * Holds a sound's resource id, display name and availability flag.
 */
package sound

data class Sound(
    val resource: Int,
    val displayName: String,
    val isExist: Boolean,
)
