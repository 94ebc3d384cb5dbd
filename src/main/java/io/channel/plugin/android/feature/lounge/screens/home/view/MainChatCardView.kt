/*
 * Shows one chat summary card that opens the chat on tap and reports long presses, both by chat
 * id. While attached, it keeps its manager working-state indicator in step with the operation
 * state. setItem stores the chat id and passes the item to the inner chat view. The click handlers
 * read that id only when a tap happens, so taps before the first setItem do nothing.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.databinding.ChViewMainChatCardBinding

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem as ChatMessageContentItem
import io.channel.plugin.android.selector.bindOperationState

internal class MainChatCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewMainChatCardBinding>(context, attrs, defStyleAttr) {

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    /**
     * Both callbacks default to no-ops, so taps do nothing until the owner assigns them.
     */
    var onChatClick: (chatId: String) -> Unit = {}
    var onChatLongClick: (chatId: String) -> Unit = {}

    /**
     * Stays null until setItem runs, and each handler checks it before calling back.
     */
    private var chatId: String? = null

    init {
        binding.chViewMainChat.setOnClickListener {
            chatId?.let { onChatClick(it) }
        }
        binding.chViewMainChat.setOnLongClickListener {
            chatId?.let { onChatLongClick(it) }
            // Returning true consumes the long press, even when no chat id is set yet.
            true
        }
        // Tapping the input button opens the chat the same way as tapping the card.
        binding.chButtonMessageInputView.setOnClickListener {
            chatId?.let { onChatClick(it) }
        }
    }

    override fun initBinding(): ChViewMainChatCardBinding = ChViewMainChatCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * bindOperationState()로 운영 상태를 구독하여 개별 MainChatCardView에서 직접 UI를 갱신합니다.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout editor preview.
        if (!isInEditMode) {
            // The lambda runs on each operation-state update and builds a new State with an empty
            // operator list. The subscription is tied to this view through bind(this).
            bindOperationState { isOperating, isBriefly, expectedResponseDelay, awayOption, isAlwaysOffline, offlineMessageNextOpeningDate, _ ->
                 binding.chViewMainChatManagerWorkingState.setState(
                    ManagerWorkingStateView.State.create(
                        shouldShowOperatorProfile = isOperating,
                        inOperation = isBriefly,
                        expectedResponseDelay = expectedResponseDelay,
                        awayOption = awayOption,
                        nextOperatingAt = offlineMessageNextOpeningDate,
                        operator = emptyList()
                    )
                )
            }.bind(this)
        }
    }

    /**
     * Call this before relying on the click callbacks, since they need the chat id set here.
     */
    fun setItem(item: ChatMessageContentItem) {
        this.chatId = item.chatId
        binding.chViewMainChat.setItem(item)
    }
}
