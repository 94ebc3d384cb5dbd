/*
 * Handles a tap on a user search result in three steps: it opens the profile on its home tab,
 * saves a user-type recent search built from the entry, and logs a "user" search event with the
 * result index.
 */
package searchresult

import app.model7.SearchQuery
import reactive.addTo
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.domain.model.SearchType
import show.grip.domain.model.UserEntry
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.search.result.user.SearchUserViewModel

class UserEntryProfileClick(
    val presenter: SearchUserViewModel,
    val resultIndex: Int
) : (UserEntry) -> Unit {

    override fun invoke(userEntry: UserEntry) {
        presenter.navigator.navigate(OpenProfileWebCallbackData.Param(userEntry.userId, UserPageTabType.HOME))
        // The query text is the user name, and the profile URL and user ID are stored as the
        // values.
        val searchQuery = SearchQuery(
            query = userEntry.userName,
            type = SearchType.USER,
            valueString = userEntry.profileUrl,
            valueUserId = userEntry.userId
        )
        val disposable = presenter
            .recentSearchRepository
            .addRecentSearchQuery(searchQuery)
            .subscribe()
        // The save runs only while subscribed; adding the disposable to the view model's
        // disposables lets it be disposed together with them.
        disposable.addTo(presenter.disposables)
        presenter.logSearchEvent(resultIndex, "user", userEntry.userId)
    }
}
