/*
 * Exposes three event fields for search type, search web navigation args and a payload-less
 * signal; nothing in this class posts to them.
 */
package show.grip.presentation.main.review

import android.app.Application
import livedata.SingleLiveEvent as ObservableValue
import app.rx.adapter.WebFragmentNavArgs
import app.viewmodel2.BaseViewModel
import show.grip.domain.model.SearchType

class ReviewNavigatorViewModel(application: Application) : BaseViewModel(application) {
    val searchTypeEvent = ObservableValue<SearchType>()
    val searchEvent = ObservableValue<WebFragmentNavArgs>()
    val signalEvent = ObservableValue<Any>()
}
