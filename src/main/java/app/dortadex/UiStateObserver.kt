package app.dortadex

import app.databinding.ShareStatistics
import usermanagement.LiveUserManagementState

/** Shows the live user management dialog's state: the title of the page it holds. */
class UiStateObserver(private val binding: () -> ShareStatistics) {
    fun onChanged(state: LiveUserManagementState) {
        if (state is LiveUserManagementState.Title) binding().titleView.text = state.text
    }
}
