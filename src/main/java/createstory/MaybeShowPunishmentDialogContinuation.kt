package createstory

import app.story.ui3.UiEvent
import co.dalleno.story.ui.create.viewmodel.CreateStoryViewModel
import kotlinx.coroutines.CoroutineScope

/** Coroutine body launched by [CreateStoryViewModel.maybeShowPunishmentDialog]: sends the punishment dialog event. */
fun maybeShowPunishmentDialogBlock(
    viewModel: CreateStoryViewModel,
): suspend CoroutineScope.() -> Unit = {
    viewModel.eventChannel.send(UiEvent.ShowPunishmentDialog)
}
