/*
 * Holds a relay of product id lists; a PublishRelay hands each list only to its current
 * subscribers and never replays it.
 */
package show.grip.presentation.createlivecast

import com.jakewharton.rxrelay3.PublishRelay
import android.app.Application
import app.viewmodel2.BaseViewModel

class ProductSelectionSharedViewModel(application: Application) : BaseViewModel(application) {
    val selectedProducts: PublishRelay<List<String>> = PublishRelay.create()
}
