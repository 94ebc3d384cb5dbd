/*
 * Feeds a ViewPager2 one DetailImageSlideFragment per image in detailImages, building each page's
 * fragment from its position when needed.
 */
package beltefen.detail2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import show.grip.presentation.beltefen.detailimages.DetailImageSlideFragment
import show.grip.presentation.beltefen.model.BelteFenImage

class DetailImagePagerAdapter(
	fragment: Fragment,
	val detailImages: List<BelteFenImage>,
	val onDetailImageClick: () -> Unit
) : FragmentStateAdapter(fragment) {
	override fun getItemCount(): Int = detailImages.size

	/**
	 * ViewPager2 asks only for positions below getItemCount(), so the index stays in bounds.
	 */
	override fun createFragment(position: Int): Fragment {
		return DetailImageSlideFragment(detailImages[position])
	}
}
