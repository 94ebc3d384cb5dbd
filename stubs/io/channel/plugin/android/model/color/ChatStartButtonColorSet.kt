// Stand-in for the Channel Talk chat SDK's colours of the new-chat button (no registry serves the
// SDK): its text and icon colour, and the two ends of its background gradient.
package io.channel.plugin.android.model.color

internal data class ChatStartButtonColorSet(
    val textColor: ColorSpec,
    val backColor: ColorSpec,
    val gradientColor: ColorSpec,
)
