/*
 * Draws the welcome chat card. It shows the welcome message, a new-chat button and, while business
 * hours are active, the manager working-state row. Once attached, it subscribes to the welcome
 * message and to the operation state, and binds both subscriptions to itself. Clicks on the
 * message area and on the button both go through `onNewChatClick`.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChViewWelcomeChatCardBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.selector.bindOperationState
import io.channel.plugin.android.selector.bindWelcomeMessage
import io.channel.plugin.android.view.button.NewChatButton

internal class WelcomeChatCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewWelcomeChatCardBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChViewWelcomeChatCardBinding {
        return ChViewWelcomeChatCardBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    /**
     * While this is null, clicks on the message area and on the button do nothing.
     */
    var onNewChatClick: (() -> Unit)? = null

    init {
        binding.chLayoutWelcomeCardMessage.setOnClickListener { onNewChatClick?.invoke() }
        binding.chButtonWelcomeCardNewChat.setOnClickListener { onNewChatClick?.invoke() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the layout editor preview, no subscriptions are made and the card keeps its inflated
        // defaults.
        if (isInEditMode) return

        // A null welcome message is skipped, so whatever item was set before stays on screen.
        bindWelcomeMessage { item ->
            item ?: return@bindWelcomeMessage
            binding.chViewWelcomeChat.setItem(item = item)
        }.bind(this)

        // The fourth value (the away option) is passed through to the working-state row below.
        bindOperationState { shouldShowOperatorProfile, isInOperation, expectedResponseDelay, awayOption, hasActiveBusinessHour, nextOperatingAt, operators ->
            binding.chViewWelcomeChat.setChatItemContentAlpha(
                hasActiveBusinessHour.ifTrue(1.0f, 0.4f)
            )

            // The button state is built from the same business-hour flag and next operating time.
            // The content above is dimmed to 0.4 alpha when business hours are inactive and drawn
            // at 1.0 when they are active.
            binding.chButtonWelcomeCardNewChat.setState(NewChatButton.State.create(hasActiveBusinessHour, nextOperatingAt))

            val operationStateView = binding.chViewWelcomeChatManagerWorkingState
            // The working-state row is hidden entirely without active business hours, so
            // `State.create` is only reached when they are active.
            if (hasActiveBusinessHour) {
                operationStateView.visibility = VISIBLE
                // A single operator becomes an empty list, which makes `State.create` choose
                // `IconType`. Two or more operators are passed through unchanged, and the row
                // draws at most three of them.
                operationStateView.setState(
                    ManagerWorkingStateView.State.create(
                        shouldShowOperatorProfile = shouldShowOperatorProfile,
                        inOperation = isInOperation,
                        expectedResponseDelay = expectedResponseDelay,
                        awayOption = awayOption,
                        nextOperatingAt = nextOperatingAt,
                        // 담당자가 2명 이상일 때만 profile 을 표시
                        operator = operators.takeUnless { it.size < 2 } ?: emptyList()
                    )
                )
            } else {
                operationStateView.visibility = GONE
            }
        }.bind(this)
    }
}
