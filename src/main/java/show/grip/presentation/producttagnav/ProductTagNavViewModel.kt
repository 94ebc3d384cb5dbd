package show.grip.presentation.producttagnav

import android.app.Application
import androidx.lifecycle.toLiveData
import androidx.lifecycle.map
import authuser.AuthUserIdHandler
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import component.AppComponent2
import billing.consume.ConsumeAction
import app.model4.ContentViewOwnerModel
import contract.ProductTagNavState
import app.callback4.DispatchCallback
import disposable.DisposableUtils
import errormessage.ThrowableMessageConverter
import extensions.asObservable
import app.search2.ForwardingHandler
import livedata.BindingLifecycle2
import timber.log.Timber
import app.mapper.BaseMapper
import playback.PlaybackFlowHandler
import app.mapper.ProductTagMapper
import relay.Flow2
import rxcallback.CallbackConsumerAdapter
import rxconsumer.RxConsumerAdapter
import rxfunction.RxFunctionAdapter
import rxmap.MapFunctionAdapter
import siblingmapper.SiblingListMapper
import siblingmapper.SiblingMapFunction
import siblingswitch.SiblingSwitchMapper
import siblingtags.SiblingTagsMapper
import subject.ListStyleSubject
import switchmap.SwitchMapFunction
import tabmapper.SiblingTabsMapper
import toast.CommonBrabeLiaCore
import app.usecase.UserNameUseCase as GetAuthUserIdUseCase
import app.usecase.GetShoppingCountUseCase as GetCartCountUseCase
import usecase.GetProductTagUseCase
import usecase.GetSiblingProductTagsUseCase
import usecase.LoadProductTagUseCase
import app.usecase.executeUnitAsFlow
import app.viewmodel2.BaseViewModel

/**
 * Each stream below is built once, when the view model is constructed, for the single productTagId
 * it was given.
 */
class ProductTagNavViewModel(
    application: Application,
    private val loadProductTag: LoadProductTagUseCase,
    private val getProductTag: GetProductTagUseCase,
    private val getSiblingProductTags: GetSiblingProductTagsUseCase,
    private val getCartCount: GetCartCountUseCase,
    private val getAuthUserId: GetAuthUserIdUseCase,
    private val errorMessageConverter: ThrowableMessageConverter,
    private val commonBrabeLia: CommonBrabeLiaCore,
    private val navigator: ProductTagNavigator,
    private val productTagId: Long
) : BaseViewModel(application) {
    /**
     * Exposed as the read-only state while the inner class keeps access to loadingSubject.
     */
    private val _state = ProductTagNavViewState()
    val state: ProductTagNavViewState = _state

    val siblingTags = SiblingTagsHolder()

    /** Logs the error and shows its message as a toast. */
    fun handleError(e: Throwable) {
        // The tag is set before the error is logged, so the entry is recorded under this class
        // name.
        Timber.tag("ProductTagNavViewModel")
        Timber.e(e)
        commonBrabeLia.show(errorMessageConverter.getErrorMessage(e))
    }

    interface ProductTagNavigator {

        fun onBack()

        fun openProductTag(productTagId: Long)

        fun openCart()
    }

    interface ProductTagNavViewModelFactory {
        fun create(
            commonBrabeLia: CommonBrabeLiaViewModel,
            navigatorViewModel: ProductTagNavNavigatorViewModel,
            productTagId: Long
        ): ProductTagNavViewModel
    }

    inner class SiblingTagsHolder : ContentViewOwnerModel {
        /**
         * Starts the sibling tag request as soon as the holder is created, since the property
         * initializer runs then.
         */
        val siblingTagsLiveData = (getSiblingProductTags.execute(GetSiblingProductTagsUseCase.Params(productTagId))
                .map(RxFunctionAdapter(14, SiblingTagsMapper(this, 3)))).toLiveData()

        override fun liveData() = siblingTagsLiveData
    }

    inner class ProductTagNavViewState : ProductTagNavState {
        /**
         * Starts as false, so the navigation state reads as not loading until something pushes
         * true.
         */
        val loadingSubject = ListStyleSubject.createDefault(false)

        override val mediaInfo = AppComponent2(this@ProductTagNavViewModel, this)

        override val mediaSource = ForwardingHandler(3, this, this@ProductTagNavViewModel)

        override val shareInfo = ConsumeAction(this@ProductTagNavViewModel, 7)

        override val navigationTarget = DispatchCallback(this, 7)

        /**
         * Playback requests are sent into this flow; the handler subscribed in init reacts to
         * them.
         */
        override val playbackFlow: Flow2<Any> = Flow2.create()

        override val titleState = (getProductTag.execute(GetProductTagUseCase.Params(productTagId))
                .map(MapFunctionAdapter(5, ProductTagMapper(7)))
                .cast(Any::class.java)).toLiveData()

        /**
         * Issues a second, separate sibling tag request rather than reusing the one in
         * SiblingTagsHolder.
         */
        override val mediaTitle = ((getSiblingProductTags.execute(GetSiblingProductTagsUseCase.Params(productTagId))
                    .map(SiblingMapFunction(3, SiblingListMapper(2)))
                    .switchMap(SwitchMapFunction(8, SiblingSwitchMapper(6, this, this@ProductTagNavViewModel)))).toLiveData()).map(SiblingTabsMapper(2))

        override val cartCount = (getCartCount.executeUnitAsFlow()).toLiveData()

        override val playCommand = BindingLifecycle2()

        override val pauseCommand = BindingLifecycle2()

        override val navigationState = loadingSubject.toLiveData()

        /**
         * Both subscriptions go into the shared disposables so they end when the view model is
         * cleared. They run after the property initializers above, so playbackFlow already exists
         * when it is subscribed to.
         */
        init {
            val authUserDisposable = BaseMapper(
                getAuthUserId.executeUnitAsFlow(),
                RxConsumerAdapter(17, AuthUserIdHandler(9, this@ProductTagNavViewModel, this))
            ).subscribe()
            DisposableUtils.add(authUserDisposable, disposables)
            val playbackDisposable = BaseMapper(
                playbackFlow.asObservable(),
                CallbackConsumerAdapter(10, PlaybackFlowHandler(6, this@ProductTagNavViewModel, this))
            ).subscribe()
            DisposableUtils.add(playbackDisposable, disposables)
        }
    }
}
