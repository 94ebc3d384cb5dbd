/*
 * Pairs an image Uri with an optional file path string.
 */
package common.ui

import android.net.Uri

data class CoverImage(val uri: Uri, val path: String?)
