/*
 * Handles an unfollow tap on a user search result: it unfollows by user ID, then logs an
 * "unfollow" search event with the result index.
 */
package searchresult

import show.grip.domain.model.UserEntry
import show.grip.presentation.search.result.user.SearchUserViewModel

class UserEntryUnfollowClick(
    val presenter: SearchUserViewModel,
    val resultIndex: Int
) : (UserEntry) -> Unit {
    override fun invoke(userEntry: UserEntry) {
        presenter.userActionViewModel.unfollow(userEntry.userId)
        presenter.logSearchEvent(resultIndex, "unfollow", userEntry.userId)
    }
}
