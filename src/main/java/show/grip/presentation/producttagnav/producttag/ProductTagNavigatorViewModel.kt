package show.grip.presentation.producttagnav.producttag

import android.app.Application
import livedata.SingleLiveEvent
import app.rx.adapter.WebFragmentNavArgs
import app.viewmodel2.BaseViewModel
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs

/**
 * Turns tag and product clicks into observable events. Values are posted, so calls from any thread
 * are delivered on the main thread; each is delivered once (a destination that opens or reappears
 * does not replay the last one).
 */
class ProductTagNavigatorViewModel(application: Application) : BaseViewModel(application), ProductTagNavViewModel.ProductTagNavigator {

    val parentTagEvent = SingleLiveEvent<ProductTagNavDestFragment.Param>()

    val tagEvent = SingleLiveEvent<ProductTagNavDestFragment.Param>()

    val navigationEvent = SingleLiveEvent<WebFragmentNavArgs>()
    /**
     * Sets parentTagEvent, which opens a new destination for the given tag (a sibling: same parent, which may be none).
     */
    override fun onProductTagClick(parentTagSeq: Long?, tagSeq: Long) {
        parentTagEvent.postValue(ProductTagNavDestFragment.Param(parentTagSeq, tagSeq))
    }

    /**
     * Same Param shape as onProductTagClick, but goes out on tagEvent.
     */
    override fun onChildTagClick(parentTagSeq: Long, tagSeq: Long) {
        tagEvent.postValue(ProductTagNavDestFragment.Param(parentTagSeq, tagSeq))
    }

    /**
     * Passes the product id and referrer to the web screen as product-detail navigation args.
     */
    override fun onClickProductDetail(productId: String, referrer: Referrer) {
        val productDetail = WebFragmentArgs.ProductDetail
        val destination = WebDestinationType.ProductDetail(productId, referrer)
        val navArgs = WebFragmentNavArgs(productDetail, destination)
        navigationEvent.postValue(navArgs)
    }
}
