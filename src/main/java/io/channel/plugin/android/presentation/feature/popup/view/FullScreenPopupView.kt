/*
 * A full-screen popup that fills its content view from the item, picks a dark or light close
 * button, and sends a marketing view event on every show. A tap on the content or its media calls
 * the stored popup listener with the current chatId. A link tap sends a click event and closes the
 * popup. A volume tap only sends a click event. onHide resets the content view.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushFullScreenBinding
import com.dordavel.channel.plugin.android.model.rest.Marketing
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView
import io.channel.plugin.android.view.button.CancelButton

/**
 * 전면 팝업
 */
internal class FullScreenPopupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BasePopupView<ChPluginViewPushFullScreenBinding>(context, attrs, defStyleAttr) {

    /**
     * The listener is stored here instead of attached directly because setupClickListeners, which
     * runs on every show, connects it to two content callbacks. The empty default means taps do
     * nothing until a listener is set.
     */
    private var onPopupClickListener: (chatId: String) -> Unit = { }

    override fun initBinding(): ChPluginViewPushFullScreenBinding {
        return ChPluginViewPushFullScreenBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onShow(item: MessageContentItem) {
        binding.chPopupFullScreenPopupContent.setItem(item)
        binding.chImageFullScreenPopupClose.setType(getCloseButtonColor(item))
        // The listeners are attached again on each show, so click events carry the current item's
        // marketing data.
        setupClickListeners(item.marketing)
        MarketingAction.sendViewEvent(item.marketing)
    }

    override fun onHide() {
        binding.chPopupFullScreenPopupContent.reset()
    }

    override fun setOnPopupClickListener(listener: (chatId: String) -> Unit) {
        this.onPopupClickListener = listener
    }

    override fun setOnPopupCloseButtonClickListener(listener: (chatId: String, alertLevel: AlertLevel?) -> Unit) {
        binding.chButtonPopupClose.setOnClickListener {
            chatId?.let { listener.invoke(it, alertLevel) }
        }
    }

    /**
     * 미리보기 가능한 파일이 있거나 웹 페이지에 미리보기 URL이 있으면 어두운 닫기 버튼을 사용한다.
     */
    private fun getCloseButtonColor(item: MessageContentItem): CancelButton.Type {
        val chatFiles = item.files
        // For example, if the files include one previewable entry, the result is Dark without
        // checking the web page. With no files and a web page that has no previewUrl, the result
        // is Light.
        return if (chatFiles.isNullOrEmpty().not() && chatFiles.any { file -> file.isPreviewable }) {
            CancelButton.Type.Dark
        } else {
            val webPage = item.webPage
            if (webPage == null || webPage.previewUrl == null) {
                CancelButton.Type.Light
            } else {
                CancelButton.Type.Dark
            }
        }
    }

    private fun setupClickListeners(marketing: Marketing?) {
        binding.chPopupFullScreenPopupContent.setOnClickListener {
            // This handler uses an early return and the Media branch uses let, but both skip the
            // listener when chatId is null after hide.
            val chatId = chatId ?: return@setOnClickListener
            onPopupClickListener.invoke(chatId)
        }
        binding.chPopupFullScreenPopupContent.setOnContentItemClickListener { item ->
            when (item) {
                FullScreenPopupContentView.ContentItem.Media -> {
                    chatId?.let { onPopupClickListener.invoke(it) }
                }
                // A volume tap sends a click event with a null URL and leaves the popup open.
                FullScreenPopupContentView.ContentItem.Volume -> {
                    MarketingAction.sendClickEvent(marketing, null)
                }
                is FullScreenPopupContentView.ContentItem.Link -> {
                    MarketingAction.sendClickEvent(marketing, item.link)
                    UserAction.closePopUp()
                }
            }
        }
    }
}
