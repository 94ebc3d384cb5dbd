// Stand-in for the Channel Talk chat SDK's dialog builder (no registry serves the SDK): an alert
// dialog with a title, a description and up to two buttons (the first as negative, the second as
// positive), each running its click action; the button colours are not drawn.
package com.dordavel.channel.plugin.android.view.dialog

import android.app.AlertDialog
import android.content.Context
import com.dordavel.channel.plugin.android.enumerate.ButtonType
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.model.color.ColorSpec

class ChannelDialog(private val context: Context) {
    private val builder = AlertDialog.Builder(context)
    private var buttonCount = 0
    private var canceledOnTouchOutside = true

    fun setTitle(title: String): ChannelDialog = apply { builder.setTitle(title) }

    fun setDescription(description: String): ChannelDialog = apply { builder.setMessage(description) }

    internal fun addButton(
        text: String,
        @Suppress("UNUSED_PARAMETER") backgroundColor: ColorSpec,
        @Suppress("UNUSED_PARAMETER") textColor: ColorSpec,
        onClick: () -> Unit,
    ): ChannelDialog = apply {
        if (buttonCount++ == 0) {
            builder.setNegativeButton(text) { _, _ -> onClick() }
        } else {
            builder.setPositiveButton(text) { _, _ -> onClick() }
        }
    }

    /** A standard button: its text, and it only closes the dialog. */
    fun addButton(type: ButtonType): ChannelDialog = apply {
        val text = ResUtils.getString(context, type.translationKey)
        if (buttonCount++ == 0) builder.setNegativeButton(text, null) else builder.setPositiveButton(text, null)
    }

    fun allowBackpress(allow: Boolean): ChannelDialog = apply { builder.setCancelable(allow) }

    fun setCanceledOnTouchOut(canceled: Boolean): ChannelDialog = apply { canceledOnTouchOutside = canceled }

    fun show() {
        builder.create().apply { setCanceledOnTouchOutside(canceledOnTouchOutside) }.show()
    }
}
