/*
 * Builds in code a pill-shaped, single-row banner with three parts: a left slot showing either an
 * icon or a chip-style type label, a one-line description in the middle, and a chevron on the
 * right. The constructor creates and constrains all the views with both slot views hidden, and
 * renderView then fills them from a RewardBannerComponent. The slot's frame wraps its content, so
 * the description's start moves with whichever slot view is visible.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt

internal class RewardBanner @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val typeLabel: TextView
    private val descriptionLabel: TextView
    private val iconImage: ImageView

    init {
        typeLabel = TextView(context).apply {
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.bst_background_chip))
                // GradientDrawable limits the radius to half the shorter side, so 99 gives fully
                // rounded ends for any height up to 198.
                cornerRadius = 99.toPxFloat(context)
            }
            setPadding(
                12.toPxFloat(context).toInt(),
                4.toPxFloat(context).toInt(),
                12.toPxFloat(context).toInt(),
                4.toPxFloat(context).toInt()
            )
            setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))
            maxLines = 1
            textSize = 14.0f
            // Starts hidden; only renderView shows it, and only when the component has a type but
            // no imageId.
            visibility = GONE
        }

        descriptionLabel = TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.bst_text_title))
            maxLines = 1
            textSize = 14.0f
            ellipsize = TextUtils.TruncateAt.END
        }

        iconImage = ImageView(context).apply {
            visibility = GONE
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }

        // Both slot views sit centered in this frame. With both GONE the frame wraps to zero
        // width, so the description starts 20 + 8 from the left edge.
        val typeFrame = FrameLayout(context)
        typeFrame.addView(typeLabel, FrameLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        })
        typeFrame.addView(iconImage, FrameLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            24.toPxInt(context),
        ).apply {
            gravity = Gravity.CENTER
        })

        val arrow = ImageView(context).apply {
            setImageResource(R.drawable.bst_ic_chevron_right)
            setColorFilter(ContextCompat.getColor(context, R.color.bst_text_supportive))
        }

        background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.bst_background_subtle))
            cornerRadius = 99.toPxFloat(context)
        }

        apply {
            // Views created in code have no id, and ConstraintLayout constraints refer to siblings
            // by id, so ids are generated before the description is constrained to the frame and
            // the arrow.
            val arrowId = View.generateViewId()
            val typeLabelId = View.generateViewId()
            arrow.id = arrowId
            typeFrame.id = typeLabelId

            addView(typeFrame, LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
                leftToLeft = LayoutParams.PARENT_ID
                leftMargin = 20.toPxInt(context)
            })
            addView(arrow, LayoutParams(16.toPxInt(context), 16.toPxInt(context)).apply {
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
                rightToRight = LayoutParams.PARENT_ID
                rightMargin = 20.toPxInt((context))
            })
            // MATCH_CONSTRAINT makes the width fill the space from the frame's right edge plus 8
            // to the arrow's left edge, and the single line is ellipsized when it doesn't fit.
            addView(descriptionLabel, LayoutParams(
                LayoutParams.MATCH_CONSTRAINT,
                LayoutParams.WRAP_CONTENT,
            ).apply {
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
                leftToRight = typeFrame.id
                rightToLeft = arrow.id
                leftMargin = 8.toPxInt(context)
                horizontalBias = 0.0f
            })
        }
    }

    fun renderView(component: RewardBannerComponent) {
        // imageId takes precedence: when both it and type are set, only the icon is shown and the
        // type text is ignored.
        if (component.imageId != null) {
            iconImage.apply {
                visibility = VISIBLE
                setImageResource(component.imageId)
            }
        } else if (component.type != null) {
            typeLabel.apply {
                visibility = VISIBLE
                text = component.type
            }
        }

        descriptionLabel.text = component.description
    }
}
