/*
 * Holds the name and custom properties that ChannelBoot.buildConfig copies into a messenger
 * profile.
 */
package app.boot

data class ProfileExt(
    val name: String?,
    val properties: Map<String, Any?>?,
)
