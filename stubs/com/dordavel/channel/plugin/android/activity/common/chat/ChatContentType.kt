// Stand-in for the Channel Talk chat SDK's chat kind (no registry serves the SDK).
package com.dordavel.channel.plugin.android.activity.common.chat

enum class ChatContentType {
    USER_CHAT,
}
