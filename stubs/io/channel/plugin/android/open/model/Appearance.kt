// Stand-in for the Channel Talk chat SDK's appearance option (no registry serves the SDK).
package io.channel.plugin.android.open.model

enum class Appearance {
    LIGHT,
    DARK,
    SYSTEM,
}
