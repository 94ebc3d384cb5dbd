/*
 * Shows the child fragments' views on every resume and sets them to GONE on pause only while the
 * activity is in picture-in-picture mode; children whose view has not been created are skipped.
 */
package co.dalleno.commons.android.ext

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Hides the child fragments' views while the activity is paused in picture-in-picture mode.
 */
class HideOnPipModeFragment : Fragment() {
    override fun onResume() {
        super.onResume()
        setChildFragmentsVisibility(true)
    }

    override fun onPause() {
        super.onPause()
        if (requireActivity().isInPictureInPictureMode) {
            setChildFragmentsVisibility(false)
        }
    }

    fun setChildFragmentsVisibility(visible: Boolean) {
        childFragmentManager.fragments.forEach { fragment ->
            fragment.view?.let { view ->
                view.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }
}
