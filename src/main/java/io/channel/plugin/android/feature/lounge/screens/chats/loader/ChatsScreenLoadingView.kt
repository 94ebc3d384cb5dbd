/*
 * Inflates the chats loading layout into itself and sets up its navigation bar with a title key
 * and an exit button. The bar is configured when the view attaches, and button clicks are
 * forwarded to whatever listener the owner sets.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.loader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.base.navigation.OnGlobalNavigationButtonClickListener
import com.dordavel.channel.plugin.android.databinding.ChViewChatsScreenLoadingBinding
import io.channel.plugin.android.base.view.BaseView

internal class ChatsScreenLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChatsScreenLoadingBinding>(context, attrs, defStyleAttr) {
    override fun initBinding(): ChViewChatsScreenLoadingBinding {
        // Passing this with attachToParent true puts the inflated layout directly inside this
        // view.
        return ChViewChatsScreenLoadingBinding
            .inflate(LayoutInflater.from(getContext()), this, true)
    }

    override fun onAttachedToWindow() {
        // The superclass call runs first, then the bar is configured each time the view is
        // attached to a window.
        super.onAttachedToWindow()

        binding.chGnbChatsScreenLoading.run {
            setTitleKey("ch.tab_title.user_chats")
            addButton(GlobalNavigation.Button.EXIT)
        }
    }

    fun setOnGlobalNavigationButtonClickListener(listener: OnGlobalNavigationButtonClickListener) {
        // The listener goes straight to the bar, so it receives clicks on any button the bar
        // shows, including the exit button.
        binding.chGnbChatsScreenLoading.setButtonClickListener(listener)
    }
}
