/*
 * Holds the plugin key, member id and optional profile that ChannelBoot.buildConfig turns into a
 * BootConfig.
 */
package app.boot

data class BootConfigExt(
    val pluginKey: String = "YOUR_CHANNEL_PLUGIN_KEY",
    val memberId: String?,
    val profile: ProfileExt?,
)
