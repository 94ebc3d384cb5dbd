/*
 * Renders a TransparentButtonComponent as an outlined button with a clear fill and rounded
 * corners. Its text and 1dp border take the theme's primary colour. renderView must receive that
 * component type and applies any given layout params and fixed padding. It then wires clicks so
 * the component's actionUrl is reported as a FetchUrl action to the optional listener.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt

internal class TransparentButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatButton(context, attrs, defStyleAttr), ComponentView {
    override fun renderView(component: CampaignComponent, layoutParams: ViewGroup.LayoutParams?, brandColorTheme: BrandColorTheme, actionListener: ComponentView.ActionListener?) {
        // Any other component type is rejected with an exception rather than drawn.
        if (component !is TransparentButtonComponent) {
            throw Exception("TransparentButton needs TransparentButtonComponent")
        }

        layoutParams?.let { this.layoutParams = it }
        val padding8 = 8.toPxInt(context)
        val padding10 = 10.toPxInt(context)
        setPadding(padding8, padding10, padding8, padding10)
        // Both the TextView and View minimum heights are zeroed, so only padding and text set the
        // height.
        minHeight = DEFAULT_VALUE
        minimumHeight = DEFAULT_VALUE
        typeface = Typeface.DEFAULT_BOLD

        val borderColor = brandColorTheme.getPrimaryColor(context)
        text = component.text
        setTextColor(borderColor)
        background = GradientDrawable().apply {
            setColor(Color.TRANSPARENT) // 버튼 내부를 투명하게 설정
            setStroke(1.toPxInt(context), borderColor) // 테두리 선 추가 (1dp 두께, 색상은 기본 색상)
            cornerRadius = 8.toPxFloat(context) // 모서리 둥글게 (8dp 반경)
        }

        setOnClickListener {
            // With no listener the click does nothing.
            actionListener?.onAction(ComponentView.Action.FetchUrl(component.actionUrl))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
