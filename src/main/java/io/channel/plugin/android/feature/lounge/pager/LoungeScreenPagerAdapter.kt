/*
 * Builds one screen view for each entry of screenTypes, adds it to the pager container when the
 * page is created and removes it when the page is destroyed. The created view is itself the page
 * key, which isViewFromObject relies on.
 */
package io.channel.plugin.android.feature.lounge.pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenView
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenView
import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView

internal class LoungeScreenPagerAdapter(
    private val screenTypes: List<LoungeScreenType>,
    private val loungeActivityDelegate: LoungeActivityDelegate
) : PagerAdapter() {
    /**
     * Each view gets the shared delegate and is added to the container before it is returned;
     * position must lie within screenTypes or the list lookup throws.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val type = screenTypes[position]
        return when (type) {
            LoungeScreenType.Home -> HomeScreenView(container.context, loungeActivityDelegate)
            LoungeScreenType.Chats -> ChatsScreenView(container.context, loungeActivityDelegate)
            LoungeScreenType.Settings -> SettingsScreenView(container.context, loungeActivityDelegate)
        }.apply {
            container.addView(this)
        }
    }

    /**
     * Only View keys are removed; any other key is ignored.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        when (`object`) {
            is View -> {
                container.removeView(`object`)
            }
            else -> {}
        }
    }

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun getCount() = screenTypes.size
}
