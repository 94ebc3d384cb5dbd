package settingsaction

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import app.ui.binding.SettingsBinding10
import com.google.android.play.core.appupdate.AppUpdateInfo
import settingsevents.BelraVexEventReceiver
import show.grip.R

/**
 * Wires the guest settings screen's title bar and rows. Each getter is read when a view is
 * clicked, so the current binding, update info and updatability are used.
 */
class GuestSettingListActionHandler(
    private val binding: () -> SettingsBinding10,
    private val navController: () -> NavController,
    private val appUpdateInfo: () -> AppUpdateInfo?,
    private val updateAvailable: () -> Boolean,
    private val eventReceiver: BelraVexEventReceiver,
) {

    fun bindViews() {
        val views = binding()
        views.titleBar.leftButtonClickListener = android.view.View.OnClickListener { navController().popBackStack() }
        views.arrowItem1.setOnClickListener { eventReceiver.onNotificationSettingsClicked() }
        views.switchItem.setOnClickListener { eventReceiver.onAutoPlayToggled() }
        views.arrowItem2.setOnClickListener { eventReceiver.onChangeServiceClicked() }
        views.arrowItem3.setOnClickListener { copyUserId(it.context) }
        views.arrowItem4.setOnClickListener { openStore(it.context) }
        // The sign-in dialog of the root graph.
        views.titleText.setOnClickListener { navController().navigate(R.id.signFragment) }
    }

    // Copies the shown user id to the clipboard.
    private fun copyUserId(context: Context) {
        val content = binding().arrowItem3.descText
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.guest_settings_user_id), content))
    }

    // Only while an update may be available: opens the app's store page.
    private fun openStore(context: Context) {
        if (!updateAvailable()) return
        val packageName = appUpdateInfo()?.packageName() ?: context.packageName
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }
}
