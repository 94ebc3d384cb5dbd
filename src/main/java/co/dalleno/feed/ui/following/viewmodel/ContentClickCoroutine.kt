/*
 * Handles a tap on a following-feed content item by starting navigation to the player and
 * recording a "content" analytics event for the "following" page. Navigation runs as a separately
 * launched job in the view model's scope, and invoke does not wait for it. The log call therefore
 * follows at once and may finish before navigation does.
 */
package co.dalleno.feed.ui.following.viewmodel

import analytics.KAnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.domain.entry.ContentEntryDomain
import feed.following.coroutines.NavigateToPlayerContinuation
import kotlinx.coroutines.launch

class ContentClickCoroutine(
    private val content: ContentEntryDomain,
    private val model: RallaVexListViewModel,
    private val source: String,
    private val position: Int,
    private val viewId: String,
    private val itemIndex: Int,
    private val feedViewId: String
) {
    suspend fun invoke() {
        // The key carries the cover URL along with the id and type, so the player continuation
        // receives it. The launch runs on model.dispatcher.
        model.viewModelScope
            .launch(
                model.dispatcher,
                block = NavigateToPlayerContinuation(
                    model = model,
                    content =
                        show.grip.domain.model.ContentKeyWithCover(
                            contentId = content.contentId,
                            type = content.contentType,
                            cover = content.coverUrl
                        ),
                    source = source,
                    position = position,
                    viewId = viewId,
                    completion = null
                )
            )


        // The event is logged under feedViewId, not under the viewId given to navigation, and its
        // type field holds itemIndex.
        model.logEvent(
            feedViewId,
            "content",
            KAnalyticsEvent(
                type = itemIndex,
                page = "following",
                id = content.contentId,
                contentType = content.contentType.code
            )
        )
    }
}
