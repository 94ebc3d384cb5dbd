package show.grip.presentation.settings

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * The version row's update step (`SettingsNavDestBinding`'s twelfth row reads it through the
 * fragment's `updateHelper`). As the guest settings do: an update is offered only when Play
 * reports one that may run immediately, and taking it opens the app's store page.
 */
class SettingsUpdateHelper(val appUpdateManager: AppUpdateManager) {

    fun isUpdateTypeAllowed(info: AppUpdateInfo): Boolean =
        info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)

    fun startUpdate(fragment: Fragment, info: AppUpdateInfo) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${info.packageName()}")))
    }

    // No update to take: the row does nothing, as the guest settings' version row.
    fun handleUpdateNotAllowed() {
    }
}
