/*
 * Base class for the popup views. show() makes the view visible and records the item's chatId and
 * alertLevel, then calls the subclass's onShow. hide() makes the view gone, clears both fields,
 * then calls onHide.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewbinding.ViewBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem

internal abstract class BasePopupView<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseView<T>(context, attrs, defStyleAttr) {
    var chatId: String? = null

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    var alertLevel: AlertLevel? = null

    abstract fun setOnPopupClickListener(listener: (chatId: String) -> Unit)
    abstract fun setOnPopupCloseButtonClickListener(listener: (chatId: String, alertLevel: AlertLevel?) -> Unit)
    abstract fun onShow(item: MessageContentItem)
    abstract fun onHide()

    /**
     * The fields are set before onShow, so a subclass can read chatId and alertLevel while it
     * fills itself from the item.
     */
    fun show(item: MessageContentItem) {
        visibility = View.VISIBLE
        chatId = item.chatId
        alertLevel = item.alertLevel

        onShow(item)
    }

    /**
     * Once chatId is cleared, the subclasses' click handlers do nothing until the next show.
     */
    fun hide() {
        visibility = View.GONE
        chatId = null
        alertLevel = null

        onHide()
    }
}
