// Stand-in for the Channel Talk chat SDK's socket states (no registry serves the SDK).
package com.dordavel.channel.plugin.android.enumerate

enum class SocketStatus {
    DISCONNECTED,
    READY,
}
