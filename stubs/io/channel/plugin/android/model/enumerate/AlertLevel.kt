// Stand-in for the Channel Talk chat SDK's alert level of a chat (no registry serves the SDK).
package io.channel.plugin.android.model.enumerate

enum class AlertLevel {
    Alert,
}
