// Stand-in for the Channel Talk chat SDK's messenger events told to the app (no registry serves the SDK).
package com.dordavel.channel.plugin.android.enumerate

enum class ActionType {
    MESSENGER_CLOSED,
}
