/*
 * Shares the chosen product sort type through a BehaviorRelay, so each new subscriber first
 * receives the latest value.
 */
package show.grip.presentation.userstore

import android.app.Application
import app.viewmodel2.BaseViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import show.grip.domain.model.ProductSortType

class UserStoreSharedViewModel(application: Application) : BaseViewModel(application) {
    val sortType = BehaviorRelay.create<ProductSortType>()
}
