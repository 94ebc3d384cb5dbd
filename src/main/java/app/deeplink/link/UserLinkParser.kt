/*
 * Turns profile and chat app links into their destinations, each from the single path segment of
 * its route. DeepLinkParser hands only PROFILE and CHAT routes here, after its non-blank check.
 * Any other route gives Undefined with the route's name.
 */
package app.deeplink.link

import android.net.Uri
import app.navigation.route.ContentKey2.ChatKey.ChatIdKey
import app.navigation.route.ContentKey2.UserKey2.UserIdKey
import app.navigation.route.Destination
import app.navigation.route.Route
import app.navigation5.NavDestination
import di.userPage
import io.reactivex.rxjava3.core.Single

/** The app links to a person: a user page ([Route.PROFILE]) and a customer service chat ([Route.CHAT]). */
class UserLinkParser {

    /**
     * Never fails: every route yields some destination, wrapped in an already-completed Single.
     */
    fun parse(uri: Uri, route: Route, keys: List<Destination>, values: List<String>): Single<NavDestination> =
        when (route) {
            // userPage receives both the whole link and the user id segment, so it can also read
            // the link's query parameters.
            Route.PROFILE -> Single.just(userPage(uri, values[keys.indexOf(UserIdKey.instance)]))
            // The chat id segment is passed on as text, without any format check.
            Route.CHAT -> Single.just(NavDestination.ChannelIoChat(values[keys.indexOf(ChatIdKey.instance)]))
            else -> Single.just(NavDestination.Undefined(route.name))
        }
}
