/*
 * Maps a seller grade to a drawable from resources. Silver, gold, ruby and diamond each get a
 * fixed drawable ID, while null or any other grade returns null, so callers must handle a missing
 * drawable.
 */
package app.main.navigation

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.drawable.Drawable
import show.grip.domain.model.SellerGradeType

class SellerGradeDrawableMapper(val context: Context) {
    fun getGradeDrawable(type: SellerGradeType?): Drawable? {
        return when (type) {
            SellerGradeType.SILVER -> ContextCompat.getDrawable(context, 2131231974)
            SellerGradeType.GOLD -> ContextCompat.getDrawable(context, 2131231977)
            SellerGradeType.RUBY -> ContextCompat.getDrawable(context, 2131231980)
            SellerGradeType.DIAMOND -> ContextCompat.getDrawable(context, 2131231983)
            else -> null
        }
    }
}
