/*
 * Turns the data from CategoryHome into a ContentState for the screen and turns failures into
 * message strings. uiState starts as Loading and changes only inside observeCategories, where each
 * emission of the observed flow replaces it with a new Content. updateCategories discards its
 * result, so the screen sees new categories only while observeCategories is collecting. Both
 * launches share one exception handler, which emits a converted message on messages instead of
 * letting the coroutine crash.
 */
package co.dalleno.category.home.ui.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import categoryhome.CategoryHome
import kotlinx.coroutines.channels.BufferOverflow
import app.neterror.ErrorMessageConverter
import androidx.lifecycle.viewModelScope
import app.category3.CategoryLiveItem
import app.category3.CategoryProductTagItem
import app.category3.CategoryThemeItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.analytics2.GripLogger
import content.state2.ContentState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CategoryHomeViewModel(
    private val categoryHome: CategoryHome,
    private val errorMessageConverter: ErrorMessageConverter,
    val gripLogger: GripLogger,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow<ContentState>(ContentState.Loading)
    val uiState = mutableUiState.asStateFlow()

    /**
     * No replay and a one-slot buffer that drops the oldest value, so tryEmit never fails. A
     * message emitted while nothing collects is lost. If the collector lags, only the newest
     * pending message is kept.
     */
    private val messageChannel = MutableSharedFlow<String?>(0, 1, BufferOverflow.DROP_OLDEST)
    val messages = messageChannel.asSharedFlow()

    /**
     * The converter may return null. Such messages still pass through messages and are removed
     * only by toastFlow.
     */
    private inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // tryEmit is used because handleException is not a suspending function.
            messageChannel.tryEmit(errorMessageConverter.getErrorMessage(exception))
        }
    }

    private val exceptionHandler = ErrorHandler()

    /** The error messages that have text, for the screen's toasts. */
    val toastFlow = messages.filterNotNull()

    /** Fetches the categories into the stored tables; a failure becomes a message. */
    fun updateCategories() {
        // A thrown exception ends only this launch and becomes a message; uiState is left as it
        // was.
        viewModelScope.launch(exceptionHandler) { categoryHome.updateCategories() }
    }

    /** Shows the stored categories as content, again on each change of the tables. */
    fun observeCategories() {
        viewModelScope.launch(exceptionHandler) {
            // If the flow throws, collection stops for good and uiState keeps its last value,
            // which is Loading if nothing arrived yet. Calling this again starts a second,
            // parallel collector.
            categoryHome.observeCategories().collect { domain ->
                mutableUiState.value = ContentState.Content(
                    liveItems = domain.categoryList.map { CategoryLiveItem(it.categorySeq, it.categoryName, it.isLive) },
                    productTagItems = domain.categoryProductTagList.map {
                        CategoryProductTagItem(it.tagSeq, it.tagName, it.iconPath, it.imageWidth, it.imageHeight, it.isLive)
                    },
                    themeItems = domain.categoryThemeList.map { CategoryThemeItem(it.sequence, it.backgroundImageUrl) },
                )
            }
        }
    }
}
