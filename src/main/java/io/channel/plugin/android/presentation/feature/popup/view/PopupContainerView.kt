/*
 * Hosts a bubble popup view and a full-screen popup view and keeps at most one of them visible,
 * because showing either one first hides the other. initiatePopupViews must run before showPopup.
 * Until then both child references are null, and every show or hide call does nothing. showPopup
 * may ring an alarm and then picks a child by Type. A close tap on either child clears the stored
 * popup message, reports the close, marks the chat read unless it is an Alert, and hides both
 * views.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.store.PopupStore
import com.dordavel.channel.plugin.android.util.AlarmCenter
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.model.etc.PopupMessage
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.view.base.ChFrameLayout

/**
 * bubble이나 full screen 팝업 프리뷰를 담당하는 상위 부모 역할
 */
internal class PopupContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ChFrameLayout(context, attrs, defStyleAttr) {
    /**
     * Null until initiatePopupViews creates it. Every access uses a safe call, so early calls are
     * silently skipped.
     */
    private var bubblePopupView: BubblePopupView? = null
    private var fullScreenPopupView: FullScreenPopupView? = null

    private fun showBubblePopup(item: MessageContentItem, bubbleOption: BubbleOption) {
        // Hiding the full-screen view first keeps the two popups from showing at once.
        fullScreenPopupView?.hide()

        bubblePopupView?.let {
            it.show(item = item)
            // The position is applied on each show because each call can carry a different
            // BubbleOption.
            it.setPopupPosition(bubbleOption = bubbleOption)
        }
    }

    private fun showFullScreenPopup(item: MessageContentItem) {
        bubblePopupView?.hide()
        fullScreenPopupView?.show(item = item)
    }

    fun hidePopup() {
        bubblePopupView?.hide()
        fullScreenPopupView?.hide()
    }

    fun initiatePopupViews(
        listener: OnPopupClickListener,
    ) {
        // Hiding and removing the old children lets this method run again without stacking
        // duplicate popup views or leaving old listeners attached.
        hidePopup()
        removeAllViews()

        bubblePopupView = BubblePopupView(context).apply {
            setOnPopupClickListener {
                listener.onPopupClick(it)
            }
            setOnPopupCloseButtonClickListener { chatId, alertLevel ->
                closePopup(chatId = chatId, alertLevel = alertLevel)
            }
        }.also {
            // The bubble fills the width but only wraps its content height. The full-screen view
            // below is added without explicit layout params.
            addView(it, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }

        fullScreenPopupView = FullScreenPopupView(context).apply {
            setOnPopupClickListener {
                listener.onPopupClick(it)
            }
            setOnPopupCloseButtonClickListener { chatId, alertLevel ->
                closePopup(chatId = chatId, alertLevel = alertLevel)
            }
        }.also {
            addView(it)
        }
    }

    fun showPopup(
        popupMessage: PopupMessage,
        type: Type,
    ) {
        val item = popupMessage.item

        var isAlarmEnabledAtTheBottom = false

        // The alarm rings only when the user preference allows popup alarms and the message itself
        // asks to ring. If either is false, the popup still shows silently.
        if (PrefSupervisor.isEnabledPopupAlarm(context)) {
            if (popupMessage.shouldRingAlarm) {
                isAlarmEnabledAtTheBottom = true
            }
        }

        if (isAlarmEnabledAtTheBottom) {
            AlarmCenter.alarm(context, 3000L)
        }

        // An exhaustive when over the sealed Type, so adding a subtype forces a new branch here.
        when (type) {
            is Type.Bubble -> showBubblePopup(item = item, bubbleOption = type.bubbleOption)
            Type.Full -> showFullScreenPopup(item = item)
        }
    }

    private fun closePopup(chatId: String, alertLevel: AlertLevel) {
        // The stored popup message is cleared before the view hides, so observers of PopupStore no
        // longer see this popup.
        PopupStore.get().popupMessage.set(null)

        // Alert 레벨이 아닌 경우에만 read 처리
        UserAction.closePopUp()
        if (alertLevel != AlertLevel.Alert) {
            Api.read2(chatId).call()
        }

        // Both views are hidden, even though only one of them was showing.
        hidePopup()
    }

    /**
     * Bubble carries its placement option, while Full needs no data and is a singleton.
     */
    sealed class Type {
        data class Bubble(val bubbleOption: BubbleOption) : Type()
        object Full : Type()
    }
}
