/*
 * Holds UI state with one optional view bitmap, null by default.
 */
package share.ui

import android.graphics.Bitmap

data class InstargramUiState(
    val viewBitmap: Bitmap? = null
)
