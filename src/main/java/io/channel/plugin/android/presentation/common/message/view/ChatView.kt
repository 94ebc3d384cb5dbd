/*
 * Renders one chat-list row from a BaseMessageContentItem: avatar, sender name, relative time, a
 * single message preview and an optional badge. setItem hides all three preview views first.
 * setText then makes exactly one of them visible, picked by the first content kind that matches,
 * and setBadge shows an alert count, an unread dot or neither. Three XML attributes are read once
 * at construction. They decide whether block and web-page content is flattened to plain text, and
 * how many lines and new lines the block view may show.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewChatMessageBinding
import com.dordavel.channel.plugin.android.enumerate.LinkType
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.Utils

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import io.channel.plugin.android.util.FileTextFormatUtils
import io.channel.plugin.android.util.TimeUtils

internal class ChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewChatMessageBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChViewChatMessageBinding {
        return ChViewChatMessageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * When true, block messages and web-page messages are shown as plain text in place of the rich
     * block view or the clickable link.
     */
    private var offRenderBlocks: Boolean = false
    /**
     * Only applied, as maxLines, when blocks go through setTextBlocks; every plain-text preview is
     * left without this limit.
     */
    private var maxLineMessageOnlyText: Int = DefaultMaxLineMessageOnlyText
    /**
     * Keeps the no-limit sentinel unless the attribute is given, and only a non-sentinel value is
     * pushed to the block view.
     */
    private var maxNewLines: Int = IgnoreMaxNewLines

    init {
        // A view built in code without attributes keeps all three defaults: blocks rendered, two
        // lines, no new-line limit.
        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.ChatView)
            offRenderBlocks = ta.getBoolean(R.styleable.ChatView_ch_cv_offRenderBlocks, false)
            maxLineMessageOnlyText =
                    ta.getInt(R.styleable.ChatView_ch_cv_maxLineMessageOnlyText, DefaultMaxLineMessageOnlyText)
            maxNewLines = ta.getInt(R.styleable.ChatView_ch_cv_maxNewLines, IgnoreMaxNewLines)
            // With the -1 sentinel, the block view's own new-line setting is left untouched.
            if (maxNewLines != IgnoreMaxNewLines) {
                binding.chTextChatItemMessageBlock.maxNewLines = maxNewLines
            }
            // All values are read before recycling, since the TypedArray must not be used
            // afterwards.
            ta.recycle()
        }
    }

    private fun setBadge(badgeItem: BadgeItem?) {
        // Each branch sets both indicators, so whatever a previous item showed is replaced and the
        // alert count and the unread dot never appear together.
        when (badgeItem) {
            is BadgeItem.Alert -> {
                binding.chViewChatItemUnread.visibility = View.GONE
                binding.chTextChatItemAlert.visibility = View.VISIBLE
                binding.chTextChatItemAlert.text = Utils.getCount(badgeItem.alert, true)
            }
            is BadgeItem.Unread -> {
                binding.chViewChatItemUnread.visibility = View.VISIBLE
                binding.chTextChatItemAlert.visibility = View.GONE
            }
            null -> {
                binding.chViewChatItemUnread.visibility = View.GONE
                binding.chTextChatItemAlert.visibility = View.GONE
            }
        }
    }

    /**
     * Expects the three preview views to be hidden already. It checks in order (deleted, blocks,
     * buttons, files, web page with preview URL, form, plain text) and makes the first match's
     * view visible.
     */
    private fun setText(item: BaseMessageContentItem) {
        if (item.isMessageDeleted) {
            binding.chTextChatItemMessagePlainText.run {
                visibility = View.VISIBLE
                text = ResUtils.getString(this@ChatView.context, "ch.message_stream.message.deleted_message")
            }
        } else {
            if (!item.blocks.isNullOrEmpty()) {
                if (offRenderBlocks) {
                    binding.chTextChatItemMessagePlainText.run {
                        visibility = View.VISIBLE
                        text = item.plainText
                    }
                } else {
                    binding.chTextChatItemMessageBlock.visibility = View.VISIBLE
                    setTextBlocks(item.blocks, maxLineMessageOnlyText)
                }
            } else if (!item.buttons.isNullOrEmpty()) {
                binding.chTextChatItemMessagePlainText.run {
                    visibility = View.VISIBLE
                    // For example, buttons titled Yes and No give "[Yes], [No]".
                    text = item.buttons.map { it.title }
                            .joinToString(", ") { "[$it]" }
                }
            } else if (!item.files.isNullOrEmpty()) {
                binding.chTextChatItemMessagePlainText.run {
                    visibility = View.VISIBLE
                    text = FileTextFormatUtils.formatPlainTextMessage(this@ChatView.context, item.files)
                }
            } else if (item.webPage?.previewUrl != null) {
                if (offRenderBlocks) {
                    binding.chTextChatItemMessagePlainText.run {
                        visibility = View.VISIBLE
                        text = item.webPage.title
                    }
                } else {
                    binding.chTextChatItemMessageOgWebPageLink.run {
                        visibility = View.VISIBLE
                        text = item.webPage.title
                        setOnClickListener {
                            // If the page has no url, tapping the link does nothing.
                            item.webPage.url?.let { url ->
                                Executor.executeLinkAction(this@ChatView.context, url, LinkType.URL)
                            }
                        }
                    }
                }
            } else if (item.form != null) {
                binding.chTextChatItemMessagePlainText.run {
                    visibility = View.VISIBLE
                    text = if (item.form.submitted) {
                        "[${translate("ch.chat.message.form.submitted", this@ChatView.context)}]"
                    } else {
                        // A form with no inputs puts an empty string into the question template.
                        val question = item.form.inputs.firstOrNull()?.label
                                ?: ""
                        "[${translate("ch.chat.message.form.question", this@ChatView.context).format(question)}]"
                    }
                }
            } else {
                binding.chTextChatItemMessagePlainText.run {
                    visibility = View.VISIBLE
                    text = item.plainText
                }
            }
        }

        // Runs on every call, even when the block view stays hidden; the plain-text and link views
        // never get this dim colour.
        binding.chTextChatItemMessageBlock.setTextColor(
                if (item.shouldDim) ColorSpec.Semantic(R.color.ch_txt_black_dark)
                else ColorSpec.Semantic(R.color.ch_txt_black_darkest)
        )
    }

    /**
     * The blocks are set first and the line limit second.
     */
    private fun setTextBlocks(blocks: List<Block>, maxLines: Int) {
        binding.chTextChatItemMessageBlock.setBlocks(blocks)
        binding.chTextChatItemMessageBlock.maxLines = maxLines
    }

    fun setChatItemContentAlpha(alpha: Float) {
        binding.chLayoutChatItemContent.alpha = alpha
    }

    /**
     * The reset is needed because setText only ever turns one preview on. Without it, a view from
     * an earlier item could stay visible next to the new one.
     */
    fun setItem(item: BaseMessageContentItem) {
        binding.chTextChatItemMessageBlock.visibility = View.GONE
        binding.chTextChatItemMessagePlainText.visibility = View.GONE
        binding.chTextChatItemMessageOgWebPageLink.visibility = View.GONE

        binding.chAvatarChatItem.set(item)
        // A null name shows the unknown placeholder from ResUtils.
        binding.chTextChatItemName.text = item.name ?: ResUtils.getUnknown(context)
        // The time is formatted relative to item.timestamp using the language currently held in
        // SettingsStore.
        binding.chTextChatItemTime.text = TimeUtils.formatRelativeDatetime(
                context,
                item.timestamp,
                SettingsStore.get().language.get()
        )

        setText(item)
        setBadge(item.badgeItem)
    }

    companion object {
        private const val DefaultMaxLineMessageOnlyText: Int = 2

        // No limit on the number of new lines
        private const val IgnoreMaxNewLines: Int = -1
    }
}
