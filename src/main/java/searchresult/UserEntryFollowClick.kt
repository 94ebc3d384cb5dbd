/*
 * Handles a follow tap on a user search result: it follows the user through the view model's user
 * action model with a search referrer, then logs a "follow" search event with the result index and
 * user ID.
 */
package searchresult

import show.grip.domain.model.Referrer
import show.grip.domain.model.UserEntry
import show.grip.presentation.search.result.user.SearchUserViewModel

class UserEntryFollowClick(
    val presenter: SearchUserViewModel,
    val resultIndex: Int
) : (UserEntry) -> Unit {
    override fun invoke(userEntry: UserEntry) {
        presenter.userActionViewModel.follow(
            userId = userEntry.userId,
            userName = userEntry.userName,
            referrer = Referrer.Search(null)
        )
        presenter.logSearchEvent(resultIndex, "follow", userEntry.userId)
    }
}
