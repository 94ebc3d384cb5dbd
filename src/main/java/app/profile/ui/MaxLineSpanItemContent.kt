/*
 * Renders storyLayoutColumn as a grid item, passing the more-text and create-story callbacks from
 * actions and a modifier that animates the item's placement changes.
 */
package app.profile.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.profile.actions.ProfileStoryTabActions

@Composable
fun LazyGridItemScope.StoryMoreLayoutWrapper(actions: ProfileStoryTabActions) =
    storyLayoutColumn(
        actions.onMoreTextClicked,
        actions.onCreateStoryClicked,
        Modifier.animateItem()
    )
