/*
 * Implements the content-tag screen's Navigator by turning its callbacks into observable events. A
 * back click feeds clickEvents, and a cart request feeds cartEvents with web navigation arguments.
 */
package show.grip.presentation.contenttag

import android.app.Application
import dagger.hilt.android.lifecycle.HiltViewModel
import livedata.SingleLiveEvent as ObservableValue
import javax.inject.Inject
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.common2.EventUtils
import app.viewmodel2.BaseViewModel
import app.rx.adapter.WebFragmentNavArgs

@HiltViewModel
class ContentTagNavigatorViewModel @Inject constructor(
    application: Application,
) : BaseViewModel(application), ContentTagFragment.Navigator  {

    /**
     * Fires on the title bar's back click (consumeClickEvent); the fragment pops its back stack.
     */
    val clickEvents = ObservableValue<Any?>()

    override fun consumeClickEvent() {
        EventUtils.consume(clickEvents)
    }

    val cartEvents = ObservableValue<WebFragmentNavArgs>()

    /**
     * This always targets the cart web page with no referrer. postValue hands the arguments to
     * observers on the main thread.
     */
    override fun openCart() {
        val destinationType = WebDestinationType.Cart(Referrer.None)
        val args = WebFragmentArgs.Cart
        val os = WebFragmentNavArgs(args, destinationType)
        cartEvents.postValue(os)
    }
}
