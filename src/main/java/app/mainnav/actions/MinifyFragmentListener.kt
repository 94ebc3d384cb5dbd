package app.mainnav.actions

import app.common2.findBackPressedOwner
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.shared.widget.miniplayer.MinifyLayout

class MinifyFragmentListener(val fragment: MainNavFragment) : MinifyLayout.ScaleChangeListener {
    override fun onScaleChanged(minifyLayout: MinifyLayout, scale: Float) {
        // Only a partial scale (0 < scale < 1) re-adds the callback, tied to the view lifecycle.
        // At 0 or 1, only remove() runs.
        if (scale < 1F && scale > 0F) {
            fragment.backCallback.remove()
            findBackPressedOwner(fragment)?.onBackPressedDispatcher?.addCallback(fragment.viewLifecycleOwner, fragment.backCallback)
        } else fragment.backCallback.remove()
        // Counts as expanded only at full scale, so 1.0 is expanded and 0.99 is not.
        MainNavFragment.updatePlayerActive(fragment, scale >= 1F)
    }

}
