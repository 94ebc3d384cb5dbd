/*
 * Maps an upstream value by kind: kind 0 passes the stored uri on, and any other kind builds a
 * user page destination.
 */
package app.dispatch10

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import show.grip.domain.model.UserPageTabType

class DeepLinkMapper(val uri: Uri, val kind: Int) : (Any?) -> Any? {
  override fun invoke(previous: Any?): Any? {
    return when (kind) {
      0 -> {
        previous as NavDestination
        uri
      }
      else -> {
        // Any kind other than 0 needs a String user id; the page's tab is read from the uri's tab
        // query parameter.
        val userId = previous as String
        NavDestination.UserPage(
          userId, UserPageTabType.fromValue(
            BaseQueryParam.TabParam.resolve(
              uri
            )
          ),
          null,
          null
        )
      }
    }
  }
}
