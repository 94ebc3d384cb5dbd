// Stand-in for the Channel Talk chat SDK's names of bindings (no registry serves the SDK): what a
// binding tied to a view or presenter is for.
package com.dordavel.channel.plugin.android.bind

enum class BindAction {
    BIND_COLOR,
    BIND_SETTINGS_PROFILE,
    BIND_USER_SETTINGS,
    BIND_USER,
    BIND_BOT,
    BIND_SOCKET,
    BIND_SOCKET_STATE,
    FETCH_LOUNGE,
    FETCH_USER_CHATS,
    GET_LOUNGE_MEDIA,
    READ_CHATS,
}
