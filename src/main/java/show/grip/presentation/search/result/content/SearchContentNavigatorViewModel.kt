/*
 * Turns SearchContentViewModel's navigation requests into observable events. A profile request
 * becomes user page arguments holding the user id and tab. A play request becomes play screen
 * arguments carrying the first content, the query and a search page referrer.
 */
package show.grip.presentation.search.result.content

import androidx.lifecycle.ViewModel
import co.dalleno.common.grip.logger.model.PageLogReferrer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.presentation.search.searchcontentsplay.SearchContentsPlayNavDestFragmentArgs as SearchContentsPlayDestination
import show.grip.presentation.search.searchcontentsplay.SearchContentsPlayNavDestFragment
import app.userpage.UserPageNavDestFragmentArgs

@HiltViewModel
class SearchContentNavigatorViewModel @Inject constructor(
) : ViewModel(), SearchContentViewModel.Navigator {

    val profileWebEvent = ObservableValue<UserPageNavDestFragmentArgs>()

    val playEvent = ObservableValue<SearchContentsPlayDestination>()

    override fun openProfileWebPage(param: OpenProfileWebCallbackData.Param) {
        profileWebEvent.postValue(UserPageNavDestFragmentArgs(param.userId, param.tab))
    }

    override fun navigateToSearchContentsPlay(query: String, initialContent: ContentKeyWithCover) {
        // The referrer names the search page together with the query, and the Param is then
        // wrapped into the destination's arguments.
        playEvent.postValue(
            SearchContentsPlayNavDestFragment.Param(
                initialContent,
                query,
                PageLogReferrer.Page("search", query)
            ).let(::SearchContentsPlayDestination)
        )
    }
}
