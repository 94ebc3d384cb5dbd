// Stand-in for the Channel Talk chat SDK's boot result (see ChannelIO.kt); no registry serves the SDK.
package com.dordavel.channel.plugin.android.open.enumerate

enum class BootStatus {
    SUCCESS,

    /** The stand-in's only answer: there is no chat service to boot into. */
    NOT_INITIALIZED,
}
