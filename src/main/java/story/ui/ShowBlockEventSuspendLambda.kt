package story.ui

import app.story.state.StoryEvent
import co.dalleno.story.ui.detail.viewmodel.StoryDetailViewModel
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched by StoryDetailViewModel.showBlockEvent: emits the block event.
fun StoryDetailViewModel.showBlockEventBlock(): suspend CoroutineScope.() -> Unit = {
    events.emit(
        StoryEvent.NavigationEvent.NavBack
    )
}
