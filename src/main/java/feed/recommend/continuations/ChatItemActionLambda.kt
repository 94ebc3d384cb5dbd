package feed.recommend.continuations

import android.net.Uri

// Opens the given link; links to the feed get the item index appended as a query parameter.
fun feedLinkOpener(
    url: String,
    index: Int,
    open: (String) -> Unit,
): () -> Unit = {
    val uri = Uri.parse(url)
    val link = (if (uri.host == "feed") {
        // Only links whose host is exactly "feed" get the index, e.g. index 3 adds "index=3" after
        // any existing query.
        uri.buildUpon().appendQueryParameter("index", index.toString()).build()
    } else {
        uri
    }).toString()
    open(link)
}
