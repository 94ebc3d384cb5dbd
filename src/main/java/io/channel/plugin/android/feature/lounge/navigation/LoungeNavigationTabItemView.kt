/*
 * One tab cell showing an icon, a translated label and either an unread dot or an alert count. The
 * screen-type constructor fills the icon and label at creation. The tint set by
 * setSelectedIconColor follows the view's pressed and selected states, which the enclosing tab
 * changes, so icon and label recolor together without further calls.
 */
package io.channel.plugin.android.feature.lounge.navigation

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewLoungeNavigationTabItemBinding
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.text.TextSpec

internal class LoungeNavigationTabItemView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : BaseView<ChViewLoungeNavigationTabItemBinding>(context, attrs, defStyleAttr) {
    
    constructor(context: Context, screenType: LoungeScreenType) : this(context) {
        setTabContent(screenType.iconDrawableRes, screenType.descriptionTranslationKey)
    }

    override fun initBinding(): ChViewLoungeNavigationTabItemBinding {
        return ChViewLoungeNavigationTabItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTabContent(@DrawableRes iconRes: Int, descriptionKey: String) {
        binding.chImageTabItem.setImageResource(iconRes)
        binding.chTextTabItem.setTextSpec(TextSpec.Translate(descriptionKey))
    }

    fun showBadge(alert: Int, unread: Int) {
        with(binding.chImageUnread) {
            // Alerts take precedence: alert 0 with unread 3 shows only the dot, alert 2 with
            // unread 3 shows only the count, and 0 with 0 hides both.
            isVisible = alert <= 0 && unread > 0
        }
        with(binding.chTextAlert) {
            isVisible = alert > 0
            // Text is updated only while visible, so a hidden badge keeps its last count.
            if (isVisible) text = Utils.getCount(alert, true)
        }
    }
    
    fun setSelectedIconColor(selectedIconColor: ColorSpec) {
        // The first matching state wins, so a pressed tab takes the selected color even when
        // unselected, unselected tabs take the dark text color and selected tabs take the given
        // color.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_selected),
            ),
            intArrayOf(
                getThemedColor(selectedIconColor),
                getThemedColor(ColorSpec.Semantic(R.color.ch_txt_black_dark)),
                getThemedColor(selectedIconColor)
            )
        )
        // Icon and label share one list so they always switch colors together.
        binding.chImageTabItem.imageTintList = colorStateList
        binding.chTextTabItem.setTextColor(colorStateList)
    }
}
