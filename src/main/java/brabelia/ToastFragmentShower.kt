/*
 * Shows a toast by adding its builder's fragment.
 */
package brabelia

import androidx.fragment.app.FragmentManager
import toast.ToastFragmentBase

class ToastFragmentShower(val fragmentManager: FragmentManager) {

    fun show(builder: ToastFragmentBase) {
        val fragment = builder.createFragment()
        // Id 0 means no container view; commits even after state save.
        fragmentManager.beginTransaction().add(0, fragment, null).commitAllowingStateLoss()
    }
}
