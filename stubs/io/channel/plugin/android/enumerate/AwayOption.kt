// Stand-in for the Channel Talk chat SDK's away option of a channel (no registry serves the SDK, no
// chat server is here): what the channel shows while out of operation.
package io.channel.plugin.android.enumerate

enum class AwayOption {
    ACTIVE,
    DISABLED,
    HIDDEN,
}
