/*
 * Shows a form message as a bubble, with a title, a question count and an optional badge. The icon
 * tint and card background come from a colour binding that ColorSelector registers each time the
 * view is attached, and its callback applies both colours. setItem fills the texts from the form's
 * inputs. It also toggles the badge container together with the alert and unread indicators inside
 * it.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChViewBubbleFormBinding
import com.dordavel.channel.plugin.android.util.Utils

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.selector.ColorSelector

internal class FormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewBubbleFormBinding>(context, attrs, defStyleAttr) {

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    override fun initBinding(): ChViewBubbleFormBinding {
        return ChViewBubbleFormBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Registers a new colour binding on every attach; the callback tints the icon with textColor
     * and fills the card with backColor.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ColorSelector.bindFormSubmitButtonColorSet(context) { colorSet ->
            binding.chImageBubbleForm.setTint(colorSet.textColor)
            binding.chCardBubbleForm.setCardBackgroundColor(colorSet.backColor)
        }.bind(this, BindAction.BIND_COLOR)
    }

    fun setItem(form: Form, badgeItem: BadgeItem?) {
        // A form with no inputs leaves the title empty, because getOrNull yields null.
        binding.chTextBubbleFormTitle.text = form.inputs.getOrNull(0)?.label
        // With three inputs, the question_count template is formatted with 3. Zero or one input
        // falls back to the single-question string.
        binding.chTextBubbleFormDescription.text = if (form.inputs.size > 1) {
            val description = translate("ch.popup.question_count", context)
            String.format(description, form.inputs.size)
        } else {
            translate("ch.popup.question", context)
        }

        // Hiding the whole container for a null badge also hides both indicators, whatever the
        // when block below sets.
        binding.chLayoutBubbleFormBadge.run {
            if (badgeItem != null) visibility = View.VISIBLE
            else visibility = View.GONE
        }

        // Both indicators are set in each branch so that only one is ever visible when the view is
        // bound again.
        when (badgeItem) {
            is BadgeItem.Alert -> {
                binding.chBadgeBubbleFormUnread.visibility = View.GONE
                binding.chBadgeBubbleFormAlert.visibility = View.VISIBLE
                binding.chBadgeBubbleFormAlert.text =
                        Utils.getCount(badgeItem.alert, true)
            }
            is BadgeItem.Unread -> {
                binding.chBadgeBubbleFormUnread.visibility = View.VISIBLE
                binding.chBadgeBubbleFormAlert.visibility = View.GONE
            }
            null -> {
                binding.chBadgeBubbleFormUnread.visibility = View.GONE
                binding.chBadgeBubbleFormAlert.visibility = View.GONE
            }
        }
    }
}
