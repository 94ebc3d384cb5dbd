package app.dispatch10

import android.net.Uri
import app.navigation5.NavDestination

// Both ids yield the same captured Uri, whatever destination is passed in.
class UriProviderLambda(@JvmField val uri: Uri, @JvmField val id: Int) : (NavDestination) -> Uri {
    /**
     * The passed destination is ignored, so every call returns the same Uri.
     */
    override fun invoke(p1: NavDestination): Uri = when (id) {
        0 -> uri
        else -> uri
    }
}
