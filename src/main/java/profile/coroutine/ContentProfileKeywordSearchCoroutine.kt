/*
 * Handles a keyword tap in the content profile dialog. A logged-out user gets only a login event.
 * A logged-in user gets an add-keyword event and an analytics "keyword" event with the keyword as
 * its link name.
 */
package profile.coroutine

import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import app.profile3.ProfileEvent
import show.grip.presentation.contentprofile.viewmodel.ContentProfileDialogViewModel

class ContentProfileKeywordSearchCoroutine(
    @JvmField val model: ContentProfileDialogViewModel,
    @JvmField val keyword: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!model.checkLoggedIn()) {
            model.mutableState.tryEmit(ProfileEvent.ShowLogin)
            return
        }
        model.mutableState.tryEmit(ProfileEvent.ShowAddKeyword(keyword))
        model.logEvent(
            "keyword",
            AnalyticsEvent(linkName = keyword)
        )
    }
}
