/*
 * Holds the state that the dialog's inner screens read and update, as state flows and relays that
 * replay their latest value, and starts the recommendation requests when the view model is
 * created. The fragment builds it through the assisted factory, passing the shared and control
 * view models and values taken from its navigation arguments. Loading happens only when
 * refreshOnResume or forceRefresh is set, and keyword loading may first wait for a product query.
 * Coroutine failures are logged by a handler and are not rethrown.
 */
package show.grip.presentation.beltefen

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.jakewharton.rxrelay3.BehaviorRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.common2.EventUtils
import app.convert.addToDisposables
import show.grip.presentation.beltefen.capture.CaptureBelteFenViewModel
import show.grip.presentation.beltefen.control.BelteFenControlFragment
import show.grip.presentation.beltefen.model.BelteFenImage
import show.grip.presentation.shared.NavOwnDialogControlViewModel
import timber.log.Timber
import usecase.GetRecommendProductKeyword
import app.usecase.ProductQuery
import app.usecase.ProductRepositoryHolder2 as ProductRepositoryHolder
import usecase.RequestRecommendProductInfo
import usecase.RequestRecommendProductKeyword
import app.viewmodel2.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class BelteFenViewModel @AssistedInject constructor(
    application: Application,
    prepareBelteFen: ProductQuery,
    private val requestRecommendProductKeyword: RequestRecommendProductKeyword,
    private val getRecommendProductKeyword: GetRecommendProductKeyword,
    private val requestRecommendProductInfo: RequestRecommendProductInfo,
    private val getRecommendBelteFenInfo: ProductRepositoryHolder,
    @Assisted
    val belteFenSharedViewModel: BelteFenSharedViewModel,
    @Assisted
    val navOwnDialogControlViewModel: NavOwnDialogControlViewModel,
    @Assisted("contentId")
    val contentId: String,
    @Assisted("sourceKey")
    val sourceKey: String?,
    @Assisted("sourceType")
    val sourceType: String?,
    @Assisted("showOnStart")
    val showOnStart: Boolean,
    @Assisted("refreshOnResume")
    val refreshOnResume: Boolean,
    @Assisted("forceRefresh")
    val forceRefresh: Boolean,
    @Assisted
    val step: BelteFenControlFragment.Step,
) : BaseViewModel(application) {

    /**
     * Logs a failure from any coroutine it is installed in instead of rethrowing it, so a failed
     * request leaves the relays without a new value.
     */
    class BelteFenExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.tag("BelteFenNavSharedViewModel").e(exception)
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            sharedViewModel: BelteFenSharedViewModel,
            controlViewModel: NavOwnDialogControlViewModel,
            @Assisted("contentId")
            contentId: String,
            @Assisted("sourceKey")
            sourceKey: String?,
            @Assisted("sourceType")
            sourceType: String?,
            @Assisted("showOnStart")
            showOnStart: Boolean,
            @Assisted("refreshOnResume")
            refreshOnResume: Boolean,
            @Assisted("forceRefresh")
            forceRefresh: Boolean,
            step: BelteFenControlFragment.Step,
        ): BelteFenViewModel
    }

    val errorState = MutableStateFlow<Throwable?>(null)
    val loadingState = MutableStateFlow(emptyList<Any>())

    val selectedState = MutableStateFlow<BelteFenControlFragment.Step?>(null)

    /**
     * Created without a default, so observers get nothing until the first value arrives, and after
     * that they always get the latest one.
     */
    val titleSubject = BehaviorRelay.create<String>()
    val timeSubject = BehaviorRelay.create<Long>()
    val countSubject = BehaviorRelay.create<Int>()
    val indexSubject = BehaviorRelay.create<Int>()

    val keywordSubject = BehaviorRelay.create<Any?>()
    val infoSubject = BehaviorRelay.create<Any?>()

    val imageSubject = BehaviorRelay.create<BelteFenImage>()
    /**
     * Starts as an empty list, so a new observer always receives a list.
     */
    val imagesSubject = BehaviorRelay.createDefault(listOf<BelteFenImage>())

    private var job: Job? = null

    /**
     * Fires the dismiss event of the dialog's control view model, which closes the whole flash
     * product dialog.
     */
    fun closeNavigation() {
        EventUtils.clear(navOwnDialogControlViewModel.dismissDialogEvent)
    }

    /**
     * Images picked from the gallery join the detail images, up to the capture screen's limit.
     */
    fun onImagesSelect(images: List<BelteFenImage>) {
        // Existing images keep their places and the new ones follow, so any overflow is cut from
        // the end. If the limit were 5, with 3 held and 4 picked, the last 2 picked would be
        // dropped. Duplicates are kept.
        imagesSubject.accept((imagesSubject.value.orEmpty() + images).take(CaptureBelteFenViewModel.DETAIL_IMAGE_LIMIT))
    }

    /**
     * Passed the standard handler key so that it fills the exception-handler slot of each launch's
     * context.
     */
    private val exceptionHandler = BelteFenExceptionHandler(CoroutineExceptionHandler.Key)

    // Declared after the properties so that they are initialized before these requests start
    init {
        if (refreshOnResume || forceRefresh) {
            // Without a sourceType, the product query runs first and the keyword request starts
            // only after the query succeeds. If the query fails, the error is logged and no
            // keyword request is sent.
            if (sourceType == null) {
                prepareBelteFen.invoke(
                    ProductQuery.ProductParam(
                        contentId = contentId,
                        productId = sourceKey,
                    )
                )
                    .subscribe(
                        {
                            // Launched in viewModelScope from the Rx callback, so it is cancelled
                            // when the view model is cleared.
                            viewModelScope.launch(exceptionHandler) {
                                requestRecommendProductKeyword(contentId)
                            }
                        },
                        { Timber.e(it) }
                    )
                    .addToDisposables(disposables)
            } else {
                // With a sourceType, the keyword request starts at once.
                viewModelScope.launch(exceptionHandler) {
                    requestRecommendProductKeyword(contentId)
                }
            }

            // Reads the keywords already recommended for this content (the refresh of
            // beltefen/nav/BelteFenRefreshCoroutine); it never waits for the keyword request, so the
            // two may finish in either order. The info request needs an image and is sent later.
            viewModelScope.launch(exceptionHandler) {
                // The result is replayed to later subscribers of keywordSubject.
                keywordSubject.accept(getRecommendProductKeyword(contentId))
            }
        }
    }
}
