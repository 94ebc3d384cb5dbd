package com.zenvitec.booster.internal.feature.campaign.presentation.scratch

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.library.ui.toPxFloat

/**
 * The face under the scratch overlay: the lottery's result text on the brand's light color, in
 * the brand's primary color.
 */
internal class ScratchBackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextView(context, attrs, defStyleAttr) {
    init {
        gravity = Gravity.CENTER
        textSize = 18f
    }

    fun renderView(resultText: String, brandColorTheme: BrandColorTheme) {
        text = resultText
        setTextColor(brandColorTheme.getPrimaryColor(context))
        background = GradientDrawable().apply {
            cornerRadius = 8.toPxFloat(context)
            setColor(brandColorTheme.getSecondaryVariantColor(context))
        }
    }
}
