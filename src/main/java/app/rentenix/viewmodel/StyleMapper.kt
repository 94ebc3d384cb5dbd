/*
 * Serves two unrelated jobs for a campaign view model, chosen by kind. Kind 0 turns an optional
 * like style into a drawable. Any other kind logs a share event for the owner's current content
 * and returns Unit.
 */
package app.rentenix.viewmodel

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable

import app.log.LogProperties
import app.model7.LikeStyle
import app.model7.SocialShareTarget

import java.util.Optional

class StyleMapper(val owner: CampaignViewModel, val kind: Int) : Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any): Any { return when (kind) {
        // An absent style yields a transparent ColorDrawable, so the caller always gets a
        // drawable.
        0 -> { val product = obj as Optional<LikeStyle>
            if (!product.isPresent) ColorDrawable(Color.TRANSPARENT) else { val style = product.get(); style as LikeStyle
                // Color.parseColor throws IllegalArgumentException on a string it cannot read,
                // such as an empty value, so both colors must be valid.
                val colors = intArrayOf(Color.parseColor(style.startColor), Color.parseColor(style.endColor))
                // The gradient runs from the start color on the left to the end color on the
                // right.
                val shape = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                val cornerRadii = CampaignViewModel.CORNER_RADIUS
                // One radius is applied to all four corners.
                shape.setCornerRadius(cornerRadii)
                shape
            }
        }
        else -> { val pair = obj as Pair<SocialShareTarget, *>
            val target = pair.first
            val kVar2 = owner
            val contentId = kVar2.contentId
            val code = kVar2.contentType.code
            val type = target.value
            // The event carries the target's value plus the owner's content id and content type
            // code at the moment of logging.
            kVar2.logEvent("top", "share.content", LogProperties(shareTarget = type, contentId = contentId, contentTypeCode = code))
            Unit }
    }
    }
}
