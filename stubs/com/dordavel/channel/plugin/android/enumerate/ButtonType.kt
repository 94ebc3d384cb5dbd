// Stand-in for the Channel Talk chat SDK's standard dialog buttons (no registry serves the SDK).
package com.dordavel.channel.plugin.android.enumerate

enum class ButtonType(val translationKey: String) {
    CANCEL("ch.button_cancel"),
}
