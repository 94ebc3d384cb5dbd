package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.content.Intent

/**
 * Button settings for sharing: its label, the message to share, and whether the button is filled
 * with color.
 */
internal data class SharingButtonComponent(
    val buttonText: String,
    val shareMessage: String,
    val isColorFilled: Boolean
)

/**
 * Opens the system share sheet with the share message as plain text.
 */
internal fun SharingButtonComponent.share(context: Context) {
    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, shareMessage)
    }
    context.startActivity(Intent.createChooser(sendIntent, buttonText))
}
