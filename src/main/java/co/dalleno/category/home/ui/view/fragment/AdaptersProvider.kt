package co.dalleno.category.home.ui.view.fragment

import androidx.fragment.app.Fragment
import category.home.adapter.CategoryHomeBanner
import category.home.adapter.CategoryHomeState
import category.home.adapter.CategoryHomeTabs
import com.bumptech.glide.Glide

/** The category home's grid adapters, their images loaded for [fragment]. */
class AdaptersProvider(fragment: Fragment) {
    private val requestManager = Glide.with(fragment)

    val headerAdapter = CategoryHomeState(requestManager)
    val bannerAdapter = CategoryHomeBanner(requestManager)
    val tabAdapter = CategoryHomeTabs(requestManager)
}
