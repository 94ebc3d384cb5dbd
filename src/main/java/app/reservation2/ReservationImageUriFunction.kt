/*
 * Wraps the fragment's image load helper in a Uri lambda that returns its loadBitmap result, with
 * the last argument set to true.
 */
package app.reservation2

import android.net.Uri
import show.grip.presentation.createreservation.CreateReservationNavDestFragment

internal fun reservationImageLoader(fragment: CreateReservationNavDestFragment) = { uri: Uri ->
    fragment.imageLoadHelper.value.loadBitmap(uri, 1024, 1024, 1.5f, 1.5f, true)
}
