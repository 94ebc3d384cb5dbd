/*
 * Keeps the current list of capture modes and builds one page per mode. Pages are rebuilt only
 * when a different list is submitted, and under the resume-only-current behavior just the visible
 * page is resumed.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import show.grip.presentation.beltefen.camera.CameraFragment
import show.grip.presentation.beltefen.camera.TransparentFragment
import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen.CaptureMode
import ui.widget.PagerListAdapter

/**
 * The capture screen's mode pages: CAMERA shows the camera preview, CAPTURE an empty page through
 * which the playing video stays visible.
 */
class FlashReviewProductPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT),
    PagerListAdapter<CaptureMode> {

    private var modes: List<CaptureMode> = emptyList()

    override fun submitList(list: List<CaptureMode>?) {
        val newModes = list.orEmpty()
        // Equal lists skip notifyDataSetChanged, so submitting the same modes again does not
        // rebuild the pages.
        if (newModes == modes) return
        modes = newModes
        notifyDataSetChanged()
    }

    override fun getCount(): Int = modes.size

    /**
     * Every mode other than CAMERA gets the transparent page.
     */
    override fun getItem(position: Int): Fragment = when (modes[position]) {
        CaptureMode.CAMERA -> CameraFragment()
        else -> TransparentFragment()
    }
}
