/*
 * Exposes the receiver's onUriSelected as a suspend callback, forwarding each URI unchanged.
 */
package profile.media

import android.net.Uri

class UriCallbackAdapter(private val listener: DialogEventReceiver) : (suspend (Uri) -> Unit) {
	override suspend fun invoke(uri: Uri) {
		listener.onUriSelected(uri)
	}
}
