package share.ui.launcher

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavController
import share.ui.ShareAction
import show.grip.R

/**
 * Bundles what a share action needs; activity may be null, and the NavController is fetched lazily
 * through a function.
 */
internal class ShareDependencies(
    val context: Context,
    val activity: Activity?,
    val galleryLauncher: ActivityResultLauncher<Intent>,
    val navControllerProvider: () -> NavController,
    val clipboardManager: ClipboardManager,
) {

    /**
     * Performs the Instagram share screen's events: up closes it; a share copies the link to the clipboard (to paste
     * into the story) and opens Instagram's add-to-story with the story image over its background.
     */
    fun onReceived(event: ShareAction) {
        when (event) {
            ShareAction.NavigateUp -> navControllerProvider().navigateUp()
            is ShareAction.Share -> {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.story_list_menu_share), event.shareUrl))
                val intent = Intent("com.instagram.share.ADD_TO_STORY").apply {
                    type = "image/*"
                    putExtra("source_application", context.packageName)
                    putExtra("interactive_asset_uri", event.viewBitmapUri)
                    setDataAndType(event.backgroundBitmapUri, "image/*")
                }
                activity?.grantUriPermission("com.instagram.android", event.viewBitmapUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity?.grantUriPermission("com.instagram.android", event.backgroundBitmapUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                galleryLauncher.launch(intent)
            }
        }
    }
}
