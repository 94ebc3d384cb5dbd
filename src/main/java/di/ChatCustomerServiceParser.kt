/*
 * Maps a customer service chat link to its chat destination, in a Single that emits at once.
 */
package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to a customer service chat (`chatId`). */
class ChatCustomerServiceParser {
    fun parse(uri: Uri): Single<NavDestination> {
        // A missing, empty or whitespace-only chatId gives InvalidParameter with the key; any
        // other text passes through unchanged.
        val chatId = BaseQueryParam.ChatIdParam.resolve(uri)?.takeIf { it.isNotBlank() }
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.ChatIdParam.key))
        return Single.just(NavDestination.ChannelIoChat(chatId))
    }
}
