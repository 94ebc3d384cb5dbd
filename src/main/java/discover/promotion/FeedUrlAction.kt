package discover.promotion

import android.net.Uri

/** Forwards the url; feed links first get the 1-based position as an "index" query parameter. */
class FeedUrlAction(
    val url: String,
    val index: Int,
    val callback: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val parsed = Uri.parse(url)
        // Only links with host "feed" are changed; index 0 is appended as "index=1".
        val result = if (parsed.host == "feed") {
            parsed.buildUpon().appendQueryParameter("index", (index + 1).toString()).build()
        } else {
            parsed
        }
        callback.invoke(result.toString())
    }
}
