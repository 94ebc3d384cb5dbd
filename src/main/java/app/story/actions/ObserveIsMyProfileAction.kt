/*
 * Sets the view model's source to "my.store" when the given user matches its userId, otherwise to
 * "profile".
 */
package app.story.actions

import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel
import user.UserState

class ObserveIsMyProfileAction(
    private val viewModel: StoryTabViewModel
) {
    suspend operator fun invoke(user: UserState) {
        viewModel.source = if (user.userId == viewModel.userId)
            "my.store"
        else
            "profile"
    }
}
