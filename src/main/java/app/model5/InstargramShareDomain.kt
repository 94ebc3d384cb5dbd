/*
 * Holds the story ids, share link and rendered bitmaps for sharing a story, with an optional
 * background bitmap.
 */
package app.model5

import android.graphics.Bitmap

data class InstargramShareDomain(
    val storyUserId: String,
    val storyId: String,
    val shareUrl: String,
    val viewBitmap: Bitmap,
    val backgroundBitmap: Bitmap?,
)
