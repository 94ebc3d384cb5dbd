// Stand-in for the Channel Talk chat SDK's expected response delay of a channel (no registry serves
// the SDK, no chat server is here): the channel's delay value, its short text key, its icon and icon
// colour. An unknown or missing value reads as Normal.
package io.channel.plugin.android.enumerate

import com.dordavel.channel.plugin.android.R

enum class ExpectedResponseDelay(val value: String, val shortKey: String, val iconId: Int, val iconColorId: Int) {
    Instant("instant", "ch.response_status.instant", R.drawable.ch_icon_lightning_filled, R.color.ch_bgtxt_green_normal),
    Normal("normal", "ch.response_status.normal", R.drawable.ch_icon_clock, R.color.ch_bgtxt_green_normal),
    Delayed("delayed", "ch.response_status.delayed", R.drawable.ch_icon_clock, R.color.ch_bgtxt_orange_normal);

    companion object {
        @JvmStatic
        fun fromValue(value: String?): ExpectedResponseDelay = values().find { it.value == value } ?: Normal
    }
}
