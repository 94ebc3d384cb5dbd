/*
 * Holds a media URI, a nullable letterBoxUri, and a flag marking video.
 */
package app.attachment

import android.net.Uri

data class AttachedMedia(val uri: Uri, val letterBoxUri: Uri?, val isVideo: Boolean)
