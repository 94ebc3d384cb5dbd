/*
 * Builds the banner view tree by hand, tagging each view the way VideoBannerBinding's constructor
 * expects to find it. It then checks that binding with no model leaves the pager adapter empty. A
 * Robolectric FragmentActivity hosts a committed Fragment, so WelriViaAdapter, which takes a
 * Fragment, has an attached host.
 */
package app.ui.binding

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.welrivia.WelriViaAdapter
import me.relex.circleindicator.CircleIndicator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.presentation.shared.widget.viewpager.ViewPager2Flipper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoBannerBindingTest {

    @Test
    fun bindingWithoutAModelShowsNoBanners() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        // commitNow attaches the host immediately, before the adapter is created from it.
        activity.supportFragmentManager.beginTransaction().add(host, "banner").commitNow()
        val context: Context = activity
        val root = ConstraintLayout(context).apply { tag = "layout/discover_item_video_top_banner_view_0" }
        val flipper = ViewPager2Flipper(context, null).apply { tag = "binding_1" }
        val pager = ViewPager2(context).apply { tag = "binding_2" }
        // The pager sits inside the flipper and the indicator sits beside it. The tags describe
        // this tree.
        flipper.addView(pager)
        root.addView(flipper)
        root.addView(CircleIndicator(context).apply { tag = "binding_3" })
        val adapter = object : WelriViaAdapter(host) {
            override fun createFragment(position: Int) = Fragment()
        }
        pager.adapter = adapter
        val binding = VideoBannerBinding(null, root)

        // No variable is set, so the bindings run with a null model.
        binding.executePendingBindings()

        // An itemCount of 0 shows that the null model produced no banners.
        assertEquals(0, adapter.itemCount)
    }
}
