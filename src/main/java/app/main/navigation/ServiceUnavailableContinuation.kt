/*
 * A suspend callback that hides the splash view and swaps a new ServiceUnavailableFragment into
 * the activity's fragment container.
 */
package app.main.navigation

import android.view.View
import androidx.core.app.ActivityCompat
import show.grip.R
import show.grip.presentation.MainActivity
import show.grip.presentation.serviceunavailable.view.fragment.ServiceUnavailableFragment

class ServiceUnavailableContinuation(val activity: MainActivity) {
    suspend operator fun invoke(isUnavailable: Boolean) {
        // requireViewById throws if the current layout has no view with this ID.
        val splashContainer = ActivityCompat.requireViewById<View>(activity, R.id.splash_image_view)
        splashContainer.visibility = View.GONE

        val fragmentManager = this.activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val fragmentContainerId = 2131362987
        val serviceUnavailableFragment = ServiceUnavailableFragment()
        transaction.replace(fragmentContainerId, serviceUnavailableFragment, null)
        // Allowing state loss lets the replace run even after the activity has saved its state,
        // but the change may then be lost on restore.
        transaction.commitAllowingStateLoss()
    }
}
