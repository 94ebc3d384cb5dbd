package share.ui.launcher

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavController

/**
 * Bundles what a share action needs; activity may be null, and the NavController is fetched lazily
 * through a function.
 */
internal class ShareDependencies(
    val context: Context,
    val activity: Activity?,
    val activityResultLauncher: ActivityResultLauncher<Intent>,
    val findNavController: () -> NavController,
    val clipboardManager: ClipboardManager,
)
