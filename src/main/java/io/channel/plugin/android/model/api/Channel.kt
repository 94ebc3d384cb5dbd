/*
 * Derives display colors and visibility checks from a channel's color and brightness. It gives a
 * color spec that wraps the raw color and a black or white text color chosen by brightness. It
 * also has dark-mode and light-mode tests for whether the channel color would be hard to see as a
 * background or as an icon.
 */
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.R

import io.channel.plugin.android.model.color.ColorSpec

private const val BACKGROUND_BRIGHT_THRESHOLD = 0.975
private const val BACKGROUND_DARK_THRESHOLD = 0.170
private const val ICON_BRIGHT_THRESHOLD = 0.735
private const val ICON_DARK_THRESHOLD = 0.380
private const val TEXT_COLOR_BRIGHTNESS_THRESHOLD = 0.64

internal val Channel.channelColorSpec: ColorSpec.Argb
    get() = ColorSpec.Argb(color)

internal val Channel.textColorSpec: ColorSpec
    get() {
        // Brightness above 0.64, for example 0.8, picks the black text resource. At exactly 0.64
        // or below, white is used.
        val textColorResId = when (brightness > TEXT_COLOR_BRIGHTNESS_THRESHOLD) {
            true -> R.color.ch_bgtxt_absolute_black_dark
            false -> R.color.ch_bgtxt_absolute_white_dark
        }
        return ColorSpec.Semantic(textColorResId)
    }

/**
 * In dark mode, a very dark channel color (below 0.170) is flagged. In light mode, a very bright
 * one (above 0.975) is flagged.
 */
internal fun Channel.isBackgroundHardToSee(isDarkMode: Boolean): Boolean {
    return when (isDarkMode) {
        true -> brightness < BACKGROUND_DARK_THRESHOLD
        false -> brightness > BACKGROUND_BRIGHT_THRESHOLD
    }
}

/**
 * Icons use wider margins than backgrounds. For example, brightness 0.8 is hard to see in light
 * mode as an icon, but not as a background.
 */
internal fun Channel.isIconHardToSee(isDarkMode: Boolean): Boolean {
    return when (isDarkMode) {
        true -> brightness < ICON_DARK_THRESHOLD
        false -> brightness > ICON_BRIGHT_THRESHOLD
    }
}
