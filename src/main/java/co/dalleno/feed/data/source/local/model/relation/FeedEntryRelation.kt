/*
 * Pairs one feed entry view with the views attached to it: at most one content, shorts and story
 * view, plus lists of category, user, ValnoLio, story, shorts and following view mode entry views.
 */
package co.dalleno.feed.data.source.local.model.relation

import androidx.annotation.Keep
import co.dalleno.feed.data.source.local.model.view.CategoryEntryView
import co.dalleno.feed.data.source.local.model.view.ContentEntryView
import co.dalleno.feed.data.source.local.model.view.FeedEntryView
import co.dalleno.feed.data.source.local.model.view.FollowingViewModeEntryView
import co.dalleno.feed.data.source.local.model.view.ValnoLioEntryView
import co.dalleno.feed.data.source.local.model.view.ShortsEntryView
import co.dalleno.feed.data.source.local.model.view.StoryEntryView
import co.dalleno.feed.data.source.local.model.view.UserEntryView

@Keep
data class FeedEntryRelation(
    val feedEntryView: FeedEntryView,
    val contentEntryView: ContentEntryView?,
    val shortsEntryView: ShortsEntryView?,
    val storyEntryView: StoryEntryView?,
    val categoryEntryViews: List<CategoryEntryView>,
    val userEntryViews: List<UserEntryView>,
    val valnoLioEntryViews: List<ValnoLioEntryView>,
    val storyEntryViews: List<StoryEntryView>,
    val shortsEntryViews: List<ShortsEntryView>,
    val followingViewModeEntryView: List<FollowingViewModeEntryView>,
)
