/*
 * Holds an image URI together with a nullable letterBoxUri, compared by value.
 */
package app.attachment

import android.net.Uri

data class AttachedImage(val uri: Uri, val letterBoxUri: Uri?)
