// Stand-in for the Channel Talk chat SDK's screen transition option (no registry serves the SDK).
package com.dordavel.channel.plugin.android.enumerate

enum class Transition {
    NONE,
    SLIDE_FROM_RIGHT,
    SLIDE_FROM_BOTTOM,
}
