package app.reservation2

import android.net.Uri
import show.grip.presentation.createreservation.CreateReservationNavDestFragment

/**
 * Crops a selected image with the same 1024 by 1024 and 1.5 settings.
 */
internal fun selectedImageLoader(fragment: CreateReservationNavDestFragment) = { uri: Uri ->
    fragment.imageLoadHelper.value.cropImage(uri, 1024, 1024, 1.5f, 1.5f, true)
}
