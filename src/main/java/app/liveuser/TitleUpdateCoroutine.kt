/*
 * Replaces the management view model's title state with a text title.
 */
package app.liveuser

import managementtitle.TitleState
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileFragment

class TitleUpdateCoroutine(
    private val fragment: LiveUserProfileFragment,
) {
    suspend fun updateTitle(title: CharSequence) {
        val viewModel = fragment.managementViewModel
        val mutableValue = viewModel.titleState
        // Retries compareAndSet until it wins against concurrent writers; since the new state
        // ignores the old one, the loop ends with the given title stored at that moment.
        while (true) {
            val oldState = mutableValue.value
            val newState = TitleState.Text(title)
            if (!mutableValue.compareAndSet(oldState, newState)) {
                continue
            } else {
                break
            }
        }
    }
}
