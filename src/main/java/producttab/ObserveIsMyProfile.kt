package producttab

import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel
import feed.FeedStory

suspend fun ProductTabViewModel.observeIsMyProfile(user: FeedStory) {
    // "my.store" when the story's user is the profile being viewed, otherwise "profile".
    sourceName = if (user.userId == userId) "my.store" else "profile"
}
