package app.welrivia

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import show.grip.domain.model.WelriViaModel

/**
 * Pager adapter of the discover video top banner (VideoBannerBinding sets its banners): one page per
 * banner. The page fragment for an index (WelriViaFragment with WelriViaFragmentArgs) is made by the
 * host's subclass.
 */
abstract class WelriViaAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var bannerItems: List<WelriViaModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = bannerItems.size
}
