// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_view_settings_screen layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import com.dordavel.channel.plugin.android.view.toggle.ChToggleView
import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView
import io.channel.plugin.android.view.loadingbox.LoadingBox

class ChViewSettingsScreenBinding private constructor(
    private val rootView: FrameLayout,
    val chGnbSettings: GlobalNavigation,
    val chLoadingBoxSettings: LoadingBox,
    val chViewSettingsHeader: SettingsHeaderView,
    val chOptionSettingsLanguage: LinearLayout,
    val chTextSettingsLanguage: TextView,
    val chSwitchSettingsTranslation: ChToggleView,
    val chSwitchSettingsSoundVibrate: ChToggleView,
    val chSwitchSettingsTextingSubscribe: ChToggleView,
    val chSwitchSettingsEmailSubscribe: ChToggleView,
    val chTextSettingsVersion: TextView,
    val chButtonSettingsErrorClose: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * The companion has no bind(View), which a generated view binding always has.
     */
    companion object {
        /**
         * Unlike a generated binding, the views get no ids, the root takes no layout params from
         * parent, and a null parent is skipped when attaching where generated code would throw.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewSettingsScreenBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also { root.addView(it) }
            val gnb = GlobalNavigation(context).also { column.addView(it) }
            val loadingBox = LoadingBox(context).also { column.addView(it) }
            val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also { loadingBox.addView(it) }
            val header = SettingsHeaderView(context).also { content.addView(it) }
            val languageOption = LinearLayout(context).also { content.addView(it) }
            ChTextView(context).also { it.setTextKey("ch.settings.language"); languageOption.addView(it) }
            val language = TextView(context).also { languageOption.addView(it) }
            val switches = List(4) { ChToggleView(context).also { content.addView(it) } }
            val version = TextView(context).also { content.addView(it) }
            val errorClose = View(context).also { it.visibility = View.GONE; root.addView(it) }
            if (attachToParent) parent?.addView(root)
            return ChViewSettingsScreenBinding(
                root, gnb, loadingBox, header, languageOption, language,
                switches[0], switches[1], switches[2], switches[3], version, errorClose,
            )
        }
    }
}
