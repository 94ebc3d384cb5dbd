package capture

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import show.grip.R

/**
 * Shows the screen's progress view (capture_loading) while the value is true.
 */
class FlashProductLoadingObserver(private val fragment: Fragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.view?.findViewById<View>(R.id.capture_loading)?.isVisible = value
    }
}
