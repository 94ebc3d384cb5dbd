/*
 * Shows images in a swipeable pager with a "position/total" title and a button that navigates up.
 * On view creation it installs an empty adapter and collects the view model's state while the view
 * is at least STARTED. It then asks the view model to load the entry keyed by "navId". Each state
 * update replaces the adapter's images, re-registers the page callback and jumps to the last page
 * seen, or to the state's selected index when no page has been seen yet.
 */
package co.dalleno.image.viewer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import binding.ViewPagerLayoutBinding
import app.model5.ImageViewerDomain
import dagger.hilt.android.AndroidEntryPoint
import imageviewer.ImageViewerPagerAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.NavControllerFinder

@AndroidEntryPoint
class ImageViewerFragment: Hilt_ImageViewerFragment() {
    private var binding: ViewPagerLayoutBinding? = null

    private val getBinding: ViewPagerLayoutBinding
        get() = requireNotNull(binding)


    private var adapter: ImageViewerPagerAdapter? = null
    private var currentPage: Int? = null

    private val viewModel: ImageViewerViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewPagerLayoutBinding = ViewPagerLayoutBinding.inflate(
            inflater,
            container,
            false
        )
        binding = viewPagerLayoutBinding
        return getBinding.root
    }

    override fun onDestroyView() {
        // The callback reads getBinding, so it must be detached before the binding is cleared
        // below.
        getBinding.pager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentBinding = getBinding

        val pagerAdapter = ImageViewerPagerAdapter(this).also {
            it.images = emptyList()
            adapter = it
        }

        currentBinding.pager.also {
            it.adapter = pagerAdapter
        }

        currentBinding.imageView.setOnClickListener { NavControllerFinder.find(this).navigateUp() }

        viewModel.state.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED,
        ).onEach {
            setImageViewerView(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // This returns only when there are no arguments at all. A missing key inside a present
        // bundle gives 0 from Bundle.getLong.
        val page = arguments?.getLong("navId") ?: return
        viewModel.getImageViewerArgument(id = page)
    }

    private fun setImageViewerView(domain: ImageViewerDomain) {
        val pagerAdapter = adapter ?: return
        pagerAdapter.images = domain.images
        pagerAdapter.notifyDataSetChanged()
        with(getBinding.pager) {
            // Re-register so the callback is attached exactly once
            unregisterOnPageChangeCallback(pageChangeListener)
            registerOnPageChangeCallback(pageChangeListener)
            // currentPage lives as long as this fragment instance, so a reload keeps the user's
            // page. For example, after swiping to index 2, a new state with selectedIndex 0 still
            // shows index 2. Passing false jumps there without animation.
            setCurrentItem(currentPage ?: domain.selectedIndex, false)
        }
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPage = position


            with(getBinding) {
                // Positions start at zero, so position 0 of 5 images shows "1/5". With no adapter
                // the total shows 0.
                titleView.text= "${position.inc()}/" + (adapter?.images?.size ?: 0)
            }
        }
    }
}
