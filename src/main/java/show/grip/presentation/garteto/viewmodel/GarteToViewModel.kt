/*
 * Drives a product video screen inside a live content. On creation it loads the content with its
 * current product, builds a video starting at that product's offset and passes it to
 * updateProductState, while an audio-setting flow is mirrored into the Done state and a page view
 * is logged. Screen state is published as a StateFlow starting at None, and one-off actions
 * (toasts, navigation, product options) go through a shared flow. Previous and next clicks build
 * continuation objects that are given this view model, and findProductRecursive searches the
 * content for a neighbouring product. Failures in coroutines launched with exceptionHandler are
 * logged and shown as toasts.
 */
package show.grip.presentation.garteto.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.dalleno.common.grip.logger.model.PageLogReferrer
import error.message.ThrowableMessageMapper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import app.analytics2.GripLogger
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.model7.ContentProductIntroDomain
import app.model7.ProductIntroDomain
import show.grip.domain.model.ContentType
import timber.log.Timber
import app.live.product.ProductScreenAction
import app.live.product.GarteToState
import app.live.product.ProductVideo
import app.usecase.ContentFetchUseCase
import app.usecase.LiveRepositoryHolder
import app.usecase.VideoSettings
import app.usecase.executeUnitAsFlow
import garteto.NextProductClickedContinuation
import garteto.PrevProductClickedContinuation
import garteto.updateProductState
import androidx.lifecycle.Lifecycle
class GarteToViewModel(
  private val context: Context,
  private val getContentProductIntro: LiveRepositoryHolder,
  internal val getContentKeyWithCover: ContentFetchUseCase,
  private val errorMessageConverter: ThrowableMessageMapper,
  internal val isAudioEnabled: VideoSettings,
  internal val gripLogger: GripLogger,
  savedStateHandle: SavedStateHandle
) : ViewModel() {

  /**
   * Both keys must be in the saved state; requireNotNull throws IllegalArgumentException during
   * construction if either is missing.
   */
  internal val contentId: String = requireNotNull(savedStateHandle.get<String>("contentId"))
  private val productId: String = requireNotNull(savedStateHandle.get<String>("productId"))

  internal val mutableUiState =
    MutableStateFlow<GarteToState>(GarteToState.None)
  val uiState = mutableUiState.asStateFlow()

  /**
   * With one extra slot and DROP_OLDEST, tryEmit never fails: if the collector lags, a newer
   * action replaces the buffered one, so the earlier of two quick actions can be lost.
   */
  internal val eventFlow = MutableSharedFlow<ProductScreenAction>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  val events = eventFlow.asSharedFlow()

  internal var currentProduct: ProductIntroDomain? = null
  /**
   * Set only after a successful load, so reading it earlier, or after the load failed, throws
   * UninitializedPropertyAccessException.
   */
  internal lateinit var currentContent: ContentProductIntroDomain

  private val startTimeMillis: Long?
  internal val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    // This is not a suspend function, so tryEmit is used instead of emit. Timber.tag applies only
    // to the next logging call, here Timber.e.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      Timber.tag("GarteToViewModel")
      Timber.e(exception)
      eventFlow.tryEmit(ProductScreenAction.ShowPrimaryToast(errorMessageConverter.toMessage(exception)))
    }
  }

  init {
    viewModelScope.launch(exceptionHandler) {
      val liveRepository = getContentProductIntro.repository
      // The cast throws ClassCastException if the repository returns another type, and
      // exceptionHandler turns that into a toast.
      val response = liveRepository.verifySubscription(contentId, productId) as ContentProductIntroDomain
      val product = response.currentProduct

      // startTime is in seconds; for example, 90 becomes 90000 ms.
      val startTimeMs = product.startTime.toDuration(DurationUnit.SECONDS)
        .inWholeMilliseconds
      val productVideo = ProductVideo(
        product.productId,
        response.dvrPlaybackUrl,
        startTimeMs
      )

      currentProduct = product
      // Launched as its own coroutine, so currentContent is assigned without waiting for the state
      // update.
      viewModelScope.launch { updateProductState(product, productVideo) }
      currentContent = response
    }

    // The setting comes back as a reactive publisher and is turned into a Flow to be collected in
    // viewModelScope.
    val audioState = isAudioEnabled
      .executeUnitAsFlow()
      .asFlow()

    // Values that arrive before the state is Done are dropped by updateAudioEnabled.
    audioState.onEach(::updateAudioEnabled).launchIn(viewModelScope)

    val contentTypeCode = ContentType.VIDEO_LIVE.code
    gripLogger.logPageViewWithReferrer(
      LogEvent(
        page = "view_product_video",
        eventLog = AnalyticsEvent(
          contentId = contentId,
          pageContentType = contentTypeCode.toString(),
          pageProductId = productId
        )
      ),
      PageLogReferrer.Page("content", contentId)
    )

    startTimeMillis = System.currentTimeMillis()
  }

  /**
   * predicate picks the neighbour of product in content, or null. isNewLive marks content that has
   * just been reloaded, so the search reloads at most once.
   */
  internal suspend fun findProductRecursive(
    isNewLive: Boolean,
    product: ProductIntroDomain,
    content: ContentProductIntroDomain,
    predicate: (ContentProductIntroDomain, ProductIntroDomain) -> ProductIntroDomain?,
    failMessage: String
  ) {
    val nextItem = predicate(content, product)
    if (nextItem != null) {
      // This cast needs the Done state; in any other state it throws ClassCastException. The new
      // product keeps the current video URL and only moves the start offset.
      val state = mutableUiState.value as GarteToState.Done
      val startTimeMs = nextItem
        .startTime
        .toDuration(DurationUnit.SECONDS)
        .inWholeMilliseconds
      val url = state.video.videoUrl
      val productVideo = ProductVideo(
        nextItem.productId,
        url,
        startTimeMs
      )

      currentProduct = nextItem
      viewModelScope.launch { updateProductState(nextItem, productVideo) }
      currentContent = content
    } else if (isNewLive) {
      eventFlow.emit(ProductScreenAction.ShowPrimaryToast(failMessage))
      currentContent = content
    } else {
      // Not found in the loaded content: reload it once and search again.
      val liveRepository = getContentProductIntro.repository
      // A second call with isNewLive true either finds the product in the reloaded content or
      // shows failMessage, so it never reloads again.
      val newVideo = liveRepository.verifySubscription(
        content.contentId,
        product.productId
      ) as ContentProductIntroDomain
      findProductRecursive(
        isNewLive = true,
        product = product,
        content = newVideo,
        predicate = predicate,
        failMessage = failMessage
      )
    }
  }


  private fun updateAudioEnabled(isAudioEnabled: Boolean) {
    // update retries atomically if the state changes concurrently; states other than Done are
    // returned unchanged.
    mutableUiState.update { state ->
      if (state is GarteToState.Done) state.copy(isAudioEnabled = isAudioEnabled) else state
    }
  }

  fun onBackPressed() {
    eventFlow.tryEmit(ProductScreenAction.NavigationUp)
  }

  fun onPrevProductClicked() {
    viewModelScope.launch(exceptionHandler) { PrevProductClickedContinuation(this@GarteToViewModel) }
  }

  fun onNextProductClicked() {
    viewModelScope.launch(exceptionHandler) { NextProductClickedContinuation(this@GarteToViewModel) }
  }

  fun onBuyProductClicked() {
    // Does nothing until a product has been loaded.
    currentProduct?.productId?.let {
      eventFlow.tryEmit(ProductScreenAction.ProductOptions(it, contentId, false))
      logProductVideoView("body", "cart")
    }
  }

  fun onLifecycleEventChanged(event: Lifecycle.Event) {
    // Only ON_DESTROY sends the ping; pageProductId is null if no product was ever loaded.
    if (event == Lifecycle.Event.ON_DESTROY) {
      gripLogger.logPing(
        LogEvent(
          page = "view_product_video",
          eventLog = AnalyticsEvent(
            contentId = contentId,
            pageContentType = ContentType.VIDEO_LIVE.code.toString(),
            pageProductId = currentProduct?.productId
          )
        )
      )
    }
  }

  /**
   * Logs a click on the given section and item, tagged with the content and the current product,
   * if any.
   */
  fun logProductVideoView(sectionId: String, itemId: String) {
    val contentTypeCode = ContentType.VIDEO_LIVE.code
    val event = LogEvent(
      "view_product_video",
      sectionId,
      itemId,
      AnalyticsEvent(
        contentId = contentId,
        pageContentType = contentTypeCode.toString(),
        pageProductId = currentProduct?.productId
      )
    )
    gripLogger.logClick(event)
  }
}
