package profile.media

import android.net.Uri

/**
 * Receives the media URI picked through the profile media picker.
 */
interface DialogEventReceiver {
	suspend fun onUriSelected(uri: Uri)
}
