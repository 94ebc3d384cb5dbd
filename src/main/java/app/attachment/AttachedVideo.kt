/*
 * Holds a video URI with a nullable letterBoxUri, compared by value.
 */
package app.attachment

import android.net.Uri

data class AttachedVideo(val uri: Uri, val letterBoxUri: Uri?)
