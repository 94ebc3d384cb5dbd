/*
 * Placeholder view for the settings screen while it loads: it inflates its own layout binding, and
 * once attached to a window it sets up the global navigation bar with the settings title key and
 * an exit button. Callers route that bar's button clicks through a listener setter.
 */
package io.channel.plugin.android.feature.lounge.screens.settings.view.loader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.base.navigation.OnGlobalNavigationButtonClickListener
import com.dordavel.channel.plugin.android.databinding.ChViewSettingsScreenLoadingBinding

import io.channel.plugin.android.base.view.BaseView

internal class SettingsScreenLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewSettingsScreenLoadingBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChViewSettingsScreenLoadingBinding {
        // Passing this with attachToParent true makes the inflated layout a direct child of this
        // view, so no separate addView call is needed.
        return ChViewSettingsScreenLoadingBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The bar is configured on each attach, not at construction, so the title and exit button
        // are set whenever the view enters a window.
        binding.chGnbSettingsScreenLoading.run {
            setTitleKey("ch.tab_title.setting")
            addButton(GlobalNavigation.Button.EXIT)
        }
    }

    /**
     * Forwards to the navigation bar inside the binding, so the listener receives clicks from the
     * exit button added on attach.
     */
    fun setOnGlobalNavigationButtonClickListener(listener: OnGlobalNavigationButtonClickListener) {
        binding.chGnbSettingsScreenLoading.setButtonClickListener(listener)
    }

}
