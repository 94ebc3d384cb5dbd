package show.grip.presentation.userstore

import android.app.Application
import base.BaseViewModel
import sharedrelay.SharedRelayFactory
import show.grip.domain.model.ProductSortType

/**
 * Shares the product sort type between screens scoped to this ViewModel.
 */
class UserStoreSharedViewModel(application: Application) : BaseViewModel(application) {
    val sortType = SharedRelayFactory.create<ProductSortType>("create(...)")
}
