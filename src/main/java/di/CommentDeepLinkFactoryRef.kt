/*
 * Maps a user id to that user's followers destination, second argument null.
 */
package di

import app.navigation5.NavDestination

object CommentDeepLinkFactoryRef : (String) -> NavDestination {
    override fun invoke(userId: String): NavDestination = NavDestination.UserFollowers(userId, null)
}
