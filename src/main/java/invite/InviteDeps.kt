package invite

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class InviteDeps(applicationContext: Context) {
    val context: Context = applicationContext
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    // The one-link for a page: its deep link and open-graph description go under their named keys; the
    // fetcher's other two values, in its key order, are the page's title and image.
    suspend fun createOneLink(title: String, deepLink: String, imageUrl: String, description: String): String =
        InviteOneLinkFetcher(this, deepLink, title, description, imageUrl).fetch()
}
