package co.dalleno.android.bsmediapicker

import android.net.Uri

/**
 * Forwards a selection from the media list to the fragment's listener.
 */
internal class MediaSelectionCallback constructor(private val fragment: BSMediaPickerFragment) :
    (Uri, Boolean) -> Unit {

    override fun invoke(itemUri: Uri, permission: Boolean) {
        with(fragment) {
            listener?.let {
                // Reading the request code requires the fragment's arguments
                requestCode
                it.onMediaSelected(permission, itemUri)
            }
        }

        // Runs after the listener call, and also when no listener is set.
        with(fragment) { dismiss() }
    }
}
