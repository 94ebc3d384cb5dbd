package createstory

import app.story.ui3.UiEvent
import co.dalleno.story.ui.create.viewmodel.CreateStoryViewModel

/** Launched when the user is under a caution or content limit: sends the punishment dialog event. */
suspend fun CreateStoryViewModel.maybeShowPunishmentDialog() {
    eventsChannel.send(UiEvent.ShowPunishmentDialog)
}
