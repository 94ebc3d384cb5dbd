/*
 * A ViewPager2 adapter that builds one ImageViewerItemFragment per image and passes the image url
 * under the "imageAddress" argument key. images is lateinit, so it must be set before the pager
 * asks for the item count or a fragment.
 */
package imageviewer

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model5.ImageSource
import co.dalleno.image.viewer.ui.ImageViewerItemFragment

class ImageViewerPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    lateinit var images: List<ImageSource>

    override fun getItemCount(): Int {
        return images.size
    }

    override fun createFragment(position: Int): Fragment {
        val imageAddress = images[position].url
        val fragment = ImageViewerItemFragment()
        val arguments = Bundle()
        arguments.putString("imageAddress", imageAddress)
        fragment.arguments = arguments
        return fragment
    }
}
