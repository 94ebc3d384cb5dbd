/*
 * Lays out two reward items, left and right, from a SecretRewardComponent, giving each its own
 * image, text, state, button text, background color and action URL. Both items use the theme's
 * primary color for their buttons and share one action listener; the trailing index, 0 for left
 * and 1 for right, is passed on to each item's click listener.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstSecretRewardBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

internal class SecretReward @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), ComponentView {
    /**
     * Inflated and attached to this layout at construction, so left and right exist before
     * renderView runs.
     */
    private val binding: BstSecretRewardBinding =
        BstSecretRewardBinding.inflate(LayoutInflater.from(context), this, true)

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?
    ) {
        // Any other component type is a programming error; after this check the component is
        // smart-cast.
        if (component !is SecretRewardComponent) {
            throw Exception("SecretReward needs SecretRewardComponent")
        }
        with(binding) {
            // Color.parseColor throws IllegalArgumentException on a malformed color string, so a
            // bad background color aborts the whole render.
            left.renderView(
                R.drawable.bst_ic_coins,
                component.leftImageUrl,
                component.leftText,
                component.leftState,
                component.leftButtonText,
                brandColorTheme.getPrimaryColor(context),
                Color.parseColor(component.leftBackgroundColor),
                actionListener,
                component.leftActionUrl,
                0
            )
            right.renderView(
                R.drawable.bst_ic_money_bag,
                component.rightImageUrl,
                component.rightText,
                component.rightState,
                component.rightButtonText,
                brandColorTheme.getPrimaryColor(context),
                Color.parseColor(component.rightBackgroundColor),
                actionListener,
                component.rightActionUrl,
                1
            )
        }
    }
}
