package com.zenvitec.booster.internal.feature.component

/**
 * Button settings for sharing: its label, the message to share, and whether the button is filled
 * with color.
 */
internal data class SharingButtonComponent(
    val buttonText: String,
    val shareMessage: String,
    val isColorFilled: Boolean
)
