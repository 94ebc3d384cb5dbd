/*
 * Renders a notice as a list of bullet lines, one TextView per notice item, in the supportive text
 * color at 12sp. The ComponentView entry point checks the component type, applies any layout
 * params and delegates to renderView(Notice). That method clears the previous lines before adding
 * new ones, so repeated renders replace the list instead of appending to it.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCampaignNoticeBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.library.ui.toPxInt

internal class CampaignNoticeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), ComponentView{
    private val binding: BstCampaignNoticeBinding = BstCampaignNoticeBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true,
    )

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?
    ) {
        // Types other than Notice throw; the theme and listener are not used.
        if (component is Notice) {
            layoutParams?.let { setLayoutParams(it) }
            renderView(component)
        } else throw Exception("CampaignNoticeView needs Notice")
    }

    fun renderView(notice: Notice){
        binding.noticeBodyLayout.removeAllViews()
        val textColor = ContextCompat.getColor(context, R.color.bst_text_supportive)

        for (text in notice.item) {
            val textView = TextView(context)
            textView.setTextColor(textColor)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

            // An empty item still gets a TextView with no text, so it keeps its row and margin;
            // other items get a literal bullet character prefix.
            if (text != "") {
                val spannableString = SpannableString(text)
                spannableString.setSpan(BulletSpan(), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.text = "• $text"
            }

            // Each line spans the layout's width and gets a bottom margin of 3 converted by
            // toPxInt, spacing the lines apart.
            binding.noticeBodyLayout.addView(
                textView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = 3.toPxInt(context)
                }
            )
        }

    }

    companion object
}
