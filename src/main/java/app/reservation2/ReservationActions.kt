/*
 * Callbacks for the reservation screens: one loads an image from a URL string into the view model,
 * and the other flips a store's toggle.
 */
package app.reservation2

import android.net.Uri
import disposable.addTo
import show.grip.presentation.createreservation.CreateReservationNavDestFragment
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel.ProductTagNavStore
import app.common2.requireValue
import timber.log.Timber

internal fun productImageUrlHandler(fragment: CreateReservationNavDestFragment): (String) -> Unit = { url ->
    val uri = Uri.parse(url)
    fragment.imageLoadHelper.value.loadBitmap(uri, 1024, 1024, 1.5f, 1.5f, false)
        .subscribe(fragment.viewModel::addImage, Timber.tag("ReservationNavDestFragment")::e)
        .addTo(fragment.disposables)
}

internal fun filterToggleHandler(store: ProductTagNavStore): (Boolean) -> Unit = { _ ->
    store.toggleState.onNext(!store.toggleState.requireValue())
}
