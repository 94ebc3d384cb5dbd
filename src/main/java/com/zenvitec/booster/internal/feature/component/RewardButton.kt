/*
 * Builds in code a rounded tile that stacks a 32-high icon above a title, with an optional amount
 * badge pinned to the icon's top-right corner, and renders it as a ComponentView. The constructor
 * creates and constrains the views once. renderView then fills them from a RewardButtonComponent,
 * colors the badge with the brand theme and forwards clicks to the action listener. Any other
 * component type makes renderView throw.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt

internal class RewardButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView {

    private val titleText: TextView
    private val iconImage: ImageView
    private val amountText: TextView

    init {
        titleText = TextView(context)
        iconImage = ImageView(context).apply {
            adjustViewBounds = true
        }
        amountText = TextView(context)

        apply {
            val iconImageId = View.generateViewId()
            val titleTextId = View.generateViewId()
            iconImage.id = iconImageId
            titleText.id = titleTextId

            // Icon and title form a packed vertical chain
            addView(iconImage, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                32.toPxInt(context)
            ).apply {
                topToTop = LayoutParams.PARENT_ID
                bottomToTop = titleTextId
                leftToLeft = LayoutParams.PARENT_ID
                rightToRight = LayoutParams.PARENT_ID
                verticalChainStyle = LayoutParams.CHAIN_PACKED
                // This top margin and the title's bottom margin keep 12 of space above and below
                // the packed pair, which is centered vertically in the tile.
                topMargin = 12.toPxInt(context)
            })
            addView(titleText, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topToBottom = iconImageId
                bottomToBottom = LayoutParams.PARENT_ID
                leftToLeft = LayoutParams.PARENT_ID
                rightToRight = LayoutParams.PARENT_ID
                bottomMargin = 12.toPxInt(context)
            })
            with(titleText) {
                setTextColor(ContextCompat.getColor(context, R.color.bst_text_subtle))
                textSize = 14.0f
            }

            addView(amountText, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // Aligning the badge's top and right edges with the icon's makes it overlap the
                // icon's top-right corner instead of taking space in the chain.
                topToTop = iconImageId
                rightToRight = iconImageId
            })
            with(amountText) {
                setTextColor(Color.WHITE)
                textSize = 12.0f
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER
                setHeight(16.toPxInt(this.context))
                // A height and minimum width of 16, together with the corner radius of 99 set in
                // renderView, make a one-character amount a circle; longer text widens it into a
                // pill with 4 of padding on each side.
                minimumWidth = 16.toPxInt(this.context)
                setPadding(4.toPxInt(this.context), 0, 4.toPxInt(this.context), 0)
            }
        }
    }

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?
    ) {
        if (component is RewardButtonComponent) {
            // The caller's layout params replace the current ones; null keeps the current ones.
            layoutParams?.let { setLayoutParams(it) }
            iconImage.setImageResource(component.imageId)
            titleText.text = component.text
            // An empty amount hides the badge with INVISIBLE. It is constrained only to the icon,
            // so hiding it leaves the icon and the title where they are.
            if (component.amount.isNotEmpty()) {
                amountText.apply {
                    background = GradientDrawable().apply {
                        // The badge fill is the theme's primary color, resolved against this
                        // view's context on each render.
                        setColor(brandColorTheme.getPrimaryColor(context))
                        cornerRadius = 99.toPxFloat(context)
                    }
                    text = component.amount
                }
            } else {
                amountText.apply {
                    visibility = INVISIBLE
                }
            }

            // The tile background is rebuilt on every render with a corner radius of 8, so the
            // tile gets rounded corners rather than pill ends.
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.bst_background_subtle))
                cornerRadius = 8.toPxFloat(context)
            }

            // Clicks always report Action.Empty and carry no component data; with a null listener
            // a click does nothing.
            setOnClickListener { actionListener?.onAction(ComponentView.Action.Empty) }
        } else {
            throw Exception("RewardButton needs RewardButtonComponent")
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
