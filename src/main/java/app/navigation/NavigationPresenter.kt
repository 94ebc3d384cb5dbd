package app.navigation

import android.content.Context
import androidx.navigation.NavController
import app.common2.safeNavigate
import app.shorts.navigation.Destination
import co.dalleno.story.ui.shared.StorySharedViewModel

/**
 * The story list's screen-to-screen moves: the seller profile and the hashtag story list, through
 * the nav controller the fragment gives.
 */
class NavigationPresenter(
    val context: Context,
    val storySharedViewModel: StorySharedViewModel,
    val navigationProvider: () -> NavController,
) {

    fun openSellerProfile(userId: String) {
        navigationProvider().safeNavigate(
            Destination.SellerProfile.buildUriRequest(context, userId),
            Destination.createSlideOptions()
        )
    }

    fun openHashtagStoryList(hashtag: String) {
        navigationProvider().safeNavigate(
            Destination.HashtagStoryList.buildUriRequest(context, hashtag),
            Destination.createSlideOptions()
        )
    }
}
