package flipperimage

import android.net.Uri

/**
 * One image of an image flipper: its position in the list and where it loads from.
 */
data class FlipperImage(
    val index: Int,
    val url: String,
) {
    /** A review photo: its url and the size its cache signature keeps apart. */
    constructor(uri: Uri, index: Int) : this(index, uri.toString())
}
