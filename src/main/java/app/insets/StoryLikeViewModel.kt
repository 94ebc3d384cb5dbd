/*
 * Holds the sheet state for one story's likes. The state starts as Loading. loadNext launches
 * LoadStoryLikeCoroutine in viewModelScope to replace it with the fetched like items, and dismiss
 * sets it to DismissDialog. Both write the same flow through update, so whichever runs last
 * decides what uiState shows.
 */
package app.insets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.story.StoryLikeRepository

import timber.log.Timber

import story.ui.state.SheetState

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class StoryLikeViewModel(
    val storyLike: StoryLikeRepository,
    val storyId: String,
) : ViewModel(), Dismissible {

    /**
     * Kept public so LoadStoryLikeCoroutine can write it; observers should collect the read-only
     * uiState instead.
     */
    val state = MutableStateFlow<SheetState>(SheetState.Loading)
    val uiState = state.asStateFlow()

    override fun dismiss() {
        state.update { SheetState.DismissDialog }
    }

    private val exceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        // After a failed load nothing updates state, so it keeps its previous value, such as
        // Loading.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.tag(this@StoryLikeViewModel.javaClass.simpleName).e(exception)
        }
    }

    /** Loads the story's likes into [state]; a failure is only logged. */
    fun loadNext() {
        viewModelScope.launch(exceptionHandler) {
            LoadStoryLikeCoroutine(this@StoryLikeViewModel)()
        }
    }

}
