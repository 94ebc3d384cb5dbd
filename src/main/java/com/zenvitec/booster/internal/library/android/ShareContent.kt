/*
 * Opens the system share chooser for a piece of content and shows a toast when no activity can
 * take it.
 */
package com.zenvitec.booster.internal.library.android

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.library.logger.BuzzLog

internal fun shareContent(
    context: Context,
    type: String,
    content: String,
) {
    try {
        val shareIntent =
            Intent(Intent.ACTION_SEND).apply {
                this.type = type
                // Only "text/plain" gets the content as EXTRA_TEXT. Other types are logged and
                // shared with no payload.
                if (type == "text/plain") {
                    putExtra(Intent.EXTRA_TEXT, content)
                } else {
                    BuzzLog.d("shareContent", "type is not supported: $type")
                }
            }
        // A null title leaves the chooser with its default heading.
        context.startActivity(Intent.createChooser(shareIntent, null))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            context,
            R.string.bst_share_failed_message,
            Toast.LENGTH_SHORT,
        ).show()
    }
}
