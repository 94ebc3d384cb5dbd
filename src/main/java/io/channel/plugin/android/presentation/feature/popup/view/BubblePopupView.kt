/*
 * A bubble popup that shows an item's content card and an optional form. A link click sends a
 * marketing click event and then closes the popup. Taps on the root and the close button pass on
 * the chatId that show recorded. setPopupPosition anchors the bubble to the top or bottom of a
 * FrameLayout parent, applies the caller's vertical margin, and picks the gradient that matches.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushBubbleBinding
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.enumerate.BubblePosition
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.presentation.common.message.view.hasNoPopUpContents

internal class BubblePopupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BasePopupView<ChPluginViewPushBubbleBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChPluginViewPushBubbleBinding {
        return ChPluginViewPushBubbleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onShow(item: MessageContentItem) {
        // The content card is hidden when the item has nothing to show in a popup, but a form may
        // still appear below it.
        if (item.hasNoPopUpContents.not()) {
            binding.chCardBubblePopupContents.visibility = View.VISIBLE
            binding.chViewBubblePopup.setItem(item)
            // The link listener is set again on every show, so the click event carries the
            // marketing data of the item being shown.
            binding.chViewBubblePopup.setOnLinkClickListener { url ->
                MarketingAction.sendClickEvent(item.marketing, url)
                UserAction.closePopUp()
            }
        } else {
            binding.chCardBubblePopupContents.visibility = View.GONE
        }
        // The form layout is toggled separately from the card, so an item that has only a form
        // shows just the form.
        item.form.let { form ->
            binding.chLayoutBubblePopupForm.visibility = if (form != null) View.VISIBLE else View.GONE
            form?.let { binding.chFormBubblePopup.setItem(it, null) }
        }
    }

    override fun onHide() {
        // NOTE: do nothing
    }

    override fun setOnPopupClickListener(listener: (chatId: String) -> Unit) {
        binding.chRootBubblePopup.setOnClickListener {
            // Taps made before show or after hide are ignored because chatId is null at those
            // times.
            chatId?.let { listener.invoke(it) }
        }
    }

    override fun setOnPopupCloseButtonClickListener(listener: (chatId: String, alertLevel: AlertLevel?) -> Unit) {
        binding.chButtonPopUpClose.setOnClickListener {
            chatId?.let { listener.invoke(it, alertLevel) }
        }
    }

    /**
     * A null option falls back to the BubbleOption defaults. If this view or its container does
     * not have FrameLayout params, the method returns without changing anything.
     */
    fun setPopupPosition(bubbleOption: BubbleOption?) {
        val option = bubbleOption ?: BubbleOption()
        val rootParams = layoutParams as? FrameLayout.LayoutParams ?: return
        val containerParams = binding.chLayoutBubblePopupContainer.layoutParams as? FrameLayout.LayoutParams ?: return
        // The root's horizontal margins are copied to the container; the option supplies only the
        // vertical margin.
        val leftMargin = rootParams.leftMargin
        val rightMargin = rootParams.rightMargin
        // The 4dp padding goes on the side away from the anchored edge: bottom padding for TOP,
        // top padding for BOTTOM.
        val containerPadding = Utils.dpToPx(4f)
        when (option.position) {
            BubblePosition.TOP -> {
                rootParams.gravity = Gravity.TOP
                // toInt truncates, so a pixelsYMargin of 24.7 becomes a 24px top margin.
                containerParams.setMargins(leftMargin, option.pixelsYMargin.toInt(), rightMargin, 0)
                binding.chLayoutBubblePopupContainer.setPadding(0, 0, 0, containerPadding.toInt())
                binding.chLayoutPopupGradient.background = getThemedDrawable(
                    R.drawable.ch_plugin_background_popup_gradient_black_top_bottom
                )
            }

            BubblePosition.BOTTOM -> {
                rootParams.gravity = Gravity.BOTTOM
                containerParams.setMargins(leftMargin, 0, rightMargin, option.pixelsYMargin.toInt())
                binding.chLayoutBubblePopupContainer.setPadding(0, containerPadding.toInt(), 0, 0)
                binding.chLayoutPopupGradient.background = getThemedDrawable(
                    R.drawable.ch_plugin_background_popup_gradient_black_bottom_top
                )
            }

            else -> {
                // do nothing
            }
        }
        // Assigning layoutParams again requests a layout, which applies the changed gravity and
        // margins.
        layoutParams = rootParams
        binding.chLayoutBubblePopupContainer.layoutParams = containerParams
    }
}
