// Stand-in for the Channel Talk chat SDK's kinds of links in messages (no registry serves the SDK).
package com.dordavel.channel.plugin.android.enumerate

enum class LinkType {
    URL,
}
