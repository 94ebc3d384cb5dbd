/*
 * Groups a background, gradient and icon color int into one immutable value with structural
 * equality.
 */
package io.channel.plugin.android.model.color

internal data class ChannelButtonColorSet(
    val backgroundColor: Int,
    val gradientColor: Int,
    val iconColor: Int
)
