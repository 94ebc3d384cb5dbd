/*
 * Defines a closed set of actions: a share carrying a URL and two image URIs, or navigating up.
 */
package share.ui

import android.net.Uri

sealed class ShareAction {
    data class Share(
        val shareUrl: String,
        val viewBitmapUri: Uri,
        val backgroundBitmapUri: Uri
    ): ShareAction()

    data object NavigateUp: ShareAction()
}
