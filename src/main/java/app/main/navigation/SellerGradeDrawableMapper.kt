package app.main.navigation

import androidx.core.content.ContextCompat as b_2
import android.content.Context
import android.graphics.drawable.Drawable
import show.grip.domain.model.SellerGradeType

class SellerGradeDrawableMapper(val context: Context) {
    fun getGradeDrawable(type: SellerGradeType?): Drawable? {
        return when (type) {
            // Any grade not listed here, including null, maps to no drawable.
            SellerGradeType.SILVER -> b_2.getDrawable(context, 2131231974)
            SellerGradeType.GOLD -> b_2.getDrawable(context, 2131231977)
            SellerGradeType.RUBY -> b_2.getDrawable(context, 2131231980)
            SellerGradeType.DIAMOND -> b_2.getDrawable(context, 2131231983)
            else -> null
        }
    }
}
